/*
 * Navigation action from the preview screen to the crop screen that carries one photo URI string.
 * a() packs it into a new Bundle under "uri_photo", and b() returns the crop action id.
 */
package app.preview.tasks;

import android.os.Bundle;

import com.ellanex.dev.plantidentify.R;

import i.w.l_2;

import m.r.b.j_2;

import app.util.TextHelper;

public final class PreviewToCropAction implements l_2 {
    public final String uriPhoto;

    public PreviewToCropAction(String uriPhoto) {
        j_2.e(uriPhoto, "uriPhoto");
        this.uriPhoto = uriPhoto;
    }

    @Override
    public Bundle a() {
        Bundle result = new Bundle();
        result.putString("uri_photo", this.uriPhoto);
        return result;
    }

    @Override
    public int b() {
        return R.id.action_previewFragment_to_cropFragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Two distinct instances are equal only when other is a PreviewToCropAction and j_2.a
            // accepts both uriPhoto values.
            if (!(other instanceof PreviewToCropAction && j_2.a(this.uriPhoto, ((PreviewToCropAction) other).uriPhoto))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.uriPhoto;
        // Hashes uriPhoto alone, the one field equals compares; null gives 0.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return TextHelper.appendTwoStrings(TextHelper.newBuilderWith("ActionPreviewFragmentToCropFragment(uriPhoto="), this.uriPhoto, ")");
    }
}
