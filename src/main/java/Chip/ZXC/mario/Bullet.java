package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 子弹: flies straight by dir (1 left, 2 right); hp drops to 0 once it leaves the screen.
 */
public class Bullet {
    float x, y;
    Bitmap image;
    int hp;
    int dir;

    public Bullet(float x, float y, Bitmap image, int dir) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.dir = dir;
        this.hp = 1;
    }

    public void Move() {
        x += (dir == 2 ? 16 : -16) * Mario.dpi();
        if (x + image.getWidth() < 0 || x > LoadActivity.ScreenWidth)
            hp = 0;
    }

    public void Draw(Canvas canvas) {
        canvas.drawBitmap(image, x, y, null);
    }
}
