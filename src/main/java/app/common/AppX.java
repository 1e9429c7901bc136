package app.common;

import app.util.ToastUtils;

/**
 * The shared toast holder under the name BaseFragment uses: AppX.toast is ToastUtils.toast.
 */
public final class AppX extends ToastUtils {
}
