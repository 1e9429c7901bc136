/*
 * Forwards each content change notification to a Kotlin one-argument function, passing the
 * selfChange flag. The handler given to the constructor is passed on to ContentObserver.
 */
package app.ui.gallery;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.jvm.functions.Function1;

public final class GalleryContentObserver extends ContentObserver {
    public final Function1 listener;

    public GalleryContentObserver(Function1 listener, Handler handler) {
        super(handler);
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.listener.invoke(selfChange);
    }
}
