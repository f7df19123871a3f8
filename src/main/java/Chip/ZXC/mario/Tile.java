/*
 * Models one map block of the level: its bitmap, screen position, and a per-type animation index
 * and state value chosen in the constructor. The static Move and Move_tile methods scroll the
 * world by shifting the x of every tile, enemy, coin, background, item, bullet, shell, flag and
 * win picture in the opposite direction. They keep the running scroll distance in the shared count
 * field. Per-frame instance methods bounce a block once setJumpTime arms it, slide a block down
 * once setflag_time arms it, and swap the bitmap once value falls to zero. They also test overlap
 * against a sprite rectangle and let a type-45 block spawn fireballs.
 */
package Chip.ZXC.mario;

import Chip.ZXC.load.LoadActivity;
import Chip.ZXC.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Random;

public class Tile {
    private int type;
    private int index; //地图块状态图像索引
    private int index2; //跳跃索引
    private int jumpTime;//跳跃时间
    private int flag_state;//旗杆状态
    private int flag_time;//旗杆触发标志
    /**
     * Eleven offsets from -5 to 5 that sum to zero, so one full Jump pass lifts the block 15 px
     * and then lowers it back to exactly its starting y.
     */
    static int[] move = new int[]{-5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5}; //跳跃位移序列
    static int[] flag_move = new int[]{320, 300, 280, 260, 240, 220, 200, 180, 160, 140, 120, 100};
    int value; //状态值
    Bitmap image; //地图块图片
    float x; //横坐标
    float y; //纵坐标
    /**
     * Countdown checked by IsTimeOver; it is reloaded to 4 each time the animation index advances.
     */
    private int changeTime = 4;
    /**
     * Static running total of horizontal scrolling shared by every tile: Move adds xSpeed when
     * running right and subtracts it when running left, and Move_tile adds its speed.
     */
    static int count;// 地图滚动距离
    private int fireTime;//喷火计时
    /**
     * Static list shared by all tiles; Move and Move_tile shift these shells together with the
     * rest of the world.
     */
    static ArrayList<Shell> shell = new ArrayList<>();

