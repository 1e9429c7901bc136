/*
 * Carries the state of PlantDao.DefaultImpls.checkAndInsert between resumptions: the last result,
 * the label, slots for a plant and a list, and the dao. On resume it stores the result, then calls
 * checkAndInsert again with null for the dao and plant and passes itself as the continuation.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import m.p.j.a.e;

@e(c = "com.ellanex.dev.plantidentify.data.db.PlantDao$DefaultImpls", f = "PlantDao.kt", l = {29, 31, 43, 46}, m = "checkAndInsert")
public final class CheckAndInsertContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object plant;
    public Object list;
    public final PlantDao plantDao;

    public CheckAndInsertContinuation(PlantDao plantDao, Continuation continuation) {
        super(continuation);
        this.plantDao = plantDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return PlantDao.DefaultImpls.checkAndInsert(null, null, this);
    }

}
