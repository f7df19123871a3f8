/*
 * Animates a collectible star through coin frames and tests it against a rectangle offset by
 * Mario's position, counting touching edges as overlap.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Star {

    float x, y;
    Bitmap image;
    int hp;
    public int changeTime;
    private int index = 1;
    public void IsTimeOver() {

        if (changeTime <= 0) {
            index++;
            // The first frame change waits the constructor's 20 ticks; later ones come every 10.
            changeTime = 10;
        }

    }

    public void ChangeImage() {
        changeTime--;

        image = LoadResource.coin.get(index);
        IsTimeOver();
        // Wrapping at 3 means only coin entries 1 and 2 are ever loaded, alternating: 1 for the
        // first 20 calls, then 2 for 10, then 1 for 10, and so on.
        if (index == 3)
            index = 1;
    }
    public Star(float x, float y, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
        hp = 1;
        changeTime = 20;
    }
    public void Draw(Canvas canvas) {
        canvas.drawBitmap(image, x, y, null);
    }
    public boolean MoreRectangle_CollisionWithSprite(float Mario_x, float Mario_y, Rect r)
    {
        float x = r.left + Mario_x;
        float y = r.top + Mario_y;
        float w = r.right - r.left;
        float h = r.bottom - r.top;

        if (this.x + image.getWidth() < x)
            return false;

        if (this.y + image.getHeight() < y)
            return false;

        if (x + w < this.x) {
            return false;
        }
        if (y + h < this.y) {
            return false;
        }

        return true;

    }


}
