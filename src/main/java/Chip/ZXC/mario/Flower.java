package Chip.ZXC.mario;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 花: a sprite in Level.Flower that scrolls with the map via Tile.Move.
 */
public class Flower {
    float x, y;
    Bitmap image;
    int hp;

    public Flower(float x, float y, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.hp = 1;
    }

    public void Draw(Canvas canvas) {
        canvas.drawBitmap(image, x, y, null);
    }
}
