/*
 * Declares two no-argument callbacks, onRated and onDismissed, for implementers to receive.
 */
package app.ui.dialogs;

public interface RateDialogCallback {
    void onRated();

    void onDismissed();
}
