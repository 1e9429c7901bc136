/*
 * Navigation action from the preview screen to the scan dialog, carrying a preview flag and a URI.
 * a() packs them under "preview" and "uri", b() returns the dialog's action id, and equals,
 * hashCode and toString use both fields.
 */
package app.preview.tasks;

import android.os.Bundle;

import com.ellanex.dev.plantidentify.R;

import i.w.l_2;

import m.r.b.j_2;

import app.util.TextHelper;

public final class PreviewToScanAction implements l_2 {
    public final boolean preview;

    public final String uri;

    public PreviewToScanAction(boolean preview, String uri) {
        j_2.e(uri, "uri");
        this.preview = preview;
        this.uri = uri;
    }

    /**
     * No-argument form: preview is false and uri is an empty string, which still passes through
     * the j_2.e check.
     */
    public PreviewToScanAction() {
        this(false, "");
    }

    @Override
    public Bundle a() {
        Bundle result = new Bundle();
        result.putBoolean("preview", this.preview);
        result.putString("uri", this.uri);
        return result;
    }

    @Override
    public int b() {
        return R.id.action_previewFragment_to_scanDialog;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewToScanAction)) {
            return false;
        }
        PreviewToScanAction action = (PreviewToScanAction) other;
        // Both fields must match; the flag is compared first, so j_2.a runs only when the flags
        // agree.
        return this.preview == action.preview && j_2.a(this.uri, action.uri);
    }

    @Override
    public int hashCode() {
        // Combines the fields as flag*31 + uri hash, e.g. preview=true with uri "a" gives 1*31 +
        // 97 = 128, and preview=false with "a" gives 97.
        int valueHash = this.preview ? 1 : 0;
        int result = valueHash * 31;
        String str = this.uri;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
       return TextHelper.appendTwoStrings(TextHelper.newBuilderWith("ActionPreviewFragmentToScanDialog(preview=").append(this.preview).append(", uri="), this.uri, ")");
    }
}
