/*
 * Applies one dictionary save as a reversible step of a logical storage operation and reports the
 * outcome to interceptors. execute writes newData over oldData through the dictionary storage, and
 * rollback either removes newData or writes oldData back. Both paths queue interceptor work
 * through DictionaryOperationsHelper with the shared session callback and error holder. The
 * save-or-delete choice is made inside that queued code from the isDeleted flags.
 */
package com.evtavan.xtrip.server.db.storage.dictionary;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageOperation;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.List;

/**
 * <P/>
 * Сохранение справочника
 */
public class SaveDictionaryOperation<D extends BaseDictionary> extends LogicalStorageOperation {
    /**
     * A null oldData marks a dictionary that had no stored state before the operation; rollback
     * relies on it to delete rather than restore.
     */
    private final PhysicalDictionaryData<D> oldData;
    private final PhysicalDictionaryData<D> newData;
    private final D oldDict;
    private final D newDict;
    private final List<DictionaryStorageOperationCompletedInterceptor> interceptors;
    private final SessionCallback callback;
    private final ValueHolder<Throwable> errorHolder;

    /**
     * @param newDictData  новые данные
     * @param oldDictData  старые данные
     * @param newDictionary новый справочник
     * @param oldDictionary старый справочник
     * @param intrs        Перехватчики
     * @param clb          session callback
     * @param holder       throwable holder
     */
    public SaveDictionaryOperation(PhysicalDictionaryData<D> newDictData, PhysicalDictionaryData<D> oldDictData, D newDictionary, D oldDictionary, List<DictionaryStorageOperationCompletedInterceptor> intrs, SessionCallback clb, ValueHolder<Throwable> holder) {
        oldData = oldDictData;
        newData = newDictData;
        oldDict = oldDictionary;
        newDict = newDictionary;
        interceptors = intrs;
        callback = clb;
        errorHolder = holder;
    }

    @Override
    public void execute(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        // The second argument is the state being replaced; rollback calls the same method with the
        // two arguments swapped.
        ps.getDictionaryStorage().saveDictionary(newData, oldData, session);
        DictionaryOperationsHelper.addDictionaryCallback(callback, interceptors, new DictionaryOperationsHelper.DictionaryInterceptorCallback() {
            @Override
            public void execute(DictionaryStorageOperationCompletedInterceptor interceptor) throws Throwable {
                // A deleted newData is reported as a delete, unless oldData was deleted too, in
                // which case nothing changed for interceptors and no event is sent; any other
                // outcome, including a null newData, is reported as a save of newDict.
                if (newData != null && newData.isDeleted()) {
                    if (oldData != null && oldData.isDeleted())
                        return;
                    interceptor.afterDelete(callback, newDict);
                } else
                    interceptor.afterSave(callback, newDict);
            }
        }, errorHolder);
    }

    @Override
    public void rollback(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        // With no prior state, undoing means removing newData entirely; newData must then be
        // non-null, as it is dereferenced here.
        if (oldData == null) {
            ps.getDictionaryStorage().deleteDictionary(newData, session);
            // An afterDelete event is queued only when newData was live, since undoing the save of
            // an already deleted dictionary removes nothing visible.
            if (!newData.isDeleted())
                DictionaryOperationsHelper.addDictionaryCallback(callback, interceptors, new DictionaryOperationsHelper.DictionaryInterceptorCallback() {
                    @Override
                    public void execute(DictionaryStorageOperationCompletedInterceptor interceptor) throws Throwable {
                        if (newData.isDeleted())
                           return;
                        interceptor.afterDelete(callback, newDict);
                    }
                }, errorHolder);
            return;
        }
        // Writes the old state back, with newData as the state being replaced.
        ps.getDictionaryStorage().saveDictionary(oldData, newData, session);
        DictionaryOperationsHelper.addDictionaryCallback(callback, interceptors, new DictionaryOperationsHelper.DictionaryInterceptorCallback() {
            @Override
            public void execute(DictionaryStorageOperationCompletedInterceptor interceptor) throws Throwable {
                // Mirrors the execute logic from the restored side: a deleted oldData yields
                // afterDelete for oldDict unless newData was deleted as well, otherwise afterSave
                // for oldDict.
                if (oldData.isDeleted()) {
                    if (newData != null && newData.isDeleted())
                        return;
                    interceptor.afterDelete(callback, oldDict);
                } else {
                    interceptor.afterSave(callback, oldDict);
                }
            }
        }, errorHolder);
    }
}
