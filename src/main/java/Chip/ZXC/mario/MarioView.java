package Chip.ZXC.mario;

import Chip.ZXC.load.DialogStartRE;
import Chip.ZXC.load.LoadActivity;
import Chip.ZXC.load.LoadResource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * 游戏画面. The game thread runs Logic and then Draw about every 40 ms while the surface exists.
 * The controls are LoadResource.button 1-4 (left, right, jump, fire) at the bottom corners;
 * buttons 5 and 6 show left and right held.
 */
public class MarioView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /** 4 shows the panel, then play (0); 3 is game over; 2 is the game won. */
    public static int gameState = 4;
    /**
     * sound is static so the static PlayMusic can read it. Each view sets it from sound.dat.
     */
    private static boolean sound = true;
    public ArrayList<Level> level = new ArrayList<Level>();
    public Level nowLevel;
    /** zxc.dat / 365: the level GotoNextLevel last wrote. */
    int level_zxc = 1;
    boolean isallreadyingame;
    Typeface mFace = Typeface.DEFAULT_BOLD;
    private Mario mario;
    private Panel panel = new Panel();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Thread thread;
    private boolean isRunning, jump, fire;
    private int panelTime, timeTick;

    public MarioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        for (int i = 1; i <= 10; i++)
            level.add(new Level(i, context));
        // level_read counts from 1: a value of 1 picks the first of the ten levels. Values outside
        // 1 to 10 throw.
        nowLevel = level.get(LoadResource.level_read - 1);
        try {
            // zxc.dat holding 730 gives 2. A missing or non-numeric file leaves 1.
            level_zxc = Integer.parseInt(LoadResource.readFile("zxc.dat", context)) / 365;
        } catch (Exception e) {
        }
        // Any content other than "0" turns sound on.
        sound = !LoadResource.readFile("sound.dat", context).equals("0");
        mario = new Mario();
        paint.setColor(Color.WHITE);
        paint.setTextSize(40 * Mario.dpi());
        // gameState is static, so it is reset here; otherwise it would keep a 3 or 2 from an
        // earlier view.
        gameState = 4;
        // The sprite lists are static too, so leftovers from before are cleared.
        RemoveAllSprite();
    }

    public Mario getMario() {
        return mario;
    }

    public Level getNowLevel() {
        return nowLevel;
    }

    /** The first tile that a w by h box at x, y overlaps; the goal is not solid. */
    Tile hitTile(float x, float y, int w, int h) {
        // The one-pixel inset lets boxes that merely touch pass. Without it, Mario resting on a
        // floor, with y = t.y - h, would count as hitting it.
        Rect r = new Rect(1, 1, w - 1, h - 1);
        for (Tile t : nowLevel.getTile()) {
            if (!Mario.isGoal(t) && t.MoreRectangle_CollisionWithSprite(x, y, r))
                return t;
        }
        return null;
    }

    public void Logic() {
        if (gameState == 4) {
            // The panel shows for 51 ticks of 40 ms, about 2 seconds, before play starts.
            if (++panelTime > 50) {
                panelTime = 0;
                gameState = 0;
            }
            return;
        }
        if (gameState != 0)
            return;
        // Level music starts only on the first play tick.
        if (!isallreadyingame) {
            isallreadyingame = true;
            nowLevel.getGm().StartMusic(true);
        }
        // 25 ticks of 40 ms make one second of level time. A level whose time starts at 0 never
        // times out.
        if (++timeTick >= 25) {
            timeTick = 0;
            if (nowLevel.time > 0 && --nowLevel.time == 0)
                mario.hp = 0;
        }
        if (jump)
            mario.Jump();
        if (fire)
            mario.Fire();
        // Clearing the flags makes each press act once even while the button stays held.
        jump = fire = false;
        mario.Move(this);

        for (Tile t : nowLevel.getTile()) {
            t.Jump();
            t.ChangeImage();
            t.flag_move();
            if (t.x > -t.image.getWidth() && t.x < LoadActivity.ScreenWidth)
                t.Fire(mario, this);
        }
        // Walking backwards lets remove(i) drop an entry without skipping the one after it.
        for (int i = nowLevel.coin.size() - 1; i >= 0; i--) {
            Coin c = nowLevel.coin.get(i);
            c.Jump();
            c.ChangeImage();
            if (c.hp == 0)
                nowLevel.coin.remove(i);
        }
        for (int i = nowLevel.Star.size() - 1; i >= 0; i--) {
            nowLevel.Star.get(i).ChangeImage();
            if (nowLevel.Star.get(i).hp == 0)
                nowLevel.Star.remove(i);
        }

        ArrayList<Enemy> enemy = nowLevel.getEnemy();
        Rect mr = new Rect(1, 1, mario.getWidth() - 1, mario.getHeight() - 1);
        for (int i = enemy.size() - 1; i >= 0; i--) {
            Enemy e = enemy.get(i);
            // Only enemies within a screen width either side move or collide. Farther ones stay
            // frozen but are still removed when hp is 0.
            if (e.x > -LoadActivity.ScreenWidth && e.x < 2 * LoadActivity.ScreenWidth) {
                if (e.hitbullet_or_tortoise) {
                    // A shot enemy only falls, with no collisions, until it drops below the
                    // screen.
                    e.y += 10 * Mario.dpi();
                } else {
                    MoveEnemy(e);
                    if (mario.hp != 0 && !"鱼死".equals(e.state) && !(e instanceof Butterfly) && e.MoreRectangle_CollisionWithSprite(mario.x, mario.y, mr)) {
                        // A stomp needs Mario falling with his feet above the enemy's middle.
                        // Fireballs and Piranhas always hurt.
                        if (mario.ySpeed > 0 && mario.y + mario.getHeight() < e.y + e.image.getHeight() / 2
                                && !"火球".equals(e.name) && !(e instanceof Piranha)) {
                            if (e instanceof Fish)
                                ((Fish) e).Dead();
                            else
                                e.hp = 0;
                            mario.score += 10;
                            // The small upward speed bounces Mario off the stomped enemy.
                            mario.ySpeed = -12 * Mario.dpi();
                            PlayMusic(5);
                        } else {
                            mario.hp = 0;
                        }
                    }
                }
                if (e.y > LoadActivity.ScreenHeight + e.image.getHeight())
                    e.hp = 0;
            }
            if (e.hp == 0)
                enemy.remove(i);
        }

        ArrayList<Bullet> bullet = mario.getBullet();
        for (int i = bullet.size() - 1; i >= 0; i--) {
            Bullet b = bullet.get(i);
            b.Move();
            Rect br = new Rect(0, 0, b.image.getWidth(), b.image.getHeight());
            for (Enemy e : enemy) {
                // The b.hp check stops one bullet from hitting two enemies in the same pass.
                // Enemies already shot are ignored.
                if (b.hp != 0 && !e.hitbullet_or_tortoise && e.MoreRectangle_CollisionWithSprite(b.x, b.y, br)) {
                    e.hitbullet_or_tortoise = true;
                    Level.blast.add(new Blast(e.x, e.y, LoadResource.blast.get(0)));
                    mario.score += 10;
                    b.hp = 0;
                    PlayMusic(6);
                }
            }
            if (b.hp == 0)
                bullet.remove(i);
        }
        for (Blast b : Level.blast)
            b.ChangeImage();
        RemoveDead(Level.blast);
        for (int i = Tile.shell.size() - 1; i >= 0; i--) {
            Tile.shell.get(i).Move();
            if (Tile.shell.get(i).hp == 0)
                Tile.shell.remove(i);
        }
        // Mushrooms, flowers and bricks are not moved here; only their dead entries are dropped.
        RemoveDead(Level.MushRoom);
        RemoveDead(Level.Flower);
        RemoveDead(Level.brick);
        for (Flag f : Level.flag) {
            // Flags keep rising until the level is won.
            if (!nowLevel.isWin)
                f.UpMove(this);
        }

        // gameState 3 makes Logic return early from the next tick on, so the death sound and
        // dialog happen once.
        if (mario.hp == 0) {
            gameState = 3;
            nowLevel.getGm().PauseMusic(false);
            PlayMusic(7);
            final Activity activity = (Activity) getContext();
            // The dialog must be shown on the UI thread, not this game thread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    int n = new Random().nextInt(8) + 1;
                    DialogStartRE.getInstance().show(activity, "" + n, "app" + n);
                }
            });
        }
        nowLevel.GotoNextLevel(this);
    }

    /** Removes the entries whose hp is 0. */
    private static void RemoveDead(ArrayList<? extends Winpic> list) {
        for (int i = list.size() - 1; i >= 0; i--)
            if (list.get(i).hp == 0)
                list.remove(i);
    }

    /** Each kind of enemy moves by its own methods; walkers use Enemy.Move. */
    private void MoveEnemy(Enemy e) {
        // Each kind has its own move. After moving, every enemy gets ThrowFire and ChangeImage,
        // and Butterflies also throw.
        if (e instanceof Fish || e instanceof Saozhu || e instanceof Ghost)
            e.Move_fish_ghost();
        else if (e instanceof Inkfish)
            ((Inkfish) e).Move_inkfish();
        else if (e instanceof Koopafire)
            ((Koopafire) e).Move();
        else
            e.Move(this);
        if (e instanceof Butterfly)
            ((Butterfly) e).ThrowCaterpillar(this);
        e.ThrowFire(this);
        e.ChangeImage();
    }

    public void Draw(Canvas canvas) {
        // Later draws cover earlier ones: the background goes first, Mario near the top, then
        // winpic and the buttons over all.
        canvas.drawColor(Color.BLACK);
        if (gameState != 4) {
            DrawAll(canvas, nowLevel.background);
            for (Enemy e : nowLevel.getEnemy())
                e.Draw(canvas);
            for (Tile t : nowLevel.getTile())
                t.Draw(canvas);
            for (Coin c : nowLevel.coin)
                c.Draw(canvas);
            for (Star s : nowLevel.Star)
                s.Draw(canvas);
            DrawAll(canvas, Level.MushRoom);
            DrawAll(canvas, Level.Flower);
            DrawAll(canvas, Level.brick);
            for (Shell s : Tile.shell)
                s.Draw(canvas);
            for (Flag f : Level.flag)
                f.Draw(canvas);
            DrawAll(canvas, mario.getBullet());
            DrawAll(canvas, Level.blast);
            mario.Draw(canvas);
            DrawAll(canvas, Level.winpic);
            for (int i = 0; i < 4; i++) {
                Rect r = ButtonRect(i);
                // Buttons 0 and 1 swap to images 4 and 5 while held.
                canvas.drawBitmap(LoadResource.button.get(i == 0 && mario.left ? 4 : i == 1 && mario.right ? 5 : i), r.left, r.top, null);
            }
        }
        // The panel is drawn in every state; in state 4 it is all that shows.
        panel.Draw(this, canvas, paint);
    }

    private static void DrawAll(Canvas canvas, ArrayList<? extends Winpic> list) {
        for (Winpic w : list)
            w.Draw(canvas);
    }

    /** Button i: 0 left and 1 right at the bottom left, 2 jump and 3 fire at the bottom right. */
    Rect ButtonRect(int i) {
        Bitmap b = LoadResource.button.get(i);
        int m = (int) (16 * Mario.dpi());
        // With dpi 1 and 96-pixel buttons, m is 16: left sits at 16 and right at 128. On a
        // 1280-wide screen, jump sits at 1056 and fire at 1168.
        int left = i < 2 ? m + i * (b.getWidth() + m) : LoadActivity.ScreenWidth - (4 - i) * (b.getWidth() + m);
        int top = LoadActivity.ScreenHeight - b.getHeight() - m;
        return new Rect(left, top, left + b.getWidth(), top + b.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean left = false, right = false;
        // left and right are rebuilt from every pointer still down, so one finger can hold a
        // direction while another jumps.
        for (int i = 0; i < event.getPointerCount(); i++) {
            // The pointer leaving in this event is still counted by getPointerCount, so it is
            // skipped.
            boolean lifted = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || (action == MotionEvent.ACTION_POINTER_UP && i == event.getActionIndex());
            boolean pressed = (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
                    && i == event.getActionIndex();
            for (int b = 0; b < 4 && !lifted; b++) {
                if (ButtonRect(b).contains((int) event.getX(i), (int) event.getY(i))) {
                    left |= b == 0;
                    right |= b == 1;
                    // Jump and fire latch only on a pointer's down event and stay set until Logic
                    // clears them.
                    jump |= b == 2 && pressed;
                    fire |= b == 3 && pressed;
                }
            }
        }
        mario.left = left;
        mario.right = right;
        return true;
    }

    /** Clears what a level leaves behind, so that the next one starts clean. */
    public void RemoveAllSprite() {
        Level.MushRoom.clear();
        Level.blast.clear();
        Level.brick.clear();
        Level.Flower.clear();
        Level.flag.clear();
        Level.winpic.clear();
        Tile.shell.clear();
        // Tile.count 0 puts the scroll back at the level start, which Mario.Move relies on.
        Tile.count = 0;
        Flag.finishfont = 0;
        mario.getBullet().clear();
        mario.finish_state = 0;
    }

    public void writeFile(String fileName, String writestr) {
        try {
            // MODE_PRIVATE replaces any earlier content of the file.
            FileOutputStream fout = getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
            fout.write(writestr.getBytes());
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Plays sound effect i, unless sound.dat is "0". */
    public static void PlayMusic(int i) {
        // gs[i] and musicID[i] are paired by index, so i must be valid in both arrays.
        if (sound)
            LoadResource.gs[i].Play(LoadResource.musicID[i]);
    }

    /** Shares the text, title and picture through Android's chooser. */
    public static void sendReq(Activity activity, String text, String title, Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            // The picture is written to external storage for the receiving app. If this fails, the
            // chooser still opens without the picture.
            File file = new File(Environment.getExternalStorageDirectory() + "/ZXC_Chip/", "share.jpg");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // createChooser asks every time instead of using a default app.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public void run() {
        while (isRunning) {
            long start = System.currentTimeMillis();
            Logic();
            // lockCanvas gives null while there is no surface. That frame's drawing is skipped,
            // but Logic has already run.
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                try {
                    Draw(canvas);
                } finally {
                    // finally posts the canvas even if Draw throws, so the surface is not left
                    // locked.
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
            // This aims at 25 frames a second; a frame that overran still sleeps 1 ms.
            long rest = 40 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(Math.max(rest, 1));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        isRunning = true;
        thread = new Thread(this);
        thread.start();
        // Level music comes back with the surface only if play had already begun.
        if (gameState == 0 && isallreadyingame)
            nowLevel.getGm().StartMusic(true);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // join waits for the loop to finish its frame, so nothing draws after the surface is gone.
        isRunning = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
        }
        nowLevel.getGm().PauseMusic(false);
    }
}
