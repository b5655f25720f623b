package vn.syvelix.app.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app from its launcher activity and walks the screens it reaches by itself. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherSmokeTest {

    @Test public void launcherActivityStartsAndLeadsOn() throws Exception {
        List<Activity> reached = AppStart.launchAndWalk(4, 6000);
        assertTrue("the launcher activity starts", !reached.isEmpty());
        assertTrue(reached.get(0).getWindow().getDecorView().isAttachedToWindow());
    }
}
