package Chip.ZXC.mario;

import android.graphics.Bitmap;

/**
 * The level-10 boss's shot: a fireball that flies straight by dir, as Koopa's does.
 */
public class Bossfire1 extends Koopafire {

    /**
     * Speed and path come wholly from Koopafire, and dir is passed on unchanged.
     */
    public Bossfire1(float x, float y, Bitmap image, int dir) {
        super(x, y, image, dir);
    }
}
