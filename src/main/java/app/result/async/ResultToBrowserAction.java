/*
 * Navigation action from the result screen to the browser screen carrying a url string. a() puts
 * it under "url", and b() returns the browser action id.
 */
package app.result.async;

import android.os.Bundle;

import com.ellanex.dev.plantidentify.R;

import i.w.l_2;

import m.r.b.j_2;

import app.util.TextHelper;

public final class ResultToBrowserAction implements l_2 {

    public final String url;

    /**
     * Stores url as given, with no check, so it may be null; hashCode then returns 0 and a() puts
     * null under "url".
     */
    public ResultToBrowserAction(String url) {
        this.url = url;
    }

    @Override
    public Bundle a() {
        Bundle result = new Bundle();
        result.putString("url", this.url);
        return result;
    }

    @Override
    public int b() {
        return R.id.action_resultFragment_to_browserFragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Distinct instances are equal only when other is a ResultToBrowserAction and j_2.a
            // accepts both url values.
            if (!(other instanceof ResultToBrowserAction && j_2.a(this.url, ((ResultToBrowserAction) other).url))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.url;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return TextHelper.appendTwoStrings(TextHelper.newBuilderWith("ActionResultFragmentToBrowserFragment(url="), this.url, ")");
    }
}
