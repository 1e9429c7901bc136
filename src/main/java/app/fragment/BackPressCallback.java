/*
 * Forwards each back press the dispatcher delivers, while enabled, to the owning fragment's
 * onBackPressedFromActivity.
 */
package app.fragment;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    public final BaseFragment owner;

    public BackPressCallback(final BaseFragment owner, final boolean enabled) {
        super(enabled);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        owner.onBackPressedFromActivity();
    }
}
