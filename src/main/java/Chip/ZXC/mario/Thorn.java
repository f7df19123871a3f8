/*
 * Sets up an enemy whose starting sprite index picks its speed and frames; Draw mirrors it by
 * direction and flips it upside down while hitbullet_or_tortoise is set.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Thorn extends Enemy {
    private int firstIndex = 0;

    public Thorn(float x, float y, Bitmap image, int index) {
        super(x, y, image);
        hp = 1;
        name = "背刺怪";
        this.index = index;
        firstIndex = index;

        changeTime = 4;
        dir = 2;
        // Index 6 moves 12 and index 22 moves 8 dpi-scaled pixels; others move a flat 4.
        if (index == 6)
            xSpeed = (int) (12 * Mario.dpi());
        else if (index == 22)
            xSpeed = (int) (8 * Mario.dpi());
        else {
            xSpeed = 4;
        }
    }

    @Override
    public void ChangeImage() {
        changeTime--;

        image = LoadResource.enemy.get(index);
        IsTimeOver();
        if (index == firstIndex + 2)
            index = firstIndex;
    }

    @Override
    public void Draw(Canvas canvas) {
        if (noCheckCollisionTime > 0) noCheckCollisionTime--;
        // Drawn only when the countdown is a multiple of 3, so it blinks until reaching 0.
        if (noCheckCollisionTime%3 == 0) {
            canvas.save();
            canvas.scale(dir == 2 ? -1 : 1, hitbullet_or_tortoise ? -1 : 1, x + image.getWidth() / 2, y + image.getHeight() / 2);
            canvas.drawBitmap(image, x, y, null);
            canvas.restore();
        }


    }


}
