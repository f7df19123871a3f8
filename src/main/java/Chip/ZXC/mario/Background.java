package Chip.ZXC.mario;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Scenery drawn behind the map; Tile.Move scrolls it with the level.
 */
public class Background {
    float x, y;
    Bitmap image;
    int hp;

    public Background(float x, float y, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.hp = 1;
    }

    public void Draw(Canvas canvas) {
        canvas.drawBitmap(image, x, y, null);
    }
}
