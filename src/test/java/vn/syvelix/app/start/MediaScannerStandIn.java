package vn.syvelix.app.start;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Stand-in for the device's media scanner (a system service Robolectric doesn't run): Robolectric's own shadow
 * only records the paths and never calls back, so code that waits for the scan (BaseWorker's rescanPath) would
 * wait for ever. The MediaStore stand-in reads the disk on each query, so there is nothing to index: this one
 * calls back once per path, with a files-collection Uri for a path that exists and null for one that doesn't,
 * as the scanner does. Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerStandIn extends ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
        if (paths == null || callback == null) return;
        for (String path : paths) {
            callback.onScanCompleted(path, new File(path).exists() ? MediaStore.Files.getContentUri("external") : null);
        }
    }
}
