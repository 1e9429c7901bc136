/*
 * Loads an image from any Glide source into an ImageView when run, requesting a tenth-size
 * thumbnail alongside the full image.
 */
package app.ui.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ImageLoadRunnable implements Runnable {

  public final Object source;
  public final ImageView imageView;

  public ImageLoadRunnable(ImageView imageView, Object source) {
    this.imageView = imageView;
    this.source = source;
  }

  @Override
  public final void run() {
    RequestBuilder requestBuilder;
    // A view that has not been laid out yet reports 0 width or height, so in that case the request
    // keeps Glide's default sizing instead of overriding with 0.
    if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
      requestBuilder = (RequestBuilder) Glide.with(imageView).load(source)
        .override(imageView.getWidth(), imageView.getHeight());
    } else {
      requestBuilder = Glide.with(imageView).load(source);
    }
    requestBuilder.thumbnail(0.1f).into(imageView);
  }
}
