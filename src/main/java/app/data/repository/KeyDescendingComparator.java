/*
 * Casts both items to UriModel and passes b's date before a's to k.a.a.c.a_2.w, returning its
 * result unchanged.
 */
package app.data.repository;

import app.data.UriModel;

import java.util.Comparator;

public final class KeyDescendingComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {

        int result = k.a.a.c.a_2.w(((UriModel)b).date, ((UriModel)a).date);
        return result;
    }
}
