package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.jvm.internal.Ref;

/**
 * The two buttons of PermissionManager's dialog: 0 opens the app's settings page (target: the
 * Activity), 1 dismisses the dialog held in a Ref.ObjectRef that show() fills in afterwards.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final int index;
    private final Object target;

    public DialogClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (index == 0) {
            Activity activity = (Activity) target;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } else {
            Object element = ((Ref.ObjectRef) target).element;
            if (element != null) {
                ((DialogInterface) element).dismiss();
            }
        }
    }
}
