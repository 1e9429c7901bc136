/*
 * Navigation action from the result screen to the more-result screen carrying one uri. a() packs
 * it under "uri", and b() returns that action's id.
 */
package app.result.async;

import android.os.Bundle;

import com.ellanex.dev.plantidentify.R;

import i.w.l_2;

import m.r.b.j_2;

import app.util.TextHelper;

public final class ResultToMoreResultAction implements l_2 {

    public final String uri;

    /**
     * Delegates with an empty uri, so this form goes through the same j_2.e check as the String
     * constructor.
     */
    public ResultToMoreResultAction() {
        this("");
    }

    public ResultToMoreResultAction(String uri) {
        j_2.e(uri, "uri");
       this.uri = uri;
    }

    @Override
    public Bundle a() {
        Bundle result = new Bundle();
        result.putString("uri", this.uri);
        return result;
    }

    @Override
    public int b() {
        return R.id.action_resultFragment_to_moreResultFragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Reached only for distinct objects: equal when other is a ResultToMoreResultAction and
        // j_2.a accepts both uri values.
        if (!(other instanceof ResultToMoreResultAction && j_2.a(this.uri, ((ResultToMoreResultAction) other).uri))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.uri;
        // Matches equals by hashing uri alone, with 0 for null.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return TextHelper.appendTwoStrings(TextHelper.newBuilderWith("ActionResultFragmentToMoreResultFragment(uri="), this.uri, ")");
    }
}
