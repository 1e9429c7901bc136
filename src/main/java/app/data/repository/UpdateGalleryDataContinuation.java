/*
 * A coroutine body that copies each new bucket's selected flag onto the old bucket whose name
 * j_2.a matches. invoke runs the pass at once for the given completion and never calls create.
 * invokeSuspend runs the same pass when a copy made by create is resumed. Only Bucket objects in
 * oldPlants are changed, and new buckets with no match change nothing.
 */
package app.data.repository;

import java.util.Iterator;
import java.util.List;

import app.data.Bucket;

import m.m_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import m.r.b.j_2;

@m.p.j.a.e(c = "com.ellanex.dev.plantidentify.data.repository.GalleryRepository$updateData$2", f = "GalleryRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdateGalleryDataContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    // The source of the flags, read in order. It must not be null, since the loop iterates it
    // directly.
    public final List newPlants;
    // The list whose buckets are updated in place. When it is null, every pass leaves everything
    // as it was.
    public final List oldPlants;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation)continuation;
        j_2.e(completion, "completion");
        Iterable newItems = this.newPlants;
        Iterable oldItems = this.oldPlants;
        completion.getContext();
        Unit unit = m_2.a;
        k.a.a.c.a_2.o0(unit);

        for (Bucket bucket : (Iterable<Bucket>) newItems) {
            if (oldItems != null) {
                Iterator iterator = oldItems.iterator();

                Object candidate;
                // The search stops at the first name match. When the iterator runs out, candidate
                // is set to null, so nothing is written. For example, with old [rose, fern] and a
                // new fern whose selected is true, only the old fern changes. If two old buckets
                // share a name, only the first is updated.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                } while(!j_2.a(((Bucket)candidate).name, bucket.name));
                Bucket match = (Bucket)candidate;
                if (match != null) {
                    match.selected = bucket.selected;
                }
            }

        }

        return unit;
    }

    public UpdateGalleryDataContinuation(List newPlants, List oldPlants, Continuation continuation) {
        super(2, continuation);
        this.newPlants = newPlants;
        this.oldPlants = oldPlants;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        j_2.e(completion, "completion");
        // Makes a fresh instance over the same two lists with the new completion. value is
        // ignored.
        return (Continuation<Unit>)(Continuation)(new UpdateGalleryDataContinuation(this.newPlants, this.oldPlants, completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k.a.a.c.a_2.o0(result);

        // Same pass as in invoke(): for each new bucket, the first matching old bucket takes its
        // selected flag.
        for (Bucket bucket : (List<Bucket>) this.newPlants) {
            // oldPlants is read again for every new bucket, and each scan starts from the
            // beginning of the list.
            Iterable oldItems = this.oldPlants;
            if (oldItems != null) {
                Iterator iterator = oldItems.iterator();

                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                } while (!j_2.a(((Bucket) candidate).name, bucket.name));

                Bucket match = (Bucket)candidate;
                if (match != null) {
                    match.selected = bucket.selected;
                }
            }
        }
        return m_2.a;
    }
}
