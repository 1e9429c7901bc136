/*
 * Interface through which BaseDiscardDialogFragment passes its DiscardDialog to the component on
 * first attach.
 */
package app.ui.dialogs;

import com.ellanex.dev.plantidentify.ui.dialogs.DiscardDialog;

public interface DiscardDialogListener {
    void confirmDiscard(DiscardDialog discardDialog);
}
