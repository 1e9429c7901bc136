/*
 * Abstract base for a result-row binding: it keeps the photo and title views its subclass passes
 * up, plus the row's ResultModel and selection listener, which PlantResultBinding.l() assigns
 * under variable ids 2 and 3.
 */
package app.ui.binding;

import android.view.View;

import i.n.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {

    /**
     * Null until set; PlantResultBinding still hands a null item to the listener on click.
     */
    public app.data.ResultModel item;
    public app.ui.callbacks.ResultSelectionListener listener;
    // views
    public final androidx.appcompat.widget.AppCompatImageView photoView;
    public final android.widget.TextView titleText;

    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView imageView2
            , androidx.appcompat.widget.AppCompatImageView photoView
            , android.widget.TextView tvLabelAccuracy
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.titleText = titleText;
    }
}
