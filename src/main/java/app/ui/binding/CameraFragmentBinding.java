/*
 * Binds the camera screen: the constructor casts views out of the bindings array, and the
 * camera-enabled flag and CameraViewModel are held as variables. Pending changes are kept as bits
 * in mDirtyFlags. The constructor and the setters set bits and call k(). d() then takes and clears
 * the bits under the lock and applies only what they cover: the flash drawable for bit 0 or 2, and
 * the click listeners and radii for bit 2. Each click reaches onItemClick with the fixed id of its
 * IndexClickListener, which reads the view model at that moment and starts one action on it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import i.n.ViewDataBinding;

import com.ellanex.dev.plantidentify.R;

import app.camera.BackClickedAction;
import app.camera.FlashClickedAction;
import app.camera.GalleryClickedAction;
import app.camera.TakePhotoAction;
import app.ui.listener.IndexClickListener;

/**
 * Binds the camera screen. Click ids are 1 for captureButton, 2 for captureButton2, 3 for
 * flashButton and 4 for galleryButton. Each starts an action on the view model, and the field
 * names' digits don't match these ids.
 */
public class CameraFragmentBinding extends CameraBindingBase implements IndexClickListener.ItemClickCallback  {

    /**
     * Only R.id.viewFinder is keyed, to slot 5, which is the slot the constructor casts to
     * PreviewView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewFinder, 5);
    }
    // click listeners
    public final android.view.View.OnClickListener mCallback3;
    /**
     * In d(), mCallback4 (id 1) goes on captureButton, mCallback1 (id 2) on captureButton2,
     * mCallback2 (id 3) on flashButton and mCallback3 (id 4) on galleryButton.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback4;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.baseandroid.baselibrary.widgets.RippleImageView captureButton2;
    public final com.baseandroid.baselibrary.widgets.RippleImageView galleryButton;
    // bit 0: cameraEnabled, bit 1: viewModel, bit 2: click listeners and radii
    public long mDirtyFlags = -1L;

    /**
     * Passes 6, one more than slot 5, the highest slot the private constructor reads.
     */
    public CameraFragmentBinding(i.n.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 6, sViewsWithIds));
    }

    private CameraFragmentBinding(i.n.c bindingComponent, View root,
                                  Object[] bindings) {
        // Slot 3 becomes captureButton, slot 1 flashButton and slot 5 the PreviewView in
        // CameraBindingBase; slots 0, 2 and 4 are cast below to the root layout, captureButton2
        // and galleryButton.
        super(bindingComponent , root, 0
                , (com.baseandroid.baselibrary.widgets.RippleImageView) bindings[3]
                , (com.baseandroid.baselibrary.widgets.AlphaImageView) bindings[1]
                , (androidx.camera.view.PreviewView) bindings[5]
        );
        this.captureButton.setTag(null);
        this.flashButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captureButton2 = (com.baseandroid.baselibrary.widgets.RippleImageView) bindings[2];
        this.captureButton2.setTag(null);
        this.galleryButton = (com.baseandroid.baselibrary.widgets.RippleImageView) bindings[4];
        this.galleryButton.setTag(null);
        // Stores this binding on the root view, so code holding only the root can fetch it with
        // getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        this.mCallback3 = new IndexClickListener(this, 4);
        this.mCallback1 = new IndexClickListener(this, 2);
        this.mCallback2 = new IndexClickListener(this, 3);
        this.mCallback4 = new IndexClickListener(this, 1);
        // The field initializer's -1 is replaced by bit 2 alone. The first d() then attaches
        // listeners and radii, and because mask 0x5 also covers bit 2 it sets the flash drawable
        // too: cameraEnabled is still null, reads as false, and ic_flash_disable is used.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        k();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean l(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setCameraEnabled((java.lang.Boolean) variable);
        }

        else if (5 == variableId) {
            setViewModel((com.ellanex.dev.plantidentify.ui.camera.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraEnabled(java.lang.Boolean CameraEnabled) {
        this.cameraEnabled = CameraEnabled;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        b(1);
        k();
    }

    @Override
    public void setViewModel(com.ellanex.dev.plantidentify.ui.camera.CameraViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        b(5);
        k();
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean cameraEnabled = this.cameraEnabled;
        android.graphics.drawable.Drawable viewModelCameraEnabledAndroidViewViewCaptureButtonGetContextAndroidDrawableIcFlashEnableCaptureButtonGetContextAndroidDrawableIcFlashDisable = null;
        boolean viewModelCameraEnabled = false;

        // Mask 0x5 is bits 0 and 2: the drawable is rebuilt on a cameraEnabled change and on the
        // first pass. For example, TRUE gives ic_flash_enable, while FALSE or null gives
        // ic_flash_disable.
        if ((dirtyFlags & 0x5L) != 0) {
                // read cameraEnabled, null counts as false
                if (cameraEnabled != null) {
                    viewModelCameraEnabled = cameraEnabled;
                }
                // read (cameraEnabled) ? (@drawable/ic_flash_enable) : (@drawable/ic_flash_disable)
            viewModelCameraEnabledAndroidViewViewCaptureButtonGetContextAndroidDrawableIcFlashEnableCaptureButtonGetContextAndroidDrawableIcFlashDisable = viewModelCameraEnabled
                    ? AppCompatResources.getDrawable(captureButton.getContext(), R.drawable.ic_flash_enable)
                    : AppCompatResources.getDrawable(captureButton.getContext(), R.drawable.ic_flash_disable);
        }
        // Bit 2 is set only by the constructor, so this runs on the first pass. Each view is
        // paired with its listener through j.e.b.d.a_2.y0, and captureButton and flashButton also
        // get the _1sdp and _16sdp dimensions.
        if ((dirtyFlags & 0x4L) != 0) {
            j.e.b.d.a_2.y0(this.captureButton, this.mCallback4);
            j.e.b.d.a_2.N0(this.captureButton, this.captureButton.getResources().getDimension(R.dimen._1sdp));
            j.e.b.d.a_2.y0(this.flashButton, this.mCallback2);
            j.e.b.d.a_2.M0(this.flashButton, this.flashButton.getResources().getDimension(R.dimen._16sdp));
            j.e.b.d.a_2.y0(this.captureButton2, this.mCallback1);
            j.e.b.d.a_2.y0(this.galleryButton, this.mCallback3);
        }
        // The drawable is applied to captureButton, not flashButton, in the same 0x5 cases where
        // it was computed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.captureButton.setImageDrawable(viewModelCameraEnabledAndroidViewViewCaptureButtonGetContextAndroidDrawableIcFlashEnableCaptureButtonGetContextAndroidDrawableIcFlashDisable);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, View view) {
        // Each branch copies the view model to a local and does nothing if it is null. Otherwise
        // it builds its action from the model and a null second argument and passes it, with
        // i.k.b.e.C(viewModel) and 3, to k.a.a.c.a_2.R. Id 4 is galleryButton's listener and
        // starts TakePhotoAction.
        if (id == 4) {
            // viewModel
            com.ellanex.dev.plantidentify.ui.camera.CameraViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new TakePhotoAction(viewModel, null), 3, null);
            }
        }
        else if (id == 3) {
            // viewModel
            com.ellanex.dev.plantidentify.ui.camera.CameraViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 3 is flashButton's listener and starts GalleryClickedAction.
                k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new GalleryClickedAction(viewModel, null), 3, null);
            }
        }
        else if (id == 2) {
            // viewModel
            com.ellanex.dev.plantidentify.ui.camera.CameraViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 2 is captureButton2's listener and starts BackClickedAction.
                k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new BackClickedAction(viewModel, null), 3, null);
            }
        }
        else if (id == 1) {
            // viewModel
            com.ellanex.dev.plantidentify.ui.camera.CameraViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 1 is captureButton's listener and starts FlashClickedAction; the same button
                // shows the flash drawable set in d().
                k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new FlashClickedAction(viewModel, null), 3, null);
            }
        }
    }
}
