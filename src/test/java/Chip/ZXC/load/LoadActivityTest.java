package Chip.ZXC.load;

import Chip.ZXC.Host;
import Chip.ZXC.mario.MarioView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {

    @Test
    public void loadsEveryImageAndSoundThenShowsTheGameAtTheChosenLevel() throws Exception {
        MarioView game = Host.game(3);
        assertEquals(205, LoadResource.temp);
        assertEquals(30, LoadResource.mario.size());
        assertEquals(6, LoadResource.button.size());
        assertEquals(48, LoadResource.mario.get(0).getWidth());
        assertEquals(48, LoadResource.tile.get(0).getWidth());
        assertEquals(800, LoadResource.map.get(0).getWidth());
        assertEquals("3", game.getNowLevel().getLevel_name());
    }
}
