package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;

import android.graphics.Bitmap;

/**
 * 子弹: flies straight by dir (1 left, 2 right); hp drops to 0 once it leaves the screen.
 */
public class Bullet extends Winpic {
    int dir;

    public Bullet(float x, float y, Bitmap image, int dir) {
        super(x, y, image);
        this.dir = dir;
    }

    public void Move() {
        // The bullet moves 16 pixels per tick at scale 1, or 24 at scale 1.5.
        x += (dir == 2 ? 16 : -16) * Mario.dpi();
        // Setting hp to 0 once the bullet is wholly past either edge lets MarioView drop it.
        if (x + image.getWidth() < 0 || x > LoadActivity.ScreenWidth)
            hp = 0;
    }
}
