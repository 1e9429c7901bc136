/*
 * Holds the thumbnail image, icon and title views of one bucket row, plus two public slots for the
 * row's Bucket and a BucketSelectionListener; this class declares no setters for those two fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import i.n.ViewDataBinding;

import app.data.Bucket;
import app.ui.callbacks.BucketSelectionListener;

/**
 * A binding for a bucket item
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

  public final AppCompatImageView imageThumb;

  public final AppCompatImageView iconView;

  public final TextView textTitle;

  public Bucket itemViewModel;

  public BucketSelectionListener itemData;

  public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageThumb, AppCompatImageView iconView, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumb = imageThumb;
    this.iconView = iconView;
    this.textTitle = textTitle;
  }
}
