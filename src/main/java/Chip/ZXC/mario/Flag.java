/*
 * Flag that rises 2 per UpMove call until count reaches 86*dpi. From then on, each call adds 10 to
 * Mario's score and sets the static finishfont. It also adds another win picture, marks the level
 * won and pauses the music rewound to the start.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

/*
 * 旗子类，升到顶端后判定过关
 */

public class Flag {
    float x;
    float y;
    Bitmap image;
    int hp;
    /**
     * Static, so it is shared by every flag and read by code outside this instance.
     */
    static int finishfont;
    private int count;

    public int getCount() {
        return count;
    }

    public Flag(float X, float Y, Bitmap IMG){
        x = X;
        y = Y;
        image = IMG;
        hp=1;
    }

    /**
     * 旗子上升
     */
    public void UpMove(MarioView mv){
        if(count < 86*Mario.dpi()){
            y-=2;
            count+=2;
        }else{
            mv.getMario().score += 10;  //过关加10分
            finishfont = 1;
            ArrayList<Winpic> winpic = Level.winpic;
            winpic.add(new Winpic(220*Mario.dpi(),0*Mario.dpi()+Level.SetTile_y(),LoadResource.ui.get(0)));//显示过关图片
            mv.getNowLevel().isWin=true;
            mv.getNowLevel().getGm().PauseMusic(true);//暂停游戏音乐
        }
    }

    public void ChangeImage(){
        // Swaps in tile image 16 regardless of the current image.
        this.image= LoadResource.tile.get(16);
    }

    public void Draw(Canvas canvas){
        canvas.drawBitmap(image,x,y,null);
    }

}
