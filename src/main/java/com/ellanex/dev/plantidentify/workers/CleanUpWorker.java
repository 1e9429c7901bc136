/*
 * Deletes saved .jpg photos from the directory named by the SavePhoto input unless their file URI
 * appears in the History input. Only the direct entries of that directory are checked. The worker
 * reports success even when a deletion fails; only an exception makes it fail.
 */
package com.ellanex.dev.plantidentify.workers;

import android.content.Context;
import android.net.Uri;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class CleanUpWorker extends Worker {
  @Override
  public Result doWork() {
    String savePhotoPath = getInputData().getString("SavePhoto");
    if (savePhotoPath == null) {
      savePhotoPath = "";
    }

    String[] historyArray = getInputData().getStringArray("History");

    List history;
    if (historyArray != null) {
      history = k.a.a.c.a_2.t0(historyArray);
    } else {
      history = new ArrayList();
    }

    Result result;
    try {
      StringBuilder sb;
      File file = new File(savePhotoPath);

      if (file.exists()) {
        // listFiles returns null when the path is not a directory or cannot be read, in which case
        // nothing is deleted.
        File[] entries = file.listFiles();
        if (entries != null) {
          int i = 0;

          for (int j = entries.length; i < j; ++i) {
            File entry = entries[i];
            String name = entry.getName();
            boolean b = name.length() > 0;
            if (b) {
              if (name.endsWith(".jpg")) {
                boolean deleted;
                // photos still referenced by the history are kept
                if (history.isEmpty() || !history.contains(Uri.fromFile(entry).toString())) {
                  sb = new StringBuilder();
                  sb.append("Deleted ");
                  sb.append(name);
                  sb.append(" - ");
                  File ent = entry;
                  deleted = ent.delete();
                  sb.append(deleted);
                  Timber.d(sb.toString());
                }
              }
            }
          }
        }
      }

      result = new ListenableWorker.Result.Success();
    } catch (Exception ex) {
      Timber.e(ex);

      result = new ListenableWorker.Result.Failure();
    }

    return result;
  }

  public CleanUpWorker(Context ctx, WorkerParameters params) {
    super(ctx, params);
  }
}
