package app.camera;

import com.ellanex.dev.plantidentify.ui.camera.CameraFragment;

/**
 * Implemented by the object CameraFragmentBase.e() returns, which injectIfNeeded casts to this
 * type.
 */
public interface CameraInjector {
  void inject(CameraFragment fragment);
}
