/*
 * Caterpillar enemy thrown by the butterfly; it starts moving right at 4 dpi-scaled speed, and
 * ChangeImage only counts changeTime down without swapping frames.
 */
package Chip.ZXC.mario;

import android.graphics.Bitmap;

/**
 * 毛毛虫
 *
 */
public class Caterpillar extends Enemy {
    public Caterpillar(float X, float Y, Bitmap IMG) {
        super(X, Y, IMG);
        hp =1;
        name = "毛毛虫";
        index = 23;
        changeTime = 50;
        dir =2;
        xSpeed=(int)(4*Mario.dpi());
    }

    @Override
    public void ChangeImage() {
        changeTime--;
    }
}
