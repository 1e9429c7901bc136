/*
 * CropFragmentBase casts its generated component to this type before calling inject.
 */
package app.crop;

import com.ellanex.dev.plantidentify.ui.crop.CropFragment;

public interface CropInjector {
  void inject(CropFragment fragment);
}
