package j.b.a.h;

import android.app.Application;

/** Short name of the app's base Application view model, app.base.arch.viewmodel.BaseAndroidViewModel. */
public abstract class a_2 extends app.base.arch.viewmodel.BaseAndroidViewModel {
    public a_2(Application application) {
        super(application);
    }
}
