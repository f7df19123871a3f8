/*
 * Coin with two behaviours chosen by type. Type 1 jumps up and falls back by stepping through the
 * move table on each Jump call, then sets hp to 0. Type 3 cycles through three coin images on each
 * ChangeImage. MoreRectangle_CollisionWithSprite tests its box against a rectangle placed relative
 * to another sprite.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 金币类
 *
 */
public class Coin {
    int hp;//血量
    float x;//x坐标
    float y;//y坐标
    private int index;
    private int index2;
    /**
     * The 33 offsets sum to zero, so a jumping coin ends at its starting y after rising 136 and
     * falling back, each step scaled by dpi.
     */
    private int[] move={-16,-15,-14,-13,-12,-11,-10,-9,-8,-7,-6,-5,-4,-3,-2,-1,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16};//跳跃数组
    Bitmap image;//图片
    private int type;//1：跳跃，3：闪烁的金币
    public Coin(float X, float Y,Bitmap IMG,int type) {
        x = X;
        y = Y;
        image = IMG;
        this.type = type;
        hp = 1;
    }

    public int getType() {
        return type;
    }

    /**
     * Cycles 5, 6, 7, then wraps to 5.
     */
    private int index3 = 5;   //闪烁金币图片的索引
    /**
     * 更换金币图片
     */
    public void ChangeImage() {
        if(type==3){
            image = LoadResource.coin.get(index3);
            index3++;
            if(index3 ==8)
                index3 =5;
        }
    }
    public void Jump(){
        if(type==1){
            y+=move[index]*Mario.dpi();
            // The last offset, 16, is still applied on the call that sets hp to 0.
            if(index<move.length-1){
                index++;
            }else{
                hp=0;
            }
        }
    }
    public void Draw(Canvas canvas){
        canvas.drawBitmap(image, x, y, null);
    }
    /**
     * r is a hitbox given relative to the sprite's position. Comparisons are strict, so boxes that
     * only touch edges still count as colliding. Example: coin at x=100 with width 20 and hitbox
     * x1=120 gives 120 < 120 false, so it collides.
     */
    public boolean MoreRectangle_CollisionWithSprite(float Mario_x,float Mario_y, Rect r)
    {
        float x1,y1,width1,height1;
        x1 = Mario_x + r.left;//物体x
        y1 = Mario_y + r.top;
        width1 = r.right - r.left;
        height1 = r.bottom - r.top;
        if (this.x + image.getWidth() < x1)//物体在目标的左方
            return false;
        if (this.y + image.getHeight() < y1)//物体在目标的上方
            return false;
        if (x1 + width1<this.x)//物体在目标右方
            return false;
        if (y1 + height1 < this.y)//物体在目标下方
            return false;
        return true;
    }


}
