package Chip.ZXC.mario;

import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 爆炸: shows each LoadResource.blast frame for three ticks, then hp drops to 0.
 */
public class Blast {
    float x, y;
    Bitmap image;
    int hp;
    private int index;

    public Blast(float x, float y, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.hp = 1;
    }

    public void ChangeImage() {
        index++;
        if (index / 3 < LoadResource.blast.size())
            image = LoadResource.blast.get(index / 3);
        else
            hp = 0;
    }

    public void Draw(Canvas canvas) {
        canvas.drawBitmap(image, x, y, null);
    }
}
