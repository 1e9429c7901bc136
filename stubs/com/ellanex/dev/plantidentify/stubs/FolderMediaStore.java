// Stand-in for the device's media store (authority "media", MediaStore.Images), which only the
// host system provides: a content provider over a folder of images. Every *.jpg/*.jpeg/*.png under
// the folder is one image row; its bucket is the name of the folder it lies in. The folder is the
// system property "plantidentify.media.dir", else the shared Pictures folder. Register it under
// the authority "media" (the launch harness and tests do, with Robolectric.setupContentProvider).
package com.ellanex.dev.plantidentify.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FolderMediaStore extends ContentProvider {
    public static final String DIR_PROPERTY = "plantidentify.media.dir";

    private static final Pattern TERM = Pattern.compile("\\s*(\\w+)\\s*=\\s*\\?\\s*");

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The folder the images are read from. */
    public static File root() {
        String dir = System.getProperty(DIR_PROPERTY);
        return dir != null && !dir.isEmpty()
                ? new File(dir)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection gives only these seven columns here, whereas the platform media store
        // returns every column of its table.
        String[] columns = projection != null ? projection
                : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATA};
        // no thumbnail rows (MediaStore.Images.Thumbnails): callers then open the image itself
        List<File> files = uri.getPathSegments().contains("thumbnails") ? new ArrayList<>() : images();
        // A uri with more than three path segments is read as a single row whose last segment is
        // the id, as in the platform, but ids here are the path hashes from id(), not the store's
        // row ids.
        String single = uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : null;
        List<File> rows = new ArrayList<>();
        for (File file : files) {
            if ((single == null || single.equals(String.valueOf(id(file)))) && matches(file, selection, selectionArgs)) {
                rows.add(file);
            }
        }
        sort(rows, sortOrder);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : rows) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(file, columns[i]);
            }
            cursor.addRow(row);
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = find(uri);
        return file != null ? mimeType(file) : null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = find(uri);
        if (file == null) {
            throw new FileNotFoundException("No image " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes throw in this stub, whereas the platform media store accepts inserts, updates and
        // deletes from callers with write access.
        throw new UnsupportedOperationException("The folder media store is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The folder media store is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The folder media store is read-only");
    }

    private static List<File> images() {
        List<File> out = new ArrayList<>();
        collect(root(), out);
        return out;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (mimeType(child) != null) {
                out.add(child);
            }
        }
    }

    private static File find(Uri uri) {
        String id = uri.getLastPathSegment();
        for (File file : images()) {
            if (String.valueOf(id(file)).equals(id)) {
                return file;
            }
        }
        return null;
    }

    /** A stable id per path, so a row keeps its uri while the folder changes around it. */
    private static long id(File file) {
        return file.getAbsolutePath().hashCode() & 0x7fffffffL;
    }

    /**
     * Only jpg, jpeg and png names count as images here, while the platform store also lists other
     * image types such as gif and webp.
     */
    private static String mimeType(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        return null;
    }

    private static Object value(File file, String column) {
        switch (column) {
            case MediaStore.Images.Media._ID:
                return id(file);
            case MediaStore.Images.Media.DISPLAY_NAME:
                return file.getName();
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                return file.getParentFile().getName();
            case MediaStore.Images.Media.BUCKET_ID:
                return file.getParentFile().getAbsolutePath().hashCode();
            case MediaStore.Images.Media.DATE_MODIFIED:
            case MediaStore.Images.Media.DATE_ADDED:
                return file.lastModified() / 1000;
            case MediaStore.Images.Media.MIME_TYPE:
                return mimeType(file);
            case MediaStore.Images.Media.SIZE:
                return file.length();
            case MediaStore.Images.Media.DATA:
                return file.getAbsolutePath();
            default:
                return null;
        }
    }

    /** Understands "col =? or col =? ..." and "col =? and ...", the forms the app uses. */
    private static boolean matches(File file, String selection, String[] args) {
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        // Only terms of the form col = ? are accepted, joined all by or or all by and, unlike the
        // SQL where clause the platform takes; a mix of and and or is evaluated wholly as or.
        boolean or = selection.toLowerCase(Locale.ROOT).contains(" or ");
        String[] terms = selection.split("(?i)\\s+(or|and)\\s+");
        boolean result = !or;
        for (int i = 0; i < terms.length; i++) {
            Matcher m = TERM.matcher(terms[i]);
            if (!m.matches() || args == null || i >= args.length) {
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
            Object value = value(file, m.group(1));
            boolean term = value != null && String.valueOf(value).equals(args[i]);
            result = or ? result || term : result && term;
        }
        return result;
    }

    private static void sort(List<File> rows, String sortOrder) {
        if (sortOrder == null || sortOrder.trim().isEmpty()) {
            return;
        }
        String[] parts = sortOrder.trim().split("\\s+");
        Comparator<File> order = Comparator.comparing(file -> String.valueOf(value(file, parts[0])));
        if (MediaStore.Images.Media.DATE_MODIFIED.equals(parts[0]) || MediaStore.Images.Media._ID.equals(parts[0])) {
            order = Comparator.comparingLong(file -> (Long) value(file, parts[0]));
        }
        if (parts.length > 1 && parts[1].equalsIgnoreCase("DESC")) {
            order = order.reversed();
        }
        rows.sort(order);
    }

    /** The content uri of an image file under the folder. */
    public static Uri uriOf(File file) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id(file));
    }
}
