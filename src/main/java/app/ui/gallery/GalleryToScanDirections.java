/*
 * Navigation action from the gallery to the scan dialog. It carries a preview flag and a uri
 * string under the keys preview and uri. The no-argument constructor gives preview false and an
 * empty uri. Equality and the hash code both cover both fields.
 */
package app.ui.gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.util.TextHelper;

import com.ellanex.dev.plantidentify.R;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryToScanDirections implements NavDirections {
    /**
     * Passed as the "preview" argument.
     */
    public final boolean preview;

    /**
     * Photo uri, passed as the "uri" argument.
     */
    public final String uri;

    public GalleryToScanDirections(boolean preview, @NonNull String uri) {
        this.preview = preview;
        this.uri = uri;
    }

    public GalleryToScanDirections() {
        // Defaults to preview false and an empty, non-null uri.
        this(false, "");
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        // A fresh Bundle on every call, holding both fields under their argument keys.
        final Bundle bundle = new Bundle();
        bundle.putBoolean("preview", this.preview);
        bundle.putString("uri", this.uri);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_galleryFragment_to_scanDialog;
    }

    @Override
    public boolean equals(Object object) {
        // Both fields must match. The uris are compared null-safely through Intrinsics.areEqual.
        return this == object || object instanceof GalleryToScanDirections && this.preview == ((GalleryToScanDirections) object).preview && Intrinsics.areEqual(this.uri, ((GalleryToScanDirections) object).uri);
    }

    @Override
    public int hashCode() {
        int preview = this.preview ? 1 : 0;
        // The preview flag counts as 1 or 0, is multiplied by 31, and the uri hash is added. For
        // example, preview true with a null uri gives 1 * 31 + 0 = 31.
        return preview * 31 + (this.uri != null ? this.uri.hashCode() : 0);
    }

    @Override
    public String toString() {
        return TextHelper.appendTwoStrings(TextHelper.newBuilderWith("ActionGalleryFragmentToScanDialog(preview=").append(this.preview).append(", uri="), this.uri, ")");
    }
}
