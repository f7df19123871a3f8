package Chip.ZXC.mario;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 敌人基类. The base Move is a walker's: it falls onto the tiles and walks along them by dir
 * (1 left, 2 right) and xSpeed, turning at a wall. Flyers override Move or have moves of their own.
 */
public class Enemy {
    float x, y;
    Bitmap image;
    int hp;
    String name;
    String state = "";
    int dir;
    int xSpeed;
    int ySpeed;
    int index;
    int changeTime;
    int noCheckCollisionTime;
    /** Hit by a bullet: drawn upside down and falling out of the level. */
    boolean hitbullet_or_tortoise;

    public Enemy(float x, float y, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
    }

    /**
     * Advances the frame index every 4 ticks of changeTime.
     */
    public void IsTimeOver() {
        // Nothing here counts changeTime down. A caller has to, or index stays where it is.
        if (changeTime <= 0) {
            index++;
            changeTime = 4;
        }
    }

    public void Draw(Canvas canvas) {
        canvas.save();
        // A -1 vertical scale about the image centre flips the enemy in place, so a shot enemy
        // shows upside down at the same spot.
        canvas.scale(1, hitbullet_or_tortoise ? -1 : 1, x + image.getWidth() / 2, y + image.getHeight() / 2);
        canvas.drawBitmap(image, x, y, null);
        canvas.restore();
    }

    public void Move(MarioView mv) {
        int w = image.getWidth(), h = image.getHeight();
        // Fall speed grows by one per tick up to 16 and is scaled by dpi when applied.
        if (ySpeed < 16)
            ySpeed++;
        y += ySpeed * Mario.dpi();
        Tile t = mv.hitTile(x, y, w, h);
        if (t != null) {
            // Landing puts the feet on the tile top and stops the fall.
            y = t.y - h;
            ySpeed = 0;
        }
        float nx = dir == 2 ? x + xSpeed : x - xSpeed;
        // The next x is tested before moving. A blocked enemy turns and stays put this tick
        // instead of entering the wall.
        if (mv.hitTile(nx, y, w, h) != null)
            dir = dir == 2 ? 1 : 2;
        else
            x = nx;
    }

    public void ChangeImage() {
    }

    public void ThrowFire(MarioView mv) {
    }

    public void Move_fish_ghost() {
    }

    /**
     * Same box test as Coin, Shell and Star: r is offset by the position given, and touching
     * edges count as overlap.
     */
    public boolean MoreRectangle_CollisionWithSprite(float Mario_x, float Mario_y, Rect r) {
        // With hitTile's inset box (1, 1, w-1, h-1), touching edges of the real sprites do not
        // count, but a zero gap in r still does.
        float x = r.left + Mario_x;
        float y = r.top + Mario_y;
        float w = r.right - r.left;
        float h = r.bottom - r.top;
        return !(this.x + image.getWidth() < x)
                && !(this.y + image.getHeight() < y)
                && !(x + w < this.x)
                && !(y + h < this.y);
    }
}
