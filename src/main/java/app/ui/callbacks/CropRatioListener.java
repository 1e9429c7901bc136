/*
 * Callback that receives the CropRatio that was chosen.
 */
package app.ui.callbacks;

import app.data.CropRatio;

public interface CropRatioListener {
  void onCropRatioSelected(CropRatio ratio);
}
