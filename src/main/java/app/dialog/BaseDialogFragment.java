/*
 * Base dialog fragment that shows a data-binding layout in a dialog with a transparent, untitled
 * window. onCreateDialog supplies a DismissAwareDialog that routes back presses to
 * onBackPressedCallback, onCreateView inflates getLayoutId() into binding, and onViewCreated
 * passes isCancellableOnTouch() to setCancelable before calling onDialogReady, so binding is
 * already set when subclasses see that hook.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import m.r.b.j_2;

public abstract class BaseDialogFragment<BD extends ViewDataBinding> extends DialogFragment {

    public BD binding;


    public abstract int getLayoutId();


    public boolean isCancellableOnTouch() {
        return true;
    }


    public final BD getBinding() {
        return binding;
    }


    public void onDialogReady() {

    }


    public void onBackPressedCallback() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceSate) {
        // Passing getTheme() lets a style set with setStyle reach the dialog.
        return new DismissAwareDialog(this, requireContext(), getTheme());
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState) {

        j_2.e(inflater, "inflater");
        this.binding = (BD) DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {

            final Window window = getDialog().getWindow();
            if (window != null) {
                // A transparent window background lets the inflated layout's own background show
                // through.
                window.setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT)
                );
                // requestFeature works only before the dialog's content is set, which
                // DialogFragment does after onCreateView returns.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        j_2.e(view, "view");

        setCancelable(isCancellableOnTouch());

        onDialogReady();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public final class DismissAwareDialog extends Dialog {
        public final BaseDialogFragment owner;

        public DismissAwareDialog(final BaseDialogFragment owner,
                                  final Context context,
                                  final int theme) {
            super(context, theme);
            this.owner = owner;
        }

        /**
         * No super call, so the back key does not dismiss the dialog on its own; the owner's
         * callback decides what happens.
         */
        @Override
        public void onBackPressed() {
            owner.onBackPressedCallback();
        }
    }
}
