/*
 * Navigation action from the gallery to the crop screen. It carries a single photo uri string
 * under the key uri_photo and compares by that string.
 */
package app.ui.gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.util.TextHelper;

import com.ellanex.dev.plantidentify.R;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryToCropDirections implements NavDirections {

    /**
     * Uri of the photo, passed as the "uri_photo" argument.
     */
    public final String uriPhoto;

    public GalleryToCropDirections(@NonNull String uriPhoto) {
        this.uriPhoto = uriPhoto;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        // Builds a new Bundle on each call, so a caller can change it without affecting this
        // object.
        final Bundle bundle = new Bundle();
        bundle.putString("uri_photo", uriPhoto);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_galleryFragment_to_cropFragment;
    }

    @Override
    public boolean equals(Object object) {
        // Value equality on the uri alone. Intrinsics.areEqual also treats two null uris as equal.
        return this == object || object instanceof GalleryToCropDirections && Intrinsics.areEqual(uriPhoto, ((GalleryToCropDirections) object).uriPhoto);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null uri, which is consistent with equals treating two null uris as
        // equal.
        return uriPhoto != null ? uriPhoto.hashCode() : 0;
    }

    @Override
    public String toString() {
        return TextHelper.appendTwoStrings(TextHelper.newBuilderWith("ActionGalleryFragmentToCropFragment(uriPhoto="), uriPhoto, ")");
    }
}
