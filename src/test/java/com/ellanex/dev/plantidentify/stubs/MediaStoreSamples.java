// Test-side set-up of the media store stand-in (stubs/.../FolderMediaStore): writes a few plain
// generated pictures into two folders ("Garden", "Plants") under the given directory, points the
// "plantidentify.media.dir" setting at it and registers the provider under the authority "media".
package com.ellanex.dev.plantidentify.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class MediaStoreSamples {
    private MediaStoreSamples() {
    }

    public static void install(File dir) throws IOException {
        write(new File(dir, "Garden/rose.jpg"), Color.rgb(200, 30, 60), 3_000);
        write(new File(dir, "Garden/fern.jpg"), Color.rgb(40, 140, 60), 2_000);
        write(new File(dir, "Plants/cactus.png"), Color.rgb(90, 170, 90), 1_000);
        System.setProperty(FolderMediaStore.DIR_PROPERTY, dir.getAbsolutePath());
        Robolectric.setupContentProvider(FolderMediaStore.class, MediaStore.AUTHORITY);
    }

    private static void write(File file, int color, long modifiedSeconds) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(modifiedSeconds * 1000);
    }
}
