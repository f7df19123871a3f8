package Chip.ZXC.mario;

import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;

/**
 * 爆炸: shows each LoadResource.blast frame for three ticks, then hp drops to 0.
 */
public class Blast extends Winpic {
    private int index;

    public Blast(float x, float y, Bitmap image) {
        super(x, y, image);
    }

    public void ChangeImage() {
        index++;
        // index / 3 picks the frame, so each frame lasts three calls. With 4 frames, hp reaches 0
        // on call 12.
        if (index / 3 < LoadResource.blast.size())
            image = LoadResource.blast.get(index / 3);
        else
            hp = 0;
    }
}
