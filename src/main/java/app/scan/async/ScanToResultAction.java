/*
 * Navigation action from the scan dialog to the result screen carrying one uri. a() puts it under
 * "uri", and b() returns the result action id.
 */
package app.scan.async;

import android.os.Bundle;

import com.ellanex.dev.plantidentify.R;

import i.w.l_2;

import m.r.b.j_2;

import app.util.TextHelper;

public final class ScanToResultAction implements l_2 {

    public final String uri;

    /**
     * The parameter is named pathPhoto but is checked under the label "uri" and stored in uri.
     */
    public ScanToResultAction(String pathPhoto) {
        j_2.e(pathPhoto, "uri");
        this.uri = pathPhoto;
    }

    @Override
    public Bundle a() {
        Bundle result = new Bundle();
        result.putString("uri", this.uri);
        return result;
    }

    @Override
    public int b() {
        return R.id.action_scanDialog_to_resultFragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Distinct instances are equal only when other is a ScanToResultAction and j_2.a
            // accepts both uri values.
            if (!(other instanceof ScanToResultAction && j_2.a(this.uri, ((ScanToResultAction) other).uri))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.uri;
        // Hashes uri alone, in step with equals; null gives 0.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return TextHelper.appendTwoStrings(TextHelper.newBuilderWith("ActionScanDialogToResultFragment(uri="), this.uri, ")");
    }
}
