/*
 * Binds a ResultViewModel to the result screen. setViewModel stores the model and sets dirty bit
 * 1, while the constructor sets bit 2 once for the first pass. d() copies and clears the bits
 * under the lock, reads the model's fields, loads the plant image with Glide, fills the three text
 * views and shows buttonRemove only when hasMultiple is true; on the first pass alone it also
 * attaches the three click listeners. Clicks return through onItemClick, which maps each source id
 * to a coroutine class built from the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.AlphaTextView;
import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ui.result.ResultViewModel;

import app.ui.listener.IndexClickListener;
import app.result.async.ResultBackCoroutine;
import app.result.async.ResultSeeMoreCoroutine;
import app.result.async.ResultViewInfoCoroutine;

/**
 * An implement of DataBinding for {@link ResultBinding}
 */
public class ResultBindingImpl extends ResultBinding implements IndexClickListener.ItemClickCallback{


  /**
   * Six views with ids fill slots 8 to 13. Slots 0 to 7 have no entry here, and the count 14
   * passed below covers slots 0 through 13.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 8);
    sViewsWithIds.put(R.id.v_line, 9);
    sViewsWithIds.put(R.id.tv_label_species, 10);
    sViewsWithIds.put(R.id.tv_label_detail, 11);
    sViewsWithIds.put(R.id.text_space, 12);
    sViewsWithIds.put(R.id.layout_no_result, 13);
  }
  // views
  
  public final ConstraintLayout rootLayout;
  // listeners
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;

  /**
   * Bit 1 marks a changed view model and bit 2 the pending first pass.
   */
  public long mDirtyFlags = -1;
  public ResultBindingImpl(i.n.c bindingComponent,
      
      View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 14, sViewsWithIds));
  }

  private ResultBindingImpl(i.n.c bindingComponent, View root, Object[] bindings) {
    // Slot 2 is buttonShare, 4 buttonSave, 1 imagePlant, 6 textCommonName, 7 buttonRemove, 3
    // textScientificName and 5 textFamily; slots 8 to 13 are the views listed in sViewsWithIds.
    super(bindingComponent, root, 0, (Guideline) bindings[8],
         (RippleImageView) bindings[2], (RippleImageView) bindings[4], (AppCompatImageView) bindings[1], (LinearLayout) bindings[13], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[10], (AlphaTextView) bindings[7], (TextView) bindings[3], (TextView) bindings[5], (View) bindings[9]);
    this.buttonShare.setTag(null);
    this.buttonSave.setTag(null);
    this.imagePlant.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textCommonName.setTag(null);
    this.buttonRemove.setTag(null);
    this.textScientificName.setTag(null);
    this.textFamily.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback3 = new IndexClickListener(this, 3);
    mCallback1 = new IndexClickListener(this, 1);
    // In d() these ids pair with buttons: 1 with buttonShare, 2 with buttonSave and 3 with
    // buttonRemove. onItemClick switches on the same numbers.
    mCallback2 = new IndexClickListener(this, 2);
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    k();
  }

  @Override
  public void d() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and resetting under the lock means a setViewModel that arrives during this
      // pass sets bit 1 again and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelFirstImage = null;
    boolean viewModelHasMultiple = false;
    java.lang.String viewModelFirstSubtitle = null;
    com.ellanex.dev.plantidentify.ui.result.ResultViewModel viewModel = this.viewModel;
    java.lang.String viewModelFirstName = null;
    android.net.Uri viewModelUri = null;
    int viewModelHasMultipleViewVISIBLEViewGONE = 0;

    // When viewModel is null, every read is skipped and the defaults stay: uri and the texts are
    // null and hasMultiple is false. So the no-image drawable is shown and buttonRemove is GONE.
    if ((dirtyFlags & 3L) != 0) {
      if (viewModel != null) {
        // read viewModel.hasMultiple
        viewModelHasMultiple = viewModel.hasMultiple;
        // read viewModel.firstSubtitle
        viewModelFirstSubtitle = viewModel.firstSubtitle;
        // read viewModel.firstImage
        viewModelFirstImage = viewModel.firstImage;
        // read viewModel.uri
        viewModelUri = viewModel.uri;
        // read viewModel.firstName
        viewModelFirstName = viewModel.firstName;
      }
      if((dirtyFlags & 3L) != 0) {
        if(viewModelHasMultiple) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }

        // read viewModel.hasMultiple ? View.VISIBLE : View.GONE
        viewModelHasMultipleViewVISIBLEViewGONE = ((viewModelHasMultiple) ? (View.VISIBLE) : (View.GONE));
    }
    // Only the constructor sets bit 2, so the listeners and the remove button's dimension are
    // applied only on the first pass; later passes with flags 1 skip this block.
    if ((dirtyFlags & 2L) != 0) {

      j.e.b.d.a_2.y0(this.buttonShare, mCallback1);
      j.e.b.d.a_2.y0(this.buttonSave, mCallback2);
      j.e.b.d.a_2.y0(this.buttonRemove, mCallback3);
      j.e.b.d.a_2.M0(this.buttonRemove, this.buttonRemove.getResources().getDimension(R.dimen._19sdp));
    }
    // Runs for flags 1 or 2. In the Glide load, skipMemoryCache(true) bypasses Glide's memory
    // cache, thumbnail(0.1F) first shows a copy at a tenth of full size, and PREFER_RGB_565 asks
    // for two bytes per pixel instead of four.
    if ((dirtyFlags & 3L) != 0) {

      // load the image, or the no-image drawable when there is no uri
      com.bumptech.glide.Glide.with(this.imagePlant).load(viewModelUri == null ? Integer.valueOf(R.drawable.ic_no_image) : viewModelUri).skipMemoryCache(true).thumbnail(0.1F)
          .apply(new com.bumptech.glide.request.RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)).into(this.imagePlant);
      i.k.b.e.P(this.textCommonName, viewModelFirstImage);
      // VISIBLE when hasMultiple is true and GONE otherwise, so a hidden remove button takes no
      // layout space.
      this.buttonRemove.setVisibility(viewModelHasMultipleViewVISIBLEViewGONE);
      i.k.b.e.P(this.textScientificName, viewModelFirstName);
      i.k.b.e.P(this.textFamily, viewModelFirstSubtitle);
    }
  }
  @Override
  public boolean f() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean l(int index, Object bindable) {
    boolean variableSet = true;
    // Index 5 is the only variable this binding accepts; any other index returns false and changes
    // nothing.
    if (5 == index) {
      setViewModel((com.ellanex.dev.plantidentify.ui.result.ResultViewModel) bindable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ResultViewModel ViewModel) {
    // The field is written before bit 1 is set, so a pass that sees the bit reads the new model.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    b(5);
    k();
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    com.ellanex.dev.plantidentify.ui.result.ResultViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;


    // Every case repeats the null test, so a click does nothing while there is no view model.
    // Source 1 (buttonShare) runs ResultBackCoroutine, 2 (buttonSave) runs ResultViewInfoCoroutine
    // and 3 (buttonRemove) runs ResultSeeMoreCoroutine; any other id matches no case.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new ResultBackCoroutine(viewModel, null), 3, null);
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new ResultViewInfoCoroutine(viewModel, null), 3, null);
        }
        break;
      }
      case 3: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new ResultSeeMoreCoroutine(viewModel, null), 3, null);
        }
        break;
      }
    }
  }
}
