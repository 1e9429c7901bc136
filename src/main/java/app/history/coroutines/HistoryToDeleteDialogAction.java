/*
 * Navigation action from history to a delete dialog that carries an array of plant models. a()
 * stores the array in a Bundle as parcelables under "history", and b() returns the dialog action's
 * resource id. equals, hashCode and toString depend only on that array.
 */
package app.history.coroutines;

import android.os.Bundle;

import com.ellanex.dev.plantidentify.R;

import java.util.Arrays;

import i.w.l_2;

import m.r.b.j_2;

import app.data.PlantModel;
import app.util.TextHelper;

public final class HistoryToDeleteDialogAction implements l_2 {
    public final PlantModel[] history;

    public HistoryToDeleteDialogAction(PlantModel[] history) {
        this.history = history;
    }

    @Override
    public Bundle a() {
        Bundle result = new Bundle();
        result.putParcelableArray("history", history);
        return result;
    }

    @Override
    public int b() {
        return R.id.action_historyFragment_to_deleteDialog;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryToDeleteDialogAction)) return false;
        HistoryToDeleteDialogAction o = (HistoryToDeleteDialogAction) other;
        if (!j_2.a(this.history, o.history)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode uses element contents, so two separate arrays holding equal models in
        // the same order hash alike; a null array gives 0.
        return history != null ? Arrays.hashCode(history) : 0;
    }

    @Override
    public String toString() {
        StringBuilder result = TextHelper.newBuilderWith("ActionHistoryFragmentToDeleteDialog(history=");
        // Arrays.toString lists each element's toString inside brackets, or gives "null" for a
        // null array.
        return TextHelper.appendAndBuild(result, Arrays.toString(history), ")");
    }
}
