/*
 * Flying fish that bobs up and down between a quarter of the screen height and the bottom while
 * moving sideways. dir2 is 1 when rising and 2 when falling. dir is 2 for right and 1 for left.
 * Dead sets state to "鱼死", which stops Move_fish_ghost. It then starts a background thread running
 * run, which moves y down by 6 every 20 ms until it passes ScreenHeight and sets hp to 0. So after
 * death, y and hp change on that thread while the game loop reads them.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;

import android.graphics.Bitmap;

/**
 * 飞鱼
 *
 */
public class Fish extends Enemy implements Runnable{
    private int dir2;//上下飞动的方向
    public Fish(float X, float Y,Bitmap IMG) {
        super(X, Y, IMG);
        hp = 1;
        name = "飞鱼";
        state = "飞鱼";
        dir = 2;
        dir2 = 1;
        xSpeed = 4;
        ySpeed = 8;
    }
    @Override
    public void run() {
        // The break at ScreenHeight comes before the 1.5 bound is reached, so the loop ends as
        // soon as y passes the screen bottom.
        while(y<LoadActivity.ScreenHeight*1.5) {
            y += 6;
            if(y>LoadActivity.ScreenHeight){
                hp=0;
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 快速下降
     */
    public void Dead(){
        xSpeed = 0;
        // The immediate 20 drop happens before the thread starts its 6-per-step fall.
        y += 20;
        state = "鱼死";
        new Thread(this).start();
    }

    /**
     * 上下浮动移动
     */
    public void Move_fish_ghost(){
        if(!state.equals("鱼死")){
            if(dir==2) {//向右移动
                // At exactly either bound no branch matches, and the fish doesn't move on that
                // call.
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

}
