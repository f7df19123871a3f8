package Chip.ZXC.mario;

import android.graphics.Bitmap;

/**
 * 蘑菇: a sprite in Level.MushRoom that scrolls with the map via Tile.Move.
 */
public class MushRoom extends Winpic {

    /**
     * Position, image and hp all live in Winpic; the type alone marks a mushroom.
     */
    public MushRoom(float x, float y, Bitmap image) {
        super(x, y, image);
    }
}
