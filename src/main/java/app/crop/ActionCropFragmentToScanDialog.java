/*
 * Immutable navigation action to the scan dialog that holds a preview flag and a uri string. a()
 * puts them in a Bundle under "preview" and "uri", and b() returns
 * R.id.action_cropFragment_to_scanDialog.
 */
package app.crop;

import android.os.Bundle;

import com.ellanex.dev.plantidentify.R;

import i.w.l_2;

public final class ActionCropFragmentToScanDialog implements l_2 {
    public final boolean preview;
    public final String uri;

    public ActionCropFragmentToScanDialog() {
        this(false, "");
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("preview", this.preview);
        bundle.putString("uri", this.uri);
        return bundle;
    }

    @Override
    public int b() {
        return R.id.action_cropFragment_to_scanDialog;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActionCropFragmentToScanDialog) {
                ActionCropFragmentToScanDialog actionCropFragmentToScanDialog = (ActionCropFragmentToScanDialog) obj;
                // Equal only when the flags match and m.r.b.j_2.a accepts the two uri values.
                if (this.preview == actionCropFragmentToScanDialog.preview && m.r.b.j_2.a(this.uri, actionCropFragmentToScanDialog.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag contributes 31 or 0 and a null uri adds 0, so (true, null) hashes to 31 and
        // (false, null) hashes to 0.
        int result = (this.preview ? 1 : 0) * 31;
        String str = this.uri;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ActionCropFragmentToScanDialog(preview=" + this.preview + ", uri=" + this.uri + ")";
    }

    public ActionCropFragmentToScanDialog(boolean preview, String uri) {
        this.preview = preview;
        this.uri = uri;
    }
}
