/*
 * Listener that, for a crop without error, sends a CropPhotoCompleteAction built from
 * CropFragment's view model and the cropped image's Uri to k.a.a.c.a_2.R.
 */
package app.crop;

import android.net.Uri;

import com.ellanex.dev.plantidentify.ui.crop.CropFragment;
import com.ellanex.dev.plantidentify.ui.crop.CropViewModel;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropImageCallback implements CropImageView.OnCropImageCompleteListener {
    public final CropFragment fragment;

    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // A failed crop is ignored.
        if (result.getError() != null) {
            return;
        }
        CropFragment cropFragment2 = fragment;
        CropViewModel viewModel = cropFragment2.getViewModel();
        Uri uri = result.getUri();
        // The Uri comes from the crop result; i.k.b.e.C of the same view model is passed alongside
        // the action.
        k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new CropPhotoCompleteAction(viewModel, uri, null), 3, null);
    }

    public CropImageCallback(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }
}
