/*
 * Holds a picture's position and bitmap for drawing; its x is shifted by the scrolling methods in
 * Tile.
 */
package Chip.ZXC.mario;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Winpic {
    float x, y;
    Bitmap image;
    int hp;

    public Winpic(float x, float y, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.hp = 1;
    }

    public void Draw(Canvas canvas) {
            canvas.drawBitmap(image,x,y,null);
    }
}
