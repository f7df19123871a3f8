package Chip.ZXC.mario;

import Chip.ZXC.Host;
import Chip.ZXC.load.LoadActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * One Logic call is one frame; no real time passes.
     */
    static void frames(MarioView game, int n) {
        for (int i = 0; i < n; i++)
            game.Logic();
    }

    /** A finger on control button b (0 left, 1 right, 2 jump, 3 fire), or lifted. */
    static void touch(MarioView game, int b, int action) {
        Rect r = game.ButtonRect(b);
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r.centerX(), r.centerY(), 0));
    }

    static MarioView play(int level) throws Exception {
        MarioView game = Host.game(level);
        // 90 frames let the level settle; state 0 is normal play.
        frames(game, 90);
        assertEquals(0, MarioView.gameState);
        return game;
    }

    static Tile tile(MarioView game, int type) {
        for (Tile t : game.getNowLevel().getTile())
            if (t.getType() == type)
                return t;
        return null;
    }

    @Test
    public void levelOnePlaysFromStartToTheNextLevel() throws Exception {
        Host.icons();
        MarioView game = play(1);
        Mario mario = game.getMario();
        game.getNowLevel().getEnemy().clear();
        assertTrue(mario.onGround);
        float floor = mario.y;

        touch(game, 1, MotionEvent.ACTION_DOWN);
        frames(game, 60);
        // "右跑" is the running-right state string.
        assertEquals("右跑", mario.getState());
        assertTrue(Tile.count > 0);
        // The player is held at the screen centre while the map scrolls instead (Tile.count > 0).
        // The tolerance is one frame's xSpeed.
        assertEquals(LoadActivity.ScreenWidth / 2, mario.x, mario.getxSpeed());
        touch(game, 1, MotionEvent.ACTION_UP);

        touch(game, 2, MotionEvent.ACTION_DOWN);
        frames(game, 1);
        assertFalse(mario.onGround);
        frames(game, 40);
        assertTrue(mario.onGround);
        assertEquals(floor, mario.y, 0.01);

        Tile block = tile(game, 1);
        // Standing under the type 1 block, a jump empties it and gives one coin.
        mario.x = block.x;
        touch(game, 2, MotionEvent.ACTION_DOWN);
        frames(game, 30);
        assertEquals(0, block.value);
        assertEquals(1, mario.getCoin_value());

        // Runs the drawing code once on an 800 x 480 canvas.
        game.Draw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));

        Tile goal = tile(game, 13);
        // Two tile widths left of the type 13 goal tile.
        mario.x = goal.x - 2 * goal.image.getWidth();
        touch(game, 1, MotionEvent.ACTION_DOWN);
        frames(game, 20);
        assertEquals(1, mario.finish_state);
        assertEquals(1, Level.flag.size());
        frames(game, 40);
        assertTrue(game.getNowLevel().isWin);
        frames(game, 80);
        assertEquals(2, game.getNowLevel().Level);
        assertEquals(4, MarioView.gameState);
        // 730 is 2 * 365, stored once level 2 is reached.
        assertEquals("730", Host.read("zxc.dat"));
        assertEquals(0, Level.flag.size());
        assertEquals(0, mario.finish_state);
        // The player is placed back at x 96 for the new level.
        assertEquals(96f, mario.x, 0);

        Tile pit = tile(game, 54);
        frames(game, 60);
        // At 40.5 tile widths the player falls into the pit and dies within 40 frames.
        mario.x = 40.5f * pit.image.getWidth();
        frames(game, 40);
        assertEquals(0, mario.hp);
        assertEquals(3, MarioView.gameState);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(Chip.ZXC.R.id.start_tuichu));
    }

    /** Level n in play with its enemies taken away before they can reach the player. */
    static MarioView withoutEnemies(int n) throws Exception {
        MarioView game = Host.game(n);
        // Enemies are cleared before any frame runs, so none can reach the player.
        game.getNowLevel().getEnemy().clear();
        frames(game, 60);
        return game;
    }

    /**
     * Stands the player at the right edge of tile from, scrolled near the left of the screen, and
     * jumps right until landing.
     */
    static Mario jumpRightFrom(MarioView game, Tile from) {
        Tile.Move_tile(game, (int) from.x - 100);
        Mario mario = game.getMario();
        // 2 px inside the tile's right edge, so the player still stands on it.
        mario.x = from.x + from.image.getWidth() - 2;
        mario.y = from.y - mario.getHeight();
        frames(game, 1);
        assertTrue(mario.onGround);
        mario.right = true;
        mario.Jump();
        // i > 0 skips the first check, because the player starts on the ground.
        for (int i = 0; i < 60 && !(i > 0 && mario.onGround); i++)
            frames(game, 1);
        return mario;
    }

    @Test
    public void theJumpReachesMapNinesTowerAndLevelFivesPipes() throws Exception {
        MarioView game = withoutEnemies(9);
        // Tiles sit on a 64 * dpi grid; rows count down from SetTile_y.
        float cell = 64 * Mario.dpi();
        Tile block = null, tower = null;
        for (Tile t : game.getNowLevel().getTile()) {
            int row = Math.round((t.y - Level.SetTile_y()) / cell), col = Math.round(t.x / cell);
            // The tower is 3 rows up and 5 columns right of the block; one jump must cover that.
            if (row == 7 && col == 89)
                block = t;
            if (row == 4 && col == 94)
                tower = t;
        }
        Mario mario = jumpRightFrom(game, block);
        assertEquals(tower.y - mario.getHeight(), mario.y, 0.01);
        assertEquals(1, mario.hp);

        game = withoutEnemies(5);
        Tile pipe = tile(game, 47);
        mario = game.getMario();
        mario.x = pipe.x - 3 * cell;
        frames(game, 20);
        // Probing 2 px below the feet finds the tile the player stands on.
        mario = jumpRightFrom(game, game.hitTile(mario.x, mario.y + 2, mario.getWidth(), mario.getHeight()));
        assertEquals(pipe.y - mario.getHeight(), mario.y, 0.01);
    }

    @Test
    public void savedProgressIsNeverLoweredAndLevelTenWinsTheGame() throws Exception {
        // 2190 is above level 2's 730, so winning level 1 must keep it.
        Host.write("zxc.dat", "" + 6 * 365);
        MarioView game = play(1);
        game.getNowLevel().isWin = true;
        frames(game, 80);
        assertEquals(2, game.getNowLevel().Level);
        assertEquals("" + 6 * 365, Host.read("zxc.dat"));

        game = play(10);
        game.getNowLevel().isWin = true;
        frames(game, 80);
        assertEquals(2, MarioView.gameState);
        // 4015 is 11 * 365. State 2 is the won game.
        assertEquals("4015", Host.read("zxc.dat"));
    }

    @Test
    public void runningOutOfTimeKills() throws Exception {
        Host.icons();
        MarioView game = play(1);
        game.getNowLevel().getEnemy().clear();
        // Time 2 drops to 1 after 26 frames, then to 0 within 25 more, which kills.
        game.getNowLevel().time = 2;
        frames(game, 26);
        assertEquals(1, game.getNowLevel().time);
        assertEquals(1, game.getMario().hp);
        frames(game, 25);
        assertEquals(0, game.getMario().hp);
        assertEquals(3, MarioView.gameState);
    }
}
