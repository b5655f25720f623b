package vn.syvelix.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import mediastore.MediaStoreStandInProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The app's start under Robolectric, as a tap on the launcher icon: registers the stand-ins that stand for
 * the device (the MediaStore provider), brings up the manifest's startup provider as the device does at process
 * start, starts the manifest's MAIN/LAUNCHER activity, lets the main looper
 * and the app's timers run, follows each activity the app starts, and saves a PNG of every screen reached
 * under target/screens/.
 */
public final class AppStart {
    private AppStart() {}

    public static void registerDeviceStandIns() {
        // the device's primary storage volume (Environment.isExternalStorageManager reads the user's first one)
        if (Environment.getExternalStorageDirectory() != null) ShadowEnvironment.addExternalDir("emulated");
        // its size and free space: the host disk's own figures (StatFs has none under Robolectric)
        File ext = Environment.getExternalStorageDirectory();
        ShadowStatFs.registerStats(ext, (int) (ext.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                (int) (ext.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (ext.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        Robolectric.setupContentProvider(MediaStoreStandInProvider.class, MediaStoreStandInProvider.AUTHORITY);
        // what the device does at process start: the manifest's androidx.startup provider runs its initializers
        // (WorkManagerInitializer sets WorkManager up)
        Robolectric.setupContentProvider(InitializationProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
    }

    public static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        return main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /**
     * Runs the main looper for about {@code millis}: real time for the Rx timers on their own threads, and the
     * looper's clock along with it for posted work and animations.
     */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that {@code from} started last, started in turn; null when it started none. */
    public static Activity followNext(Activity from) throws ClassNotFoundException {
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) next = i;
        Intent own = shadowOf(from).getNextStartedActivity();
        if (own != null) next = own;
        if (next == null || next.getComponent() == null) return null;
        return start(next);
    }

    public static File screenshot(Activity activity, String name) throws IOException {
        return screenshot(activity.getWindow().getDecorView(), name, true);
    }

    /** Draws a window's root view 1080 wide, full height or (a dialog) as tall as it wants, to name.png. */
    public static File screenshot(View root, String name, boolean fullHeight) throws IOException {
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, fullHeight ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        h = Math.max(1, root.getMeasuredHeight());
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("screenshot.dir", "target/screens"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream s = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, s); }
        return out;
    }

    /** Starts the app and walks the screens it opens by itself, saving each one; returns them in order. */
    public static List<Activity> launchAndWalk(int maxScreens, long millisPerScreen) throws Exception {
        registerDeviceStandIns();
        List<Activity> reached = new ArrayList<>();
        Activity current = start(launcherIntent());
        while (current != null && reached.size() < maxScreens) {
            reached.add(current);
            run(millisPerScreen);
            System.out.println("screen " + reached.size() + ": " + current.getClass().getName() + " -> "
                    + screenshot(current, reached.size() + "_" + current.getClass().getSimpleName()));
            current = followNext(current);
        }
        return reached;
    }
}
