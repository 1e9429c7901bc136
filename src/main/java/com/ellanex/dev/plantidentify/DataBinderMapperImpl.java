/*
 * Resolves Android data binding requests for this app's layouts. Given a layout resource id and an
 * inflated root view, getDataBinder looks up a case number in layoutIds and builds the matching
 * binding class, after checking that the view's tag names the same layout. getLayoutId goes the
 * other way, turning a tag of the form layout/name_0 into a resource id through reflection on
 * R.layout. convertBrIdToString turns a variable id into its name. layoutIds is filled once in the
 * static block and only read afterwards, and collectDependencies gives the framework one further
 * mapper from the data binding library.
 */
package com.ellanex.dev.plantidentify;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.TextHelper;
import app.ui.binding.NavHostBindingImpl;
import app.ui.binding.OnboardingBindingImpl;
import app.ui.binding.DeleteDialogBindingImpl;
import app.ui.binding.FeedbackCardBinding;
import app.ui.binding.RateDialogBinding;
import app.ui.binding.BrowserBinding;
import app.ui.binding.CameraFragmentBinding;
import app.ui.binding.CropActivityBinding;
import app.ui.binding.GalleryBinding;
import app.ui.binding.HistoryBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.MoreResultBinding;
import app.ui.binding.PreviewBinding;
import app.ui.binding.ResultBindingImpl;
import app.ui.binding.ScanBindingImpl;
import app.ui.binding.SplashBindingImpl;
import app.ui.binding.BucketItemBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.PlantItemBinding;
import app.ui.binding.PlantResultBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
  * Maps each layout resource id to the case number used in getDataBinder.
  */
  public static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Case numbers run from 1 to 21 with none repeated, and each has a case in the switch of
    // getDataBinder. A layout added here needs both an entry and a case, or getDataBinder returns
    // null for it. Zero is never used as a case number because SparseIntArray.get returns 0 for a
    // missing key.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_sub_screen, 2);
    layoutIds.put(R.layout.dialog_delete, 3);
    layoutIds.put(R.layout.dialog_discard, 4);
    layoutIds.put(R.layout.dialog_rate, 5);
    layoutIds.put(R.layout.fragment_browser, 6);
    layoutIds.put(R.layout.fragment_camera, 7);
    layoutIds.put(R.layout.fragment_crop, 8);
    layoutIds.put(R.layout.fragment_gallery, 9);
    layoutIds.put(R.layout.fragment_history, 10);
    layoutIds.put(R.layout.fragment_home, 11);
    layoutIds.put(R.layout.fragment_more_result, 12);
    layoutIds.put(R.layout.fragment_preview, 13);
    layoutIds.put(R.layout.fragment_result, 14);
    layoutIds.put(R.layout.fragment_scan, 15);
    layoutIds.put(R.layout.fragment_splash, 16);
    layoutIds.put(R.layout.item_bucket, 17);
    layoutIds.put(R.layout.item_crop_ratio, 18);
    layoutIds.put(R.layout.item_galley, 19);
    layoutIds.put(R.layout.item_history, 20);
    layoutIds.put(R.layout.item_result, 21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      // The list holds a single mapper, the data binding library's base adapters mapper, returned
      // as this mapper's dependency.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 from the sparse array, so it skips the whole switch and
    // the method returns null instead of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what ties the inflated view to a layout, so a view without one
      // throws before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal means a non-String tag simply fails the match instead of
          // throwing here. For example, a root inflated from fragment_home carries
          // layout/fragment_home_0 and gets a HomeBinding in case 11.
          if ("layout/activity_main_0".equals(tag)) {
            return new NavHostBindingImpl(component, view);
          }
          // A known layout whose tag names something else throws rather than returning null, so
          // this method returns null only for layouts outside layoutIds.
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for activity_main is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_sub_screen_0".equals(tag)) {
            return new OnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for activity_sub_screen is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for dialog_delete is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/dialog_discard_0".equals(tag)) {
            // Class names do not always follow the layout names: dialog_discard builds a
            // FeedbackCardBinding, so match cases by number and tag rather than by class name.
            return new FeedbackCardBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for dialog_discard is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/dialog_rate_0".equals(tag)) {
            return new RateDialogBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for dialog_rate is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/fragment_browser_0".equals(tag)) {
            return new BrowserBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for fragment_browser is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new CameraFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for fragment_camera is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/fragment_crop_0".equals(tag)) {
            return new CropActivityBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for fragment_crop is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new GalleryBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for fragment_gallery is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new HistoryBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for fragment_history is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/fragment_more_result_0".equals(tag)) {
            return new MoreResultBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for fragment_more_result is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new PreviewBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for fragment_preview is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new ResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for fragment_result is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new ScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for fragment_scan is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for fragment_splash is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/item_bucket_0".equals(tag)) {
            return new BucketItemBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for item_bucket is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/item_crop_ratio_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for item_crop_ratio is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/item_galley_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for item_galley is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/item_history_0".equals(tag)) {
            return new PlantItemBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for item_history is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/item_result_0".equals(tag)) {
            return new PlantResultBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concatWithObject("The tag for item_result is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids with no entry in layoutIds, because every table value from 1 to
    // 21 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws, and every
      // other path in this overload returns null, so it never builds a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Tags have the form "layout/<name>_0"; only the layouts mapped above are known.
   */
  @Override
  public int getLayoutId(String tag) {
    // Anything not shaped like layout/<name>_0 returns 0, null included. The prefix and suffix
    // cannot overlap, so a tag that passes is at least 9 characters long and the substring below
    // never gets a negative range.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) strips the 7-character prefix and the _0 suffix, then reads the
      // static int field of that name from R.layout. Example: layout/fragment_home_0 gives
      // fragment_home, whose resource id maps to case 11, so that id is returned.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A real R.layout field that is not in layoutIds still yields 0, which keeps this method in
      // line with what getDataBinder accepts.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // A missing or inaccessible field also counts as an unknown tag, for instance the empty name
      // left by layout/_0.
      return 0;
    }
  }

  /**
   * The variable ids the binding classes use.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The array index is the variable id: 0 is _all and 5 is viewModel, and id 2 gives item.
    String[] names = {"_all", "cameraEnabled", "item", "listener", "backMode", "viewModel"};
    // Negative ids and ids of 6 or more return null instead of indexing past the array.
    return id >= 0 && id < names.length ? names[id] : null;
  }
}
