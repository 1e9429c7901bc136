package app.di.ui.dialogs;

import app.ui.dialogs.DiscardDialogListener;

import com.ellanex.dev.plantidentify.ui.dialogs.DiscardDialog;

/**
 * The discard dialog's injector under the name the fragment component implements: AppComponent
 * names the injection inject(DiscardDialog), the dialog calls it confirmDiscard.
 */
public interface DiscardDialogInjector extends DiscardDialogListener {
    void inject(DiscardDialog discardDialog);

    @Override
    default void confirmDiscard(DiscardDialog discardDialog) {
        inject(discardDialog);
    }
}
