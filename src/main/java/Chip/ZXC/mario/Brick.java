package Chip.ZXC.mario;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 砖块: a sprite in Level.brick, drawn and removed once hp is 0.
 */
public class Brick {
    float x, y;
    Bitmap image;
    int hp;

    public Brick(float x, float y, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.hp = 1;
    }

    public void Draw(Canvas canvas) {
        canvas.drawBitmap(image, x, y, null);
    }
}
