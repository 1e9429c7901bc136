/*
 * Abstract binding base for a camera layout: keeps the capture button, flash button and preview
 * view it is given, and declares setters a subclass implements for the CameraViewModel and the
 * camera-enabled flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.camera.view.PreviewView;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.AlphaImageView;
import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel;

public abstract class CameraBindingBase extends ViewDataBinding {
    public final RippleImageView captureButton;
    public final AlphaImageView flashButton;
    public final PreviewView previewView;

    public CameraViewModel viewModel;
    /**
     * A boxed Boolean, so it stays null until assigned.
     */
    public Boolean cameraEnabled;

    public CameraBindingBase(Object component, View root, int i, RippleImageView capture, AlphaImageView flash, PreviewView preview) {
        super(component, root, i);
        this.captureButton = capture;
        this.flashButton = flash;
        this.previewView = preview;
    }

    public abstract void setViewModel(CameraViewModel model);

    public abstract void setCameraEnabled(Boolean bool);
}
