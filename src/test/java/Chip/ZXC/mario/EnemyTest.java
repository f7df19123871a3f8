package Chip.ZXC.mario;

import Chip.ZXC.Host;
import Chip.ZXC.load.LoadActivity;
import Chip.ZXC.load.LoadResource;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static Chip.ZXC.mario.GameTest.frames;
import static Chip.ZXC.mario.GameTest.play;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnemyTest {

    /** Level 1 with its own enemies taken away and the player standing on the floor. */
    static MarioView alone() throws Exception {
        // play has already run 90 frames, so the player stands on the floor.
        MarioView game = play(1);
        game.getNowLevel().getEnemy().clear();
        return game;
    }

    static Thorn thorn(MarioView game, float x) {
        Mario mario = game.getMario();
        // Placed at the player's height. xSpeed 0 keeps the thorn where it is put.
        Thorn thorn = new Thorn(x, mario.y, LoadResource.enemy.get(0), 0);
        thorn.xSpeed = 0;
        game.getNowLevel().getEnemy().add(thorn);
        return thorn;
    }

    @Test
    public void stompingKillsAndBounces() throws Exception {
        MarioView game = alone();
        Mario mario = game.getMario();
        Thorn thorn = thorn(game, mario.x);
        // Two heights above the thorn; 16 frames are enough to fall onto it.
        mario.y -= 2 * mario.getHeight();
        frames(game, 16);
        assertEquals(0, thorn.hp);
        assertFalse(game.getNowLevel().getEnemy().contains(thorn));
        assertEquals(10, mario.getScore());
        assertEquals(1, mario.hp);
        // A negative ySpeed is the upward bounce, since screen y grows downward.
        assertTrue(mario.ySpeed < 0);
    }

    @Test
    public void sideTouchKillsThePlayerAndOpensTheRestartDialog() throws Exception {
        Host.icons();
        MarioView game = alone();
        Mario mario = game.getMario();
        // The gap is 8 px past the player's right edge. Direction 1 moves left at 4 px per frame,
        // so the thorn touches within 2 frames.
        Thorn thorn = thorn(game, mario.x + mario.getWidth() + 8);
        thorn.dir = 1;
        thorn.xSpeed = 4;
        frames(game, 5);
        assertEquals(0, mario.hp);
        // State 3 is the death state. The restart dialog is posted, so the main looper is idled
        // before looking for it.
        assertEquals(3, MarioView.gameState);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(Chip.ZXC.R.id.start_tuichu));
    }

    @Test
    public void aBulletFlipsTheEnemyWithABlast() throws Exception {
        MarioView game = alone();
        Mario mario = game.getMario();
        Thorn thorn = thorn(game, mario.x + 4 * mario.getWidth());
        // Button 3 is fire.
        GameTest.touch(game, 3, MotionEvent.ACTION_DOWN);
        frames(game, 20);
        assertTrue(thorn.hitbullet_or_tortoise);
        assertEquals(1, Level.blast.size());
        assertEquals(10, mario.getScore());
        // The bullet is used up on hit.
        assertEquals(0, mario.getBullet().size());
        // The flipped enemy is removed only some frames later, and never harms the player.
        frames(game, 30);
        assertFalse(game.getNowLevel().getEnemy().contains(thorn));
        assertEquals(1, mario.hp);
    }

    @Test
    public void walkersTurnAtWallsAndFireCannotBeStomped() throws Exception {
        MarioView game = alone();
        Mario mario = game.getMario();
        Thorn thorn = thorn(game, mario.x + 3 * mario.getWidth());
        thorn.xSpeed = 4;
        // A type 5 tile two player widths beyond the thorn serves as the wall.
        Tile wall = new Tile(thorn.x + 2 * mario.getWidth(), mario.y, LoadResource.tile.get(4), 5);
        game.getNowLevel().getTile().add(wall);
        frames(game, 30);
        // Direction 1 after hitting a wall on the right means walking back left.
        assertEquals(1, thorn.dir);
        assertTrue(thorn.x < wall.x);

        game.getNowLevel().getEnemy().clear();
        Koopafire fire = new Koopafire(mario.x, mario.y, LoadResource.weapon.get(2), 1);
        fire.xSpeed = 0;
        game.getNowLevel().getEnemy().add(fire);
        // Dropping onto Koopafire kills instead of stomping.
        mario.y -= 2 * mario.getHeight();
        frames(game, 16);
        assertEquals(0, mario.hp);
    }

    @Test
    public void aPiranhaStaysInItsPipeWhileThePlayerStandsOnIt() throws Exception {
        MarioView game = play(5);
        Mario mario = game.getMario();
        Tile pipe = GameTest.tile(game, 47);
        // Scrolls the map so the pipe sits 200 px from the left edge.
        Tile.Move_tile(game, (int) pipe.x - 200);
        ArrayList<Enemy> enemy = game.getNowLevel().getEnemy();
        enemy.removeIf(e -> !(e instanceof Piranha));
        Enemy piranha = enemy.get(0);
        // Waits up to 300 frames until the piranha is below the pipe's top.
        for (int i = 0; i < 300 && piranha.y <= pipe.y; i++)
            frames(game, 1);
        mario.x = pipe.x;
        mario.y = pipe.y - mario.getHeight();
        frames(game, 1);
        float y = piranha.y;
        frames(game, 20);
        // Piranha_value 1 marks the player standing on the pipe, and the piranha's y stays frozen.
        assertEquals(1, mario.Piranha_value);
        assertEquals(y, piranha.y, 0);
        assertEquals(1, mario.hp);
    }

    @Test
    public void levelFourStartsWithItsButterflyOverThePlayerAndNoDeath() throws Exception {
        MarioView game = play(4);
        frames(game, 50);
        assertEquals(1, game.getMario().hp);
        assertEquals(0, MarioView.gameState);
        assertTrue(game.getNowLevel().getEnemy().get(0) instanceof Butterfly);
    }

    @Test
    public void theBossShootsFireAtThePlayer() throws Exception {
        MarioView game = play(10);
        ArrayList<Enemy> enemy = game.getNowLevel().getEnemy();
        Bossfire1 shot = null;
        // Up to 60 frames for the boss's first shot.
        for (int i = 0; i < 60 && shot == null; i++) {
            frames(game, 1);
            for (Enemy e : enemy)
                if (e instanceof Bossfire1)
                    shot = (Bossfire1) e;
        }
        assertNotNull(shot);
        float x = shot.x;
        frames(game, 1);
        // The shot moves left by xSpeed each frame.
        assertEquals(x - shot.xSpeed, shot.x, 0.01);
        frames(game, 40);
        // 40 frames later a second shot is out.
        assertEquals(2, enemy.stream().filter(e -> e instanceof Bossfire1).count());
    }

    @Test
    public void theBroomTurnsAtTheEdgesOfItsBand() throws Exception {
        // Loads the resources and sets ScreenHeight, which the broom's band uses.
        Host.game(8);
        // The band runs from half to 0.8 of the screen height; at either edge the broom must move
        // off it.
        for (float edge : new float[] {LoadActivity.ScreenHeight / 2, LoadActivity.ScreenHeight * 0.8f}) {
            Saozhu broom = new Saozhu(0, edge, LoadResource.enemy.get(10));
            broom.Move_fish_ghost();
            assertNotEquals(edge, broom.y, 0);
        }
    }

    @Test
    public void sendReqSharesTextTitleAndPicture() throws Exception {
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        MarioView.sendReq(activity, "text", "title", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("title", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
