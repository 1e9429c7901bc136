package app.scan.async;

import com.ellanex.dev.plantidentify.ui.scan.ScanDialog;

/**
 * The object returned by ScanDialogBase.e() must implement this, or the cast in injectIfNeeded
 * throws.
 */
public interface ScanDialogInjector {
    void injectScanDialog(ScanDialog dialog);

    /** The same injection under the name the fragment component (AppComponent) gives it. */
    void inject(ScanDialog dialog);
}
