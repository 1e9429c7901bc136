/*
 * Connects the photo preview screen to a PreviewViewModel. The constructor resolves five views by
 * fixed slot, clears their tags, creates three numbered IndexClickListener objects and marks bit
 * 2. The d() pass for bit 2 attaches the listeners and sets the close button's bottom margin and
 * the save button's top margin. Whenever bit 1 or 2 is set, d() also loads the model's photoPath
 * into nameText. onItemClick maps numbers 1 to 3 to scan, edit and close task objects built around
 * the current model.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.AlphaImageView;
import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel;

import app.common.util.prefs.AppPrefs;
import app.ui.listener.IndexClickListener;
import app.preview.tasks.PreviewCloseTask;
import app.preview.tasks.PreviewEditTask;
import app.preview.tasks.PreviewScanPlantTask;

public class PreviewBinding extends AbstractPreviewBinding implements IndexClickListener.ItemClickCallback {
    /**
     * Bit 1 means the view model changed and bit 2 the first bind is pending. Unlike the other
     * screens, bit 1 has view work here: it reloads the photo.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener photoClickListener;
    public final View.OnClickListener saveClickListener;
    public final AppCompatImageView nameText;
    public final RippleImageView photoView;

    public PreviewBinding(i.n.c component, View root) {
        // No id-to-slot table is given here, unlike the other bindings. The private constructor
        // reads slots 0 to 4 by fixed position.
        this(component, root, ViewDataBinding.i(component, root, 5, null));
    }

    private PreviewBinding(i.n.c component, View root, Object[] bindings) {
        // Slot 0 is the root, 4 the close button and 1 the save button. Slots 2 and 3 are kept
        // below as nameText and photoView.
        super(component, root, 0, (ConstraintLayout) bindings[0], (RippleImageView) bindings[4], (AlphaImageView) bindings[1]);
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.saveButton.setTag(null);
        this.nameText = (AppCompatImageView) bindings[2];
        this.nameText.setTag(null);
        this.photoView = (RippleImageView) bindings[3];
        this.photoView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Close is number 3, save is 1 and the photo view is 2. So the save button's click runs
        // PreviewScanPlantTask in onItemClick.
        this.closeClickListener = new IndexClickListener(this, 3);
        this.saveClickListener = new IndexClickListener(this, 1);
        this.photoClickListener = new IndexClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        k();
    }

    @Override
    public void d() {
        String tmpPhotoPath;

        long veryLong;
        synchronized (this) {
            // Flags are read and cleared under one lock so a bit set by a concurrent setViewModel
            // is kept for the next pass.
            veryLong = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PreviewViewModel cVM = this.viewModel;
        tmpPhotoPath = null;
        // The path is read only when bit 1 or 2 is set and a model exists. A pass with flags 2 and
        // no model yet leaves tmpPhotoPath null, and loadImage below still runs with null.
        if ((3L & veryLong) != 0 && cVM != null) {

            tmpPhotoPath = cVM.photoPath;

        }

        if ((veryLong & 2L) != 0) {
            AppPrefs.setOnClick(this.closeButton, this.closeClickListener);
            // Dimensions are fetched by getDimension as float pixel values and applied once,
            // together with the listeners.
            AppPrefs.setMarginBottom(this.closeButton, this.closeButton.getResources().getDimension(R.dimen._1sdp));
            AppPrefs.setOnClick(this.saveButton, this.saveClickListener);
            AppPrefs.setMarginTop(this.saveButton, this.saveButton.getResources().getDimension(R.dimen._16sdp));
            AppPrefs.setOnClick(this.photoView, this.photoClickListener);
        }

        // Uses the same mask as the read above, so setting a new model (flags 1) reloads the
        // image. If that model is null, null is passed.
        if ((veryLong & 3L) != 0) {
            AppPrefs.loadImage(this.nameText, tmpPhotoPath);
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean l(int variableId, Object variable) {
        // Only variable id 5 is accepted. Other ids return false without changing state.
        if (5 == variableId) {
            setViewModel((PreviewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PreviewViewModel cViewModel) {

        this.viewModel = cViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        b(5);
        k();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The model is read when the click arrives, and a null model makes the click do nothing.
        switch (index) {
            case 1:
                final PreviewViewModel cvm1 = this.viewModel;
                if (cvm1 != null) {
                    k.a.a.c.a_2.R(i.k.b.e.C(cvm1), null, null, new PreviewScanPlantTask(cvm1, null), 3, null);
                }
                break;
            case 2:
                final PreviewViewModel cvm2 = this.viewModel;
                if (cvm2 != null) {
                    k.a.a.c.a_2.R(i.k.b.e.C(cvm2), null, null, new PreviewEditTask(cvm2, null), 3, null);
                }
                break;
            case 3:
                final PreviewViewModel cvm3 = this.viewModel;
                if (cvm3 != null) {
                    k.a.a.c.a_2.R(i.k.b.e.C(cvm3), null, null, new PreviewCloseTask(cvm3, null), 3, null);
                }
                break;
        }
    }
}
