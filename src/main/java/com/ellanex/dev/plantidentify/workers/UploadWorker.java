package com.ellanex.dev.plantidentify.workers;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.Pair;

import okhttp3.RequestBody;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.ByteString;

import org.json.JSONObject;

public final class UploadWorker extends Worker {
  // upload endpoint in encoded form, decoded before use
  public final String endpointUrl;

  @Override
  public ListenableWorker.Result doWork() {
    // endpointUrl is passed through j.e.b.d.a_2.z on every run, and the result is used as the
    // request URL.
    String endpoint = j.e.b.d.a_2.z(this.endpointUrl);
    ListenableWorker.Result result = null;
    Boolean isContentUri = Boolean.FALSE;
    File file = null;
    Data outputData = null;

    try {
      String uriPhoto = this.getInputData().getString("scan_plant");
      // A missing or empty input fails the work without any network call.
      if (uriPhoto != null && uriPhoto.length() != 0) {
        isContentUri = uriPhoto.startsWith("content://");

        String filePath;
        if (isContentUri) {
          Context context = this.getApplicationContext();
          filePath = this.copyToCache(context, uriPhoto);
        } else {
          Uri parsedUri = Uri.parse(uriPhoto);
          String uriPath = parsedUri.getPath();
          filePath = new File(uriPath).getAbsolutePath();
        }
        file = new File(filePath);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        MediaType mediaType = MediaType.get("image/*");
        builder.addFormDataPart("file", filePath, RequestBody.create(file, mediaType));
        MultipartBody body = builder.build();
        if (body.size() != 0) {
          Request.Builder requestBuilder = new Request.Builder();
          requestBuilder.url(endpoint);
          requestBuilder.method("POST", body);
          Request request = requestBuilder.build();
          Call call = new OkHttpClient().newCall(request);
          Response response = call.execute();
          // A non-2xx status or a missing body fails the work. string() reads the body and closes
          // it. A reply without an id makes JSONObject.get throw, and the catch turns that into a
          // failure.
          if (response.isSuccessful() && response.body() != null) {
            ResponseBody responseContent = response.body();
            String responseBody = responseContent.string();
            Object uploadId = new JSONObject(responseBody).get("id");

            if (isContentUri) {
              file.delete();
            }

            // The output holds a single key, id_upload, which carries the id value as parsed from
            // the JSON.
            Pair[] pairs = new Pair[1];
            pairs[0] = new Pair("id_upload", uploadId);
            Data.Builder dataBuilder = new Data.Builder();
            int index = 0;
            int count = pairs.length;
            while (index < count) {
              Pair pair = pairs[index];
              ++index;
              String key = (String) pair.getFirst();
              Object value = pair.getSecond();
              dataBuilder.put(key, value);
            }
            outputData = dataBuilder.build();
            result = new ListenableWorker.Result.Success(outputData);

          } else {
            response.close();
            if (isContentUri) {
              file.delete();
            }
            result = new ListenableWorker.Result.Failure();
          }
        } else {
          String message = "Multipart body must have at least one part.".toString();
          throw new IllegalStateException(message);
        }
      } else {
        result = new ListenableWorker.Result.Failure();
      }
    } catch (Exception ex) {
      // Exceptions from resolving the file, from the network or from the JSON all end here. file
      // is still null if the failure came before it was created.
      if (isContentUri) {
        if (file != null) {
          file.delete();
        }
      }
      result = new ListenableWorker.Result.Failure();
    }
    return result;
  }

  public UploadWorker(Context ctx, WorkerParameters params) {
    super(ctx, params);
    this.endpointUrl = "68747470733A2F2F6170692E706C616E746E65742E6F72672F76312F696D61676573";
  }

  /**
   * Copies the content behind the given uri into the app's data directory.
   * Returns the absolute path of the copy, or an empty string when the content
   * cannot be opened or copying it fails.
   */
  public final String copyToCache(Context context, String uri) throws IOException {
    ContentResolver contentResolver = context.getContentResolver();
    if (contentResolver != null) {
      String path
        = context.getApplicationInfo().dataDir + File.separator
        + System.currentTimeMillis() + ".jpg";

      File file = new File(path);
      Uri parsedUri = Uri.parse(uri);
      Uri uriPhoto = parsedUri;
      // openInputStream throws when the URI cannot be opened. That exception leaves this method
      // and reaches the catch in doWork.
      InputStream inputStream = contentResolver.openInputStream(uriPhoto);
      if (inputStream != null) {
        InputStream input = inputStream;
        FileOutputStream output;
        try {
          output = new FileOutputStream(file);
        } catch (IOException e) {
          input.close();
          throw e;
        }

        try {
          //copy file from input to output
          byte[] buffer = new byte[1024];
          int byteRead;

          // Copies in 1 KB chunks until read returns -1 (or 0). A failure mid-copy deletes the
          // partial file and returns the empty string, while finally still closes both streams.
          while ((byteRead = input.read(buffer)) > 0) {
            output.write(buffer, 0, byteRead);
          }
        } catch (Exception e) {
          file.delete();
          return "";
        } finally {
          //close all streams
          input.close();
          output.close();
        }
        String cachedPath = file.getAbsolutePath();
        path = cachedPath;
        return path;
      }
    }
    return "";
  }
}
