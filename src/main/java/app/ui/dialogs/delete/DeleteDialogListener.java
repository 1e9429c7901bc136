/*
 * Interface through which BaseDeleteDialogFragment passes its DeleteDialog to the component on
 * first attach.
 */
package app.ui.dialogs.delete;

import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteDialog;

public interface DeleteDialogListener {
    void confirmDelete(DeleteDialog deleteDialog);
}
