package Chip.ZXC.mario;

import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class Thornboss extends Enemy {

    private int FireTime = 60;



    public Thornboss(float x, float y, Bitmap image, int index) {
        super(x, y, image);
        hp = 1;
        name = "狗老板";
        this.index = index;

        changeTime = 4;
        dir = 1;
        xSpeed = (int) (2 * Mario.dpi());
    }



    @Override
    public void Draw(Canvas canvas) {
        if (noCheckCollisionTime > 0) noCheckCollisionTime--;
        if (noCheckCollisionTime%3 == 0) {
            canvas.save();
            canvas.scale(dir == 2 ? -1 : 1, hitbullet_or_tortoise ? -1 : 1, x + image.getWidth() / 2, y + image.getHeight() / 2);
            canvas.drawBitmap(image, x, y, null);
            canvas.restore();
        }


    }
    @Override
    public void ThrowFire(MarioView mv){
        // A boss that has been hit stops firing and stops its timer.
        if (hitbullet_or_tortoise == false){
        FireTime--;
        if (x < 0){
            dir=2;
        }

        // The first shot fires after 60 ticks, then every 100 after a pair. Each shot lifts the
        // boss by twice its height.
        if (FireTime == 0){
            ArrayList<Enemy> enemy = mv.getNowLevel().getEnemy();
            enemy.add(new Bossfire1(x ,y + image.getHeight()/10,LoadResource.enemy.get(6),dir) );
            MarioView.PlayMusic(3);
            y -= image.getHeight()*2;
        }
        // A second shot fires when the timer reaches minus 40 * dpi, and the timer starts again.
        if (FireTime == -(int)(40 * Mario.dpi())){
            ArrayList<Enemy> enemy = mv.getNowLevel().getEnemy();
            enemy.add(new Bossfire1(x ,y + image.getHeight()/10,LoadResource.enemy.get(6),dir) );
            y -= image.getHeight()*2;
            MarioView.PlayMusic(3);
            FireTime = 100;
        }
    }
    }


}
