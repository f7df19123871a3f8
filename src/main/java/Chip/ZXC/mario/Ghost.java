/*
 * Ghost enemy that bobs up and down between a quarter of the screen height and the bottom while
 * moving sideways, with dpi-scaled horizontal speed. Unlike the fish, it has no death state here,
 * so Move_fish_ghost always moves it.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;

import android.graphics.Bitmap;

public class Ghost extends Enemy{
    private int dir2;//上下飞动的方向
    public Ghost(float X, float Y, Bitmap IMG) {
        super(X, Y, IMG);
        hp = 1;
        name = "幽灵";
        dir = 2;
        dir2 = 1;
        xSpeed = (int)(4*Mario.dpi());
        ySpeed = 8;
    }
    /**
     * 上下浮动移动
     */
    public void Move_fish_ghost(){
        // Trace with ScreenHeight 800 and ySpeed 8: rising from 400, it reaches 196, below 200.
        // That sets dir2 to 2 and y to 204. It then falls until past 800, where it steps back up
        // and reverses its horizontal direction.
        if(dir==2) {//向右移动
            if(y>LoadActivity.ScreenHeight/4&&y<LoadActivity.ScreenHeight) {
                if(dir2==1){
                    y-=ySpeed;
                    x+=xSpeed;
                }else{
                    y+=ySpeed;
                    x+=xSpeed;
                }
            }else if(y>LoadActivity.ScreenHeight){
                y-=ySpeed;
                dir2=1;
                dir = 1;
            }else if(y<LoadActivity.ScreenHeight/4){
                dir2=2;
                y+=ySpeed;
                x+=xSpeed;
            }
        }else {//向左移动
            // The same bounds apply when moving left. At exactly 200 or 800 no branch runs, and
            // the ghost stays still.
            if(y>LoadActivity.ScreenHeight/4&&y<LoadActivity.ScreenHeight) {
                if(dir2==1){
                    y-=ySpeed;
                    x-=xSpeed;
                }else{
                    y+=ySpeed;
                    x-=xSpeed;
                }
            }else if(y>LoadActivity.ScreenHeight){
                y-=ySpeed;
                dir2=1;
                dir = 2;
            }else if(y<LoadActivity.ScreenHeight/4){
                dir2 = 2;
                y+=ySpeed;
                x-=xSpeed;
            }
        }
    }
}
