package app.di.ui.dialogs.delete;

import app.ui.dialogs.delete.DeleteDialogListener;

import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteDialog;

/**
 * The delete dialog's injector under the name the fragment component implements: AppComponent
 * names the injection inject(DeleteDialog), the dialog calls it confirmDelete.
 */
public interface DeleteDialogInjector extends DeleteDialogListener {
    void inject(DeleteDialog deleteDialog);

    @Override
    default void confirmDelete(DeleteDialog deleteDialog) {
        inject(deleteDialog);
    }
}
