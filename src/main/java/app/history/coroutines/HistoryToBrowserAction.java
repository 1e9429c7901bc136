/*
 * Navigation action from history to a browser screen that carries one url. a() packs the url into
 * a Bundle under the key "url", and b() gives the action's resource id. Equality and hashing
 * depend only on the url.
 */
package app.history.coroutines;

import android.os.Bundle;

import com.ellanex.dev.plantidentify.R;

import i.w.l_2;

import m.r.b.j_2;

import app.util.TextHelper;

public final class HistoryToBrowserAction implements l_2 {
    public final String url;

    public HistoryToBrowserAction(String url) {
        this.url = url;
    }

    @Override
    public Bundle a() {
        Bundle result = new Bundle();
        result.putString("url", url);
        return result;
    }

    @Override
    public int b() {
        // The id is the same for every instance; only the bundle differs.
        return R.id.action_historyFragment_to_browserFragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryToBrowserAction)) return false;
        HistoryToBrowserAction o = (HistoryToBrowserAction) other;
        if (!j_2.a(url, o.url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null url hashes to 0, so two actions without a url get the same hash.
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder result = TextHelper.newBuilderWith("ActionHistoryFragmentToBrowserFragment(url=");
        return TextHelper.appendAndBuild(result, url, ")");
    }
}
