package vn.syvelix.app.start;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The device's storage volume as the tests see it: one folder for the whole test run (the app keeps its folder
 * paths in constants made once per process, as on a device), emptied before each test so that one test can't see
 * another's files. Loaded by Robolectric through META-INF/services.
 */
public final class FixedStorageVolume implements TestEnvironmentLifecyclePlugin {
    private static final Path ROOT = Paths.get(System.getProperty("java.io.tmpdir"),
            "vn.syvelix.app-storage-" + ProcessHandle.current().pid());

    @Override
    public void onSetupApplicationState() {
        try {
            if (Files.exists(ROOT)) {
                try (Stream<Path> s = Files.walk(ROOT)) {
                    s.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(ROOT)).map(Path::toFile).forEach(File::delete);
                }
            }
            Files.createDirectories(ROOT);
        } catch (IOException e) {
            throw new IllegalStateException("storage volume " + ROOT, e);
        }
        ShadowEnvironment.setExternalStorageDirectory(ROOT);
    }
}