    public Tile(float x, float y, Bitmap image, int type) {
        // 初始化成员变量
        this.type = type;
        this.x = x;
        this.y = y;
        this.image = image;
        // Each listed type stores index = type - 1 and, except type 52, sets value to at least 1;
        // any other type keeps index and value at 0.
        switch (type) {
            case 1:
                index = 0;
                value = 1;
                break;
            case 2:
                index = 1;
                value = 1;
                break;
            case 3:
                index = 2;
                value = 1;
                break;
            case 4:
                index = 3;
                value = 1;
                break;
            case 6:
                index = 5;
                value = 1;
                break;
            case 16:
                index = 15;
                value = 1;
                break;
            case 17:
                index = 16;
                // nextInt(5) yields 0 to 4, so types 17 and 38 start with a value from 5 to 9
                // rather than 1.
                value = new Random().nextInt(5) + 5;
                break;
            case 26:
                index = 25;
                value = 1;
                break;
            case 36:
                index = 35;
                value = 1;
                break;
            case 37:
                index = 36;
                value = 1;
                break;
            case 38:
                index = 37;
                value = new Random().nextInt(5) + 5;
                break;
            case 39:
                index = 38;
                value = 1;
                break;
            case 40:
                index = 39;
                value = 1;
                break;
            case 43:
                index = 42;
                value = 1;
                break;
            case 45:
                index = 44;
                value = 1;
                break;
            case 46:
                index = 45;
                value = 1;
                break;
            case 49:
                index = 48;
                value = 1;
                break;
            case 50:
                index = 49;
                value = 1;
                break;
            // No value is assigned here, so type 52 keeps value 0; its ChangeImage branch never
            // reads value.
            case 52:
                index = 51;
                break;
            case 69:
                index = 68;
                value = 1;
                break;
            case 91:
                index = 90;
                value = 1;
                break;
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Any positive value arms Jump; Jump never counts it down and only resets it to 0 after the
     * last offset.
     */
    public void setJumpTime(int jumpTime) {
        this.jumpTime = jumpTime;
    }

    /**
     * Only the value 1 makes flag_move slide the block.
     */
    public void setflag_time(int flag_time) {
        this.flag_time = flag_time;
    }



    // 根据用户的操作构成地图的移动
    public static void Move(MarioView mv) {
        // Mario himself is not moved here; the world moves instead. With hp 0 nothing scrolls, and
        // any state other than the two running states leaves every position unchanged.
        if (mv.getMario().hp != 0) {
            // Running right: every object's x drops by Mario's xSpeed so the scene slides left.
            // For example, xSpeed 6 moves a tile at x 300 to 294 and adds 6 to count.
            if (mv.getMario().getState().equals("右跑")) {
                for (int i = 0; i < mv.getNowLevel().getTile().size(); i++) {
                    Tile t = mv.getNowLevel().getTile().get(i);
                    t.x -= mv.getMario().getxSpeed();
                }
                for (int i = 0; i < mv.getNowLevel().getEnemy().size(); i++) {
                    Enemy e = mv.getNowLevel().getEnemy().get(i);
                    e.x -= mv.getMario().getxSpeed();
                }
                for (int i = 0; i < mv.nowLevel.coin.size(); i++) {
                    Coin c = mv.nowLevel.coin.get(i);
                    c.x -= mv.getMario().getxSpeed();
                }
                for (int i = 0; i < mv.nowLevel.background.size(); i++) {
                    Background bg = mv.nowLevel.background.get(i);
                    bg.x -= mv.getMario().getxSpeed();
                }
                // MushRoom, Flower, flag and winpic are static lists on Level, not fields reached
                // through the current level.
                for (int i = 0; i < Level.MushRoom.size(); i++) {
                    MushRoom m = Level.MushRoom.get(i);
                    m.x -= mv.getMario().getxSpeed();
                }
                for (int i = 0; i < Level.Flower.size(); i++) {
                    Flower f = Level.Flower.get(i);
                    f.x -= mv.getMario().getxSpeed();
                }
                for (int i = 0; i < mv.nowLevel.Star.size(); i++) {
                    Star star = mv.nowLevel.Star.get(i);
                    star.x -= mv.getMario().getxSpeed();
                }
                for (int i = 0; i < mv.getMario().getBullet().size(); i++) {
                    Bullet b = mv.getMario().getBullet().get(i);
                    b.x -= mv.getMario().getxSpeed();
                }
                for (int i = 0; i < shell.size(); i++) {
                    Shell s = shell.get(i);
                    s.x -= mv.getMario().getxSpeed();
                }
                for (int i = 0; i < Level.flag.size(); i++) {
                    Flag fl = Level.flag.get(i);
                    fl.x -= mv.getMario().getxSpeed();
                }
                for (int i = 0; i < Level.winpic.size(); i++) {
                    Winpic wp = Level.winpic.get(i);
                    wp.x -= mv.getMario().getxSpeed();
                }
                count += mv.getMario().getxSpeed();
            } else if (mv.getMario().getState().equals("左跑")) {
                for (int i = 0; i < mv.getNowLevel().getTile().size(); i++) {
                    Tile t = mv.getNowLevel().getTile().get(i);
                    t.x += mv.getMario().getxSpeed();
                }
                for (int i = 0; i < mv.getNowLevel().getEnemy().size(); i++) {
                    Enemy e = mv.getNowLevel().getEnemy().get(i);
                    e.x += mv.getMario().getxSpeed();
                }
                for (int i = 0; i < mv.nowLevel.coin.size(); i++) {
                    Coin c = mv.nowLevel.coin.get(i);
                    c.x += mv.getMario().getxSpeed();
                }
                for (int i = 0; i < mv.nowLevel.background.size(); i++) {
                    Background bg = mv.nowLevel.background.get(i);
                    bg.x += mv.getMario().getxSpeed();
                }
                for (int i = 0; i < Level.MushRoom.size(); i++) {
                    MushRoom m = Level.MushRoom.get(i);
                    m.x += mv.getMario().getxSpeed();
                }
                for (int i = 0; i < Level.Flower.size(); i++) {
                    Flower f = Level.Flower.get(i);
                    f.x += mv.getMario().getxSpeed();
                }
                for (int i = 0; i < mv.nowLevel.Star.size(); i++) {
                    Star star = mv.nowLevel.Star.get(i);
                    star.x += mv.getMario().getxSpeed();
                }
                for (int i = 0; i < mv.getMario().getBullet().size(); i++) {
                    Bullet b = mv.getMario().getBullet().get(i);
                    b.x += mv.getMario().getxSpeed();
                }
                for (int i = 0; i < shell.size(); i++) {
                    Shell s = shell.get(i);
                    s.x += mv.getMario().getxSpeed();
                }
                for (int i = 0; i < Level.flag.size(); i++) {
                    Flag fl = Level.flag.get(i);
                    fl.x += mv.getMario().getxSpeed();
                }
                for (int i = 0; i < Level.winpic.size(); i++) {
                    Winpic wp = Level.winpic.get(i);
                    wp.x += mv.getMario().getxSpeed();
                }
                count -= mv.getMario().getxSpeed();
            }
        }
    }

    /**
     * Scrolls by an explicit amount regardless of Mario's hp or state. A positive speed slides the
     * scene left and grows count; a negative speed does the reverse.
     */
    public static void Move_tile(MarioView mv,int speed) {
            for (int i = 0; i < mv.getNowLevel().getTile().size(); i++) {
                Tile t = mv.getNowLevel().getTile().get(i);
                t.x -= speed;
            }
            for (int i = 0; i < mv.getNowLevel().getEnemy().size(); i++) {
                Enemy e = mv.getNowLevel().getEnemy().get(i);
                e.x -= speed;
            }
            for (int i = 0; i < mv.nowLevel.coin.size(); i++) {
                Coin c = mv.nowLevel.coin.get(i);
                c.x -= speed;
            }
            for (int i = 0; i < mv.nowLevel.background.size(); i++) {
                Background bg = mv.nowLevel.background.get(i);
                bg.x -= speed;
            }
            for (int i = 0; i < Level.MushRoom.size(); i++) {
                MushRoom m = Level.MushRoom.get(i);
                m.x -= speed;
            }
            for (int i = 0; i < Level.Flower.size(); i++) {
                Flower f = Level.Flower.get(i);
                f.x -= speed;
            }
            for (int i = 0; i < mv.nowLevel.Star.size(); i++) {
                Star star = mv.nowLevel.Star.get(i);
                star.x -= speed;
            }
            for (int i = 0; i < mv.getMario().getBullet().size(); i++) {
                Bullet b = mv.getMario().getBullet().get(i);
                b.x -= speed;
            }
            for (int i = 0; i < shell.size(); i++) {
                Shell s = shell.get(i);
                s.x -= speed;
            }
            for (int i = 0; i < Level.flag.size(); i++) {
                Flag fl = Level.flag.get(i);
                fl.x -= speed;
            }
            for (int i = 0; i < Level.winpic.size(); i++) {
                Winpic wp = Level.winpic.get(i);
                wp.x -= speed;
            }
            count += speed;
        }

    // 地图块跳跃
    public void Jump() {
        // jumpTime serves only as an on/off switch here: while it is positive, one offset is
        // applied per call.
        if (jumpTime > 0) {
            y += move[index2];
            // After the eleventh offset the index resets and jumpTime drops to 0, ending the
            // bounce with y back where it began.
            if (index2 < move.length - 1) {
                index2++;
            } else {
                jumpTime = 0;
                index2 = 0;
            }
        }
    }

    //旗杆运动
    public void flag_move() {
        if (flag_time == 1) {
            // Runs for at most 50 * Mario.dpi() calls at 6 px each; if dpi returned 2, the block
            // would sink 100 * 6 = 600 px and then stop.
            if (flag_state < 50 * Mario.dpi()) {
                flag_state++;
                this.y += 6;
            }
        }
    }

    //切换地图块图片
    public void ChangeImage() {
        // For the listed types, the bitmap is replaced only once value has reached 0, and the
        // replacement repeats on every later call. Types not listed keep their image.
        switch (type) {
            case 1:
                if (value == 0) {
                    image = LoadResource.tile.get(35);
                }
                break;
            case 2:
                if (value == 0) {
                    image = LoadResource.tile.get(35);
                }
                break;
            case 3:
                if (value == 0) {
                    image = LoadResource.tile.get(35);
                }
                break;
            case 4:
                if (value == 0) {
                    image = LoadResource.tile.get(35);
                }
                break;
            case 6:
                if (value == 0) {
                    image = LoadResource.tile.get(35);
                }
                break;
            case 16:
                if (value == 0) {
                    image = LoadResource.tile.get(45);
                }
                break;
            case 17:
                if (value == 0) {
                    image = LoadResource.tile.get(35);
                }
                break;
            case 37:
                if (value == 0) {
                    image = LoadResource.tile.get(25);
                }
                break;
            case 38:
                if (value == 0) {
                    image = LoadResource.tile.get(25);
                }
                break;
            case 39:
                if (value == 0) {
                    image = LoadResource.tile.get(25);
                }
                break;
            case 40:
                if (value == 0) {
                    image = LoadResource.tile.get(25);
                }
                break;
            case 43:
                if (value == 0) {
                    image = LoadResource.tile.get(35);
                }
                break;
            case 45:
                if (value == 0) {
                    image = LoadResource.tile.get(45);
                }
                break;
            case 49:
                if (value == 0) {
                    image = LoadResource.tile.get(25);
                }
                break;
            case 50:
                if (value == 0) {
                    image = LoadResource.tile.get(45);
                }
                break;
            case 52:
                // Type 52 ignores value and rises 4 px per call, wrapping from just above the top
                // to just below the bottom. At y -18, one call gives -22, which is below -20 and
                // resets y to ScreenHeight + 20.
                y-=4;
                if (y < -20) {
                    y = LoadActivity.ScreenHeight + 20;
                }
                break;
            case 69:
                if (value == 0) {
                    image = LoadResource.tile.get(25);
                }
                break;
            case 91:
                if (value == 0) {
                    image = LoadResource.tile.get(45);
                }
                break;
        }
    }


    //画出地图块
    public void Draw(Canvas canvas) {
        canvas.drawBitmap(image, x, y, null);
    }

    //时间是否结束
    public void IsTimeOver() {
        // Advances the animation index only once changeTime is at or below zero, then reloads it
        // to 4; this method does not decrement changeTime itself.
        if (changeTime <= 0) {
            index++;
            changeTime = 4;
        }
    }

    // 碰撞检测，矩形与精灵碰撞
    public boolean MoreRectangle_CollisionWithSprite(float Mario_x, float Mario_y, Rect r) {
        // r is a hit box relative to the sprite, so it is offset by the sprite's position; the
        // tile's own box comes from its bitmap size.
        float x = r.left + Mario_x;
        float y = r.top + Mario_y;
        float w = r.right - r.left;
        float h = r.bottom - r.top;
        // Boxes that merely touch count as colliding because the comparisons are strict. A tile at
        // x 100 with width 32 ends at 132, and a sprite box starting at 132 is not past it.
        return !(this.x + image.getWidth() < x)
                && !(this.y + image.getHeight() < y)
                && !(x + w < this.x)
                && !(y + h < this.y);
    }

    //喷火
    public void Fire(Mario mario, MarioView mv) {
        // fireTime counts up on every call for every type, but only type 45 acts on it.
        fireTime++;
        if (type == 45) {
            // Fires on the 81st call since the last shot, then restarts the count from 0.
            if (fireTime > 80) {
                // The fireball starts 20 px below the tile's top; it gets direction 2 when Mario
                // is to the right of the tile and 1 otherwise.
                mv.getNowLevel().getEnemy().add(new Koopafire(x, y + 20, LoadResource.weapon.get(2), mario.x > x ? 2 : 1));
                fireTime = 0;
                MarioView.PlayMusic(26);
            }
        }
    }
}
