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
 * Stand-in for the device's media scanner (registered for every test in robolectric.properties): Robolectric's
 * own shadow records the paths but never reports back, so code that waits for the scan would wait forever.
 * This one records them the same way and then reports each path, with a Files Uri when the file exists and
 * null when it doesn't (as the scanner does for a deleted file). The MediaStore stand-in indexes the disk on
 * each query, so nothing else is to be done.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerStandIn extends ShadowMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
        if (paths == null || callback == null) return;
        for (String path : paths) {
            Uri uri = new File(path).exists() ? MediaStore.Files.getContentUri("external") : null;
            callback.onScanCompleted(path, uri);
        }
    }
}
