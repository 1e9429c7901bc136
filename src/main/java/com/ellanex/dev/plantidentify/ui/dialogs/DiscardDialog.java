/*
 * Confirmation dialog that cannot be cancelled by an outside touch. Its dismiss path posts a
 * discard_edit value of true and then leaves; the rated path and the back press only leave.
 */
package com.ellanex.dev.plantidentify.ui.dialogs;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ellanex.dev.plantidentify.R;

import app.ui.binding.ConfirmDialogBinding;
import app.ui.dialogs.BaseDiscardDialogFragment;
import app.ui.dialogs.RateDialogCallback;

import androidx.navigation.NavDestination;

/**
 * Discard dialog.
 * Confirms discarding the changes made in the edited fragment and reports
 * the choice through the "discard_request" fragment result.
 */
public final class DiscardDialog extends BaseDiscardDialogFragment implements RateDialogCallback
{
    @Override public int getLayoutId() { return R.layout.dialog_discard; }
    @Override public void onBackPressedCallback() { navigateBackFromDialog(); }
    @Override public boolean isCancellableOnTouch() { return false; }

    @Override
    public void onDialogReady()
    {
        ((ConfirmDialogBinding) getBinding()).setDialogViewModel(this);
    }

    @Override
    public void onRated() { navigateBackFromDialog(); }

    @Override
    public void onDismissed()
    {
        // A Bundle with one Boolean entry, discard_edit = true, built by i.k.b.e.d from a
        // one-element Pair array.
        Bundle res = i.k.b.e.d(new kotlin.Pair[]{new kotlin.Pair<>("discard_edit", Boolean.TRUE)});
        // The result is posted before the back-stack pop below.
        i.k.b.e.L(this, "discard_request", res);
        navigateBackFromDialog();
    }

    public final void navigateBackFromDialog()
    {
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        // Pops only while the current destination is discardDialog, so a repeat call after the
        // dialog has already left, or a call from any other destination, pops nothing.
        if (destination != null && destination.getId() == R.id.discardDialog)
        {
            NavHostFragment.findNavController(this).popBackStack();
        }
    }
}
