package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;
import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * 玩家. state is 右停, 左停, 右跑 or 左跑; left and right are the held run controls. Frames 0-14
 * of LoadResource.mario face right and 15-29 face left: 0 stands, 1-3 run, 4 jumps.
 */
public class Mario {
    float x = 96f, y = 0;
    String state = "右停";
    int hp = 1;
    int score;
    int finish_state;
    int Piranha_value;
    boolean left, right;
    float ySpeed;
    boolean onGround;
    private int xSpeed = (int) (8 * dpi());
    private int coin_value;
    private int index = 1, changeTime = 4;
    private Bitmap image = LoadResource.mario.get(0);
    private ArrayList<Bullet> bullet = new ArrayList<Bullet>();

    /** The scale the images were loaded at; a map cell is 64 * dpi pixels. */
    public static float dpi() {
        // dpi is recomputed from the screen size on every call. Every speed, jump and fall below
        // scales with it.
        return LoadResource.SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
    }

    public String getState() {
        return state;
    }

    public int getxSpeed() {
        return xSpeed;
    }

    public ArrayList<Bullet> getBullet() {
        return bullet;
    }

    public int getScore() {
        return score;
    }

    public int getCoin_value() {
        return coin_value;
    }

    public void Jump() {
        // Mario jumps only from the ground and never after the goal, so there are no double jumps.
        if (onGround && finish_state != 1) {
            // Negative is up. With dpi 1, a jump starts at -28 and gravity adds 1.5 each tick.
            ySpeed = -28 * dpi();
            onGround = false;
            MarioView.PlayMusic(0);
        }
    }

    public void Fire() {
        if (finish_state != 1) {
            // The shot leaves a third of the way down the sprite, heading the way Mario faces.
            int dir = state.startsWith("左") ? 1 : 2;
            bullet.add(new Bullet(x, y + image.getHeight() / 3, LoadResource.weapon.get(0), dir));
            MarioView.PlayMusic(1);
        }
    }

    /** The goal: the 9/10 over 13/14 pair at the end of each map. */
    static boolean isGoal(Tile t) {
        int type = t.getType();
        return type == 9 || type == 10 || type == 13 || type == 14;
    }

    /**
     * One frame: runs or scrolls the world by Tile.Move, falls, lands on or bumps tiles, takes
     * coins, reaches the goal, and dies below the screen.
     */
    public void Move(MarioView mv) {
        int w = image.getWidth(), h = image.getHeight();
        if (finish_state == 1)
            left = right = false;
        boolean faceLeft = state.startsWith("左");
        // When no run control is held, facing is kept from the previous state.
        state = right ? "右跑" : left ? "左跑" : faceLeft ? "左停" : "右停";
        if (right && mv.hitTile(x + xSpeed, y, w, h) == null) {
            // Mario walks to mid-screen, then stays there while Tile.Move scrolls the world under
            // him.
            if (x < LoadActivity.ScreenWidth / 2)
                x += xSpeed;
            else
                Tile.Move(mv);
        } else if (left && mv.hitTile(x - xSpeed, y, w, h) == null) {
            // While Tile.count is above 0 and Mario is at or left of mid-screen, going left
            // scrolls back. Otherwise he walks, but never past x 0.
            if (Tile.count > 0 && x <= LoadActivity.ScreenWidth / 2)
                Tile.Move(mv);
            else if (x - xSpeed >= 0)
                x -= xSpeed;
        }

        // Gravity is 1.5 * dpi per tick, capped at 24 * dpi. With dpi 1, a -28 jump rises for
        // about 19 ticks.
        ySpeed = Math.min(ySpeed + 1.5f * dpi(), 24 * dpi());
        y += ySpeed;
        // onGround is cleared every tick and set only by a landing, so walking off an edge makes
        // Mario fall.
        onGround = false;
        Tile t = mv.hitTile(x, y, w, h);
        if (t != null) {
            if (ySpeed > 0) {
                y = t.y - h;
                onGround = true;
            } else {
                // Moving up into a tile pushes Mario back below it and bumps the tile. Each bump
                // spends one coin from value.
                y = t.y + t.image.getHeight();
                t.setJumpTime(1);
                if (t.value > 0) {
                    t.value--;
                    coin_value++;
                    score += 10;
                    mv.nowLevel.coin.add(new Coin(t.x, t.y - t.image.getHeight(), LoadResource.coin.get(0), 1));
                    MarioView.PlayMusic(2);
                }
            }
            ySpeed = 0;
        }
        // Dropping below the screen, such as into a pit, kills Mario.
        if (y > LoadActivity.ScreenHeight)
            hp = 0;

        Rect r = new Rect(0, 0, w, h);
        for (Coin c : mv.nowLevel.coin) {
            // Type 1 coins are the ones popped from blocks and are already counted above, so they
            // are skipped.
            if (c.getType() != 1 && c.hp != 0 && c.MoreRectangle_CollisionWithSprite(x, y, r)) {
                c.hp = 0;
                coin_value++;
                score += 10;
                MarioView.PlayMusic(2);
            }
        }
        // Piranha_value is reset each tick and set only while Mario stands horizontally over a
        // Piranha.
        Piranha_value = 0;
        for (Enemy e : mv.nowLevel.getEnemy()) {
            if (onGround && e instanceof Piranha && x + w > e.x && x < e.x + e.image.getWidth())
                Piranha_value = 1;
        }
        if (finish_state != 1) {
            for (Tile g : mv.nowLevel.getTile()) {
                // The break takes just the first goal cell touched, so only one Flag is added.
                if (isGoal(g) && g.MoreRectangle_CollisionWithSprite(x, y, r)) {
                    finish_state = 1;
                    Level.flag.add(new Flag(g.x, g.y, LoadResource.bg.get(8)));
                    MarioView.PlayMusic(4);
                    break;
                }
            }
            if (finish_state == 1) {
                // Every goal cell gets flag_time, not just the one touched.
                for (Tile g : mv.nowLevel.getTile()) {
                    if (isGoal(g))
                        g.setflag_time(1);
                }
            }
        }

        boolean running = right || left;
        if (running && --changeTime <= 0) {
            // index cycles 1, 2, 3, changing every 4 running ticks. Frame 0 is kept for standing.
            index = index % 3 + 1;
            changeTime = 4;
        }
        // For example, running left on run frame 2 uses image 17, and any airborne frame facing
        // left uses 19.
        image = LoadResource.mario.get((state.startsWith("左") ? 15 : 0) + (!onGround ? 4 : running ? index : 0));
    }

    public void Draw(Canvas canvas) {
        canvas.drawBitmap(image, x, y, null);
    }

    int getWidth() {
        return image.getWidth();
    }

    int getHeight() {
        return image.getHeight();
    }
}
