/*
 * Requests storage and camera permissions through Dexter and runs the caller's callback once the
 * result counts as granted. Both request methods wrap the activity and the callback in a
 * MultiplePermissionListener. Its onPermissionsChecked chooses between invoking the callback,
 * doing nothing, or showing a dialog that offers the settings screen or exit. Because of
 * onSameThread, Dexter delivers the result on the calling thread.
 */
package app.ads;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.util.SdkCheck;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ellanex.dev.plantidentify.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PermissionManager {
    /**
     * Camera plus both storage permissions, used by requestStoragePermissions.
     */
    public static final List<String> REQUIRED_PERMISSIONS = CollectionsKt.listOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE","android.permission.CAMERA");
    /**
     * Storage permissions only, without camera, used by requestGalleryPermissions.
     */
    public static final List<String> STORAGE_PERMISSIONS = CollectionsKt.listOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");

    /**
     * Holds the activity for dialogs and the callback for the granted case; each request creates
     * its own instance.
     */
    public static final class MultiplePermissionListener implements MultiplePermissionsListener {
        final Activity activity;
        final Function0 onGrant;

        /**
         * Skips any rationale and lets Dexter go on with the system request at once.
         */
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
            if (permissionToken != null) {
                permissionToken.continuePermissionRequest();
            }
        }

        public MultiplePermissionListener(Activity activity, Function0 onGrant) {
            this.activity = activity;
            this.onGrant = onGrant;
        }

        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
            Activity activity = this.activity;
            // A finishing activity gets neither the callback nor a dialog.
            if (!activity.isFinishing()) {
                if (multiplePermissionsReport == null || !multiplePermissionsReport.areAllPermissionsGranted()) {
                    List<PermissionDeniedResponse> denied;
                    // A null report, or one with no denied and no permanently denied permissions,
                    // ends here with neither callback nor dialog.
                    if ((multiplePermissionsReport == null || (denied = multiplePermissionsReport.getDeniedPermissionResponses()) == null || denied.isEmpty())
                            && (multiplePermissionsReport == null || !multiplePermissionsReport.isAnyPermissionPermanentlyDenied())) {
                        return;
                    }
                    // From SDK level 29, as SdkCheck reports it, a denial of only the write
                    // permission is accepted. Below that level, any denial leads to the dialog.
                    if (SdkCheck.isAtLeast(29)) {
                        // A lone denied write permission still counts as granted here
                        if (multiplePermissionsReport.getDeniedPermissionResponses().size() == 1) {
                            if (Intrinsics.areEqual(((PermissionDeniedResponse) multiplePermissionsReport.getDeniedPermissionResponses().get(0)).getPermissionName(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                this.onGrant.invoke();
                                return;
                            }
                        }
                        Activity activity2 = this.activity;
                        Intrinsics.checkNotNullParameter(activity2, "context");
                        // The holder is created empty and passed to the exit listener, then filled
                        // with the dialog returned by show, so that listener can reach the dialog
                        // by the time a button is pressed.
                        Ref.ObjectRef objectRef = new Ref.ObjectRef();
                        objectRef.element = null;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                        builder.setTitle(activity2.getString(R.string.title_dialog_permission));
                        builder.setMessage(activity2.getString(R.string.content_dialog_full_permission));
                        builder.setCancelable(true);
                        // The settings listener takes kind 0 with the activity, while the exit
                        // listener takes kind 1 with the dialog holder.
                        DialogClickListener settingsListener = new DialogClickListener(0, activity2);
                        builder.setPositiveButton("Go to settings", settingsListener);
                        DialogClickListener exitListener = new DialogClickListener(1, objectRef);
                        builder.setNegativeButton("Exit", exitListener);
                        objectRef.element = builder.show();
                        return;
                    }
                    // Below SDK level 29: the same dialog, reached for any denial.
                    Activity activity3 = this.activity;
                    Intrinsics.checkNotNullParameter(activity3, "context");
                    Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
                    objectRef2.element = null;
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(activity3);
                    builder2.setTitle(activity3.getString(R.string.title_dialog_permission));
                    builder2.setMessage(activity3.getString(R.string.content_dialog_full_permission));
                    builder2.setCancelable(true);
                    DialogClickListener settingsListener2 = new DialogClickListener(0, activity3);
                    builder2.setPositiveButton("Go to settings", settingsListener2);
                    DialogClickListener exitListener2 = new DialogClickListener(1, objectRef2);
                    builder2.setNegativeButton("Exit", exitListener2);
                    objectRef2.element = builder2.show();
                    return;
                }
                // Reached only when every requested permission is granted.
                this.onGrant.invoke();
            }
        }
    }

    public static final void requestStoragePermissions(Activity activity, Function0<Unit> onGrant) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onGrant, "onGrant");
        Dexter.withContext(activity).withPermissions(REQUIRED_PERMISSIONS).withListener(new MultiplePermissionListener(activity, onGrant)).onSameThread().check();
    }

    /**
     * The same request for the gallery, which needs only STORAGE_PERMISSIONS.
     */
    public static final void requestGalleryPermissions(Activity activity, Function0<Unit> onGrant) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onGrant, "onGrant");
        Dexter.withContext(activity).withPermissions(STORAGE_PERMISSIONS).withListener(new MultiplePermissionListener(activity, onGrant)).onSameThread().check();
    }
}
