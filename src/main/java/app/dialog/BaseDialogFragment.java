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

import androidx.databinding.ViewDataBinding;

import i.p.b.l_2;

import m.r.b.j_2;

public abstract class BaseDialogFragment<BD extends ViewDataBinding> extends l_2 {

    public BD binding;


    public abstract int getLayoutId();


    /**
     * Defaults to true; the value is copied into h0 and applied to the dialog in v0.
     */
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
    public Dialog R0(Bundle savedInstanceSate) {
        // Back presses on this dialog go to onBackPressedCallback instead of dismissing it.
        return new DismissAwareDialog(this, D0(), g0);
    }


    @Override
    public View e0(LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState) {

        j_2.e(inflater, "inflater");
        this.binding = (BD) i.n.d.c(inflater, getLayoutId(), container, false);
        // On Android, requestFeature must come before content is added to the window, which is why
        // this runs while the view is still being created.
        if (m0 != null && m0.getWindow() != null) {

            final Window window = m0.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT)
                );
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.c;
    }


    @Override
    public void v0(final View view, Bundle savedInstanceState) {
        j_2.e(view, "view");

        h0 = isCancellableOnTouch();

        if (m0 != null) m0.setCancelable(h0);
        onDialogReady();
    }


    @Override
    public void g0() {
        super.g0();
    }


    public final class DismissAwareDialog extends Dialog {
        public final BaseDialogFragment owner;

        public DismissAwareDialog(final BaseDialogFragment owner,
                                  final Context context,
                                  final int theme) {
            super(context, theme);
            this.owner = owner;
        }

        @Override
        public void onBackPressed() {
            // super.onBackPressed() is not called, so the dialog stays open unless the callback
            // closes it.
            owner.onBackPressedCallback();
        }
    }
}
