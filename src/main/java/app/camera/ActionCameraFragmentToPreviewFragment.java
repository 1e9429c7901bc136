/*
 * Immutable navigation action that holds one photo path. a() packs the path into a Bundle under
 * "path_photo", and b() gives the action id R.id.action_cameraFragment_to_previewFragment.
 * Equality and hash depend only on pathPhoto.
 */
package app.camera;

import android.os.Bundle;

import com.ellanex.dev.plantidentify.R;

import i.w.l_2;

public final class ActionCameraFragmentToPreviewFragment implements l_2 {
    public final String pathPhoto;

    public ActionCameraFragmentToPreviewFragment() {
        this("");
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString("path_photo", this.pathPhoto);
        return bundle;
    }

    @Override
    public int b() {
        return R.id.action_cameraFragment_to_previewFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActionCameraFragmentToPreviewFragment) {
                // Another instance is equal only when m.r.b.j_2.a accepts the two pathPhoto
                // values.
                if (m.r.b.j_2.a(this.pathPhoto, ((ActionCameraFragmentToPreviewFragment) obj).pathPhoto)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.pathPhoto;
        // A null path hashes to 0, so pathPhoto may be null even though the default constructor
        // passes a string.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "ActionCameraFragmentToPreviewFragment(pathPhoto=" + this.pathPhoto + ")";
    }

    public ActionCameraFragmentToPreviewFragment(String pathPhoto) {
        this.pathPhoto = pathPhoto;
    }
}
