/*
 * Callback that receives the ResultModel that was chosen.
 */
package app.ui.callbacks;

import app.data.ResultModel;

public interface ResultSelectionListener {
  void onResultSelected(ResultModel result);
}
