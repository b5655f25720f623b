/*
 * Runs LauncherSmokeTest through JUnitCore from a plain main method, prints each failure's stack
 * trace and a passed/failed tally, and exits with status 0 only when every test passed.
 */
package vn.syvelix.app.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main-style start: runs the app from its launcher activity under Robolectric (LauncherSmokeTest), outside surefire. */
public final class Launch {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // A screenshot.dir given on the command line is kept; only an unset one defaults.
        if (System.getProperty("screenshot.dir") == null) System.setProperty("screenshot.dir", "target/screens");
        Result r = JUnitCore.runClasses(LauncherSmokeTest.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.out.println((r.getRunCount() - r.getFailureCount()) + " passed, " + r.getFailureCount() + " failed");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
