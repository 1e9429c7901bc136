package app.ui.home;

import android.widget.ImageView;

import j.c.a.h_2;

/**
 * Runs a one-off image load into imageView for the given source.
 */
public final class ImageLoadRunnable implements Runnable {

  public final Object source;
  public final ImageView imageView;

  public ImageLoadRunnable(ImageView imageView, Object source) {
    this.imageView = imageView;
    this.source = source;
  }

  @Override
  public final void run() {
    h_2 requestBuilder;
    // A view not yet laid out reports 0 width or height, so its size is passed only when both are
    // positive.
    if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
      requestBuilder = (h_2) j.c.a.b.e(imageView).n(source)
        .j(imageView.getWidth(), imageView.getHeight());
    } else {
      requestBuilder = j.c.a.b.e(imageView).n(source);
    }
    requestBuilder.E(0.1f).B(imageView);
  }
}
