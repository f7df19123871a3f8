package Chip.ZXC.mario;

import android.graphics.Bitmap;

/**
 * 蝙蝠: flies back and forth in mid-air, turning every 64 ticks; it never falls.
 */
public class Bianfu extends Enemy {
    private int count;

    public Bianfu(float x, float y, Bitmap image) {
        super(x, y, image);
        hp = 1;
        name = "蝙蝠";
        dir = 1;
        xSpeed = (int) (3 * Mario.dpi());
    }

    @Override
    public void Move(MarioView mv) {
        // The bat turns when count reaches 65, and then count restarts from 0.
        if (++count > 64) {
            count = 0;
            dir = dir == 2 ? 1 : 2;
        }
        // There is no gravity or tile test, so the bat passes through walls.
        x += dir == 2 ? xSpeed : -xSpeed;
    }
}
