package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.InvalidBoxHeaderException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.audio.mp4.Mp4AtomIdentifier;
import org.jaudiotagger.audio.mp4.Mp4AtomTree;
import org.jaudiotagger.audio.mp4.atom.Mp4BoxHeader;
import org.jaudiotagger.audio.mp4.atom.Mp4MvhdBox;
import org.jaudiotagger.tag.TagException;

/**
 * Stand-in for the device's MediaStore (authority "media"), which Robolectric does not provide.
 * On every query it indexes the real files under the emulated external storage into an in-memory SQLite
 * table with MediaStore's column names, then answers the app's query (projection, selection, arguments,
 * sort order) with real SQL. The collection in the Uri (file, images, video, audio) narrows the rows by
 * media_type. Registered by the start and by the tests (Robolectric.setupContentProvider), never by the
 * app's manifest.
 * The duration of an audio or video file is its length in milliseconds as jaudiotagger reads it from the
 * file's headers (NULL where it can't read it).
 */
public class MediaStoreStandInProvider extends ContentProvider {
    public static final String AUTHORITY = "media";

    private static final int MEDIA_TYPE_NONE = 0;
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_AUDIO = 2;
    private static final int MEDIA_TYPE_VIDEO = 3;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                + " duration INTEGER, bucket_display_name TEXT, media_type INTEGER)");
        File root = Environment.getExternalStorageDirectory();
        List<File> files = new ArrayList<>();
        collect(root, files);
        for (File f : files) {
            ContentValues v = new ContentValues();
            String mime = mimeOf(f);
            int type = mediaType(mime);
            long seconds = f.lastModified() / 1000;
            v.put("_data", f.getAbsolutePath());
            v.put("_display_name", f.getName());
            v.put("mime_type", mime);
            v.put("_size", f.isDirectory() ? 0 : f.length());
            v.put("date_added", seconds);
            v.put("date_modified", seconds);
            if (type == MEDIA_TYPE_AUDIO) v.put("duration", audioLengthMillis(f));
            if (type == MEDIA_TYPE_VIDEO) v.put("duration", videoLengthMillis(f));
            v.put("bucket_display_name", f.getParentFile() == null ? "" : f.getParentFile().getName());
            v.put("media_type", type);
            db.insert("files", null, v);
        }
        String where = collectionFilter(uri);
        if (selection != null && !selection.trim().isEmpty()) {
            where = where == null ? "(" + selection + ")" : where + " AND (" + selection + ")";
        }
        return db.query("files", projection, where, selectionArgs, null, null, sortOrder);
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            out.add(c);
            if (c.isDirectory()) collect(c, out);
        }
    }

    private static String mimeOf(File f) {
        if (f.isDirectory()) return null;
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private static int mediaType(String mime) {
        if (mime == null) return MEDIA_TYPE_NONE;
        if (mime.startsWith("image/")) return MEDIA_TYPE_IMAGE;
        if (mime.startsWith("audio/")) return MEDIA_TYPE_AUDIO;
        if (mime.startsWith("video/")) return MEDIA_TYPE_VIDEO;
        return MEDIA_TYPE_NONE;
    }

    /** An audio file's length in milliseconds from its headers (jaudiotagger), or null for a file it can't read. */
    private static Long audioLengthMillis(File f) {
        try {
            return Math.round(AudioFileIO.read(f).getAudioHeader().getPreciseTrackLength() * 1000);
        } catch (CannotReadException | IOException | TagException | ReadOnlyFileException | InvalidAudioFrameException
                | InvalidBoxHeaderException e) {
            return null;
        }
    }

    /**
     * A video's length in milliseconds from its MP4/QuickTime movie header (mvhd), read through jaudiotagger's
     * MP4 atom tree (its AudioFileIO turns video away), or null for a file it can't read.
     */
    private static Long videoLengthMillis(File f) {
        try (SeekableByteChannel channel = Files.newByteChannel(f.toPath())) {
            ByteBuffer moov = new Mp4AtomTree(channel, false).getMoovBuffer();
            Mp4BoxHeader mvhd = Mp4BoxHeader.seekWithinLevel(moov, Mp4AtomIdentifier.MVHD.getFieldName());
            return mvhd == null ? null : Math.round(new Mp4MvhdBox(mvhd, moov.slice()).getPreciseLength() * 1000);
        } catch (CannotReadException | IOException | InvalidBoxHeaderException e) {
            return null;
        }
    }

    /** content://media/external/images/media → images only; …/file → every file. */
    private static String collectionFilter(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.contains("images")) return "media_type = " + MEDIA_TYPE_IMAGE;
        if (segments.contains("video")) return "media_type = " + MEDIA_TYPE_VIDEO;
        if (segments.contains("audio")) return "media_type = " + MEDIA_TYPE_AUDIO;
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
