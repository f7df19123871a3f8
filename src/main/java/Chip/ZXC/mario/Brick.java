package Chip.ZXC.mario;

import android.graphics.Bitmap;

/**
 * 砖块: a sprite in Level.brick, drawn and removed once hp is 0.
 */
public class Brick extends Winpic {

    /**
     * Winpic supplies everything; the type alone keeps bricks apart from other sprites.
     */
    public Brick(float x, float y, Bitmap image) {
        super(x, y, image);
    }
}
