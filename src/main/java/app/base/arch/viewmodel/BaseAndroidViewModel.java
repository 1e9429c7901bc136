package app.base.arch.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the view models that need the Application (WorkManager, content resolver).
 */
public abstract class BaseAndroidViewModel extends AndroidViewModel {
    public BaseAndroidViewModel(Application application) {
        super(application);
    }
}
