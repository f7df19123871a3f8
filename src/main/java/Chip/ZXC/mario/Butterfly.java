/*
 * Butterfly enemy that stays ahead of Mario and drops caterpillars. Move flies it right, speeding
 * up, once it is more than 30 dpi-units behind Mario, and holds it still once it is more than 360
 * ahead. After Mario's finish_state becomes 1, it drifts left 16 per call instead.
 * ThrowCaterpillar adds a Caterpillar at its position to the current level's enemy list.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;
import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 蝴蝶
 * 总是在马里奥的前方
 *
 */
public class Butterfly extends Enemy{

    public Butterfly(float X, float Y, Bitmap IMG) {
        super(X, Y, IMG);
        name = "蝴蝶";
        hp =1;
        dir = 1;
        xSpeed =0;
        state = "移动";
        // The image passed in is replaced here by enemy frame 13.
        image = LoadResource.enemy.get(13);
    }
    public void Draw(Canvas canvas) {
        canvas.save();
        if(state.equals("移动")&&!hitbullet_or_tortoise){
        }
        canvas.scale(1, 1, x+image.getWidth()/2, y+image.getHeight()/2);
        canvas.drawBitmap(image, x, y, null);
        canvas.restore();
    }
    private int throwTime;
    private int count;
    public void Move(MarioView mv){
        if(state.equals("移动")){
            if(y>LoadActivity.ScreenHeight){
                hp=0;
            }
            // Between the two thresholds dir keeps its last value, so it keeps flying until well
            // ahead. With dpi 1 and Mario at x=100, x=50 sets dir 2 and x=470 sets dir 1.
            if(mv.getMario().finish_state!= 1) {
                if (x>mv.getMario().x+360*Mario.dpi())
                    dir = 1;//停下
                if (x<mv.getMario().x-30*Mario.dpi())
                    dir = 2;//向右飞
                if (dir == 2)//向右飞
                {
                    // x moves by the old speed before it grows, so after a stop the first step is
                    // 0, then 1, 2… capped at 16.
                    x += xSpeed;
                    if (xSpeed < 16)//最快加到16
                        xSpeed++;
                } else if (dir == 1)//停下
                {
                    xSpeed = 0;
                }
            }else{
                x-=16;
            }
        }
    }
    public void ThrowCaterpillar(MarioView mv){
        throwTime++;
        // throwTime counts every call and resets only on a throw, so once past 120 it throws as
        // soon as x is on screen.
        if(throwTime>=120&& mv.getMario().finish_state!= 1 && x<= LoadActivity.ScreenWidth){
            mv.getNowLevel().getEnemy().add(new Caterpillar(x,y,LoadResource.enemy.get(14)));
            throwTime=0;
            count++;
        }
    }
}
