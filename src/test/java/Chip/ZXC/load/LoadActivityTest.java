package Chip.ZXC.load;

import Chip.ZXC.Host;
import Chip.ZXC.mario.MarioView;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {

    @Test
    public void loadsEveryImageAndSoundThenShowsTheGameAtTheChosenLevel() throws Exception {
        MarioView game = Host.game(3);
        // 205 images and sounds in total; the sizes below check that the bitmaps are decoded and
        // scaled.
        assertEquals(205, LoadResource.loadCount);
        assertEquals(30, LoadResource.mario.size());
        assertEquals(6, LoadResource.button.size());
        assertEquals(48, LoadResource.mario.get(0).getWidth());
        assertEquals(48, LoadResource.tile.get(0).getWidth());
        assertEquals(800, LoadResource.map.get(0).getWidth());
        // The level name comes from the level.dat written by Host.game.
        assertEquals("3", game.getNowLevel().getLevel_name());
    }

    @Test
    public void backInTheGameOffersToContinue() throws Exception {
        // Dialogs opened during play read the saved icons.
        Host.icons();
        MarioView game = Host.game(1);
        LoadActivity load = (LoadActivity) game.getContext();
        // Both key down and key up are sent, as a real back press delivers.
        load.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        load.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back only opens the dialog; the game activity keeps running.
        assertFalse(load.isFinishing());
        dialog.findViewById(Chip.ZXC.R.id.start_jixu).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Each start dialog once with its icon, then again when the icon is gone. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startDialogsShowWithoutTheirIcon() throws Exception {
        Host.icons();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first pass runs with icons, the second after noIcons; the dialogs must show either
        // way.
        for (int i = 0; i < 2; i++) {
            DialogStart.getInstance().show(activity, "1", "app1");
            DialogStartRE.getInstance().show(activity, "1", "app1");
            DialogStartEX.getInstance().show(activity, "1", "app1");
            assertTrue(getLatestDialog().isShowing());
            Host.noIcons();
        }
    }
}
