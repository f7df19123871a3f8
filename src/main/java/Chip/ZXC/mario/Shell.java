/*
 * Moves a shell sprite sideways until it leaves the screen, or drops it while movedir is below 1,
 * and tests it against a rectangle. The constructor's dir is the signed per-frame speed; its sign
 * also picks the spawn side and whether Draw mirrors the image.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Shell {

    float x, y;
    Bitmap image;
    int hp;
    int xSpeed;
    int ySpeed;
    private int movedir;
    public void setMovedir(int movedir){
        this.movedir = movedir;
    }
    public int getMovedir(){
        return this.movedir;
    }

    public Shell(float x, float y, Bitmap image, int dir) {
        xSpeed = dir;
        // Starts 128 dpi-scaled pixels right of x when moving right, 64 left otherwise.
        if (xSpeed > 0)
            this.x = x + 128 * Mario.dpi();
        else
            this.x = x - 64 * Mario.dpi();
        this.y = y;
        this.image = image;
        hp = 1;
        movedir = 1;
    }

    public void Draw(Canvas canvas) {
            if (xSpeed > 0) {
            canvas.save();
            canvas.scale(-1, 1, x + image.getWidth() / 2, y + image.getHeight() / 2);
            canvas.drawBitmap(image, x, y, null);
            canvas.restore();
        } else {
            canvas.drawBitmap(image, x, y, null);
        }
    }
    public void Move() {

        if (movedir >= 1){
            x += xSpeed;
            // hp becomes 0 once the image is wholly past either side edge.
            if (x + image.getWidth() < 0 || x > LoadActivity.ScreenWidth)
                hp = 0;
        }
        else {
            y += 4 * 1;
        }

    }
    public boolean MoreRectangle_CollisionWithSprite(float Mario_x, float Mario_y, Rect r)
    {
        float x = r.left + Mario_x;
        float y = r.top + Mario_y;
        float w = r.right - r.left;
        float h = r.bottom - r.top;

        // Touching edges count as a hit: a right edge of 132 against a left of 132 passes.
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
