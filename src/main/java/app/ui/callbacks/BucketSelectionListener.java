/*
 * Callback for picking a Bucket and for selecting or deselecting single UriModel images.
 */
package app.ui.callbacks;

import app.data.Bucket;
import app.data.UriModel;

public interface BucketSelectionListener {
  void onBucketSelected(Bucket bucket);
  
  void onImageSelected(UriModel uri);
  
  void onImageDeselected(UriModel uri);
}
