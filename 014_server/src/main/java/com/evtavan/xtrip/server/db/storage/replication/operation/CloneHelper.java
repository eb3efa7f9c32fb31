/*
 * Copies the physical data objects before operations keep them. Each overload returns null for
 * null input. Otherwise it creates an empty instance of the same type, lets the source copy itself
 * into it, and then empties the copy's context map. The stored data therefore carries no context
 * from the call that built the operation. The entity overload also empties the context of each
 * version. Only the asset overload declares a checked exception.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;

class CloneHelper {

    static <A extends BaseAsset> PhysicalAssetData<A> clone(PhysicalAssetData<A> source) throws Exception {
        if (source == null) {
            return null;
        }
        PhysicalAssetData<A> result = new PhysicalAssetData<A>();
        source.copy(result);
        // Whatever context copy() brought over is dropped, so replaying the operation does not see
        // the original caller's context.
        result.getContext().clear();
        return result;
    }

    static <D extends BaseDictionary> PhysicalBulkDictionaryData<D> clone(PhysicalBulkDictionaryData<D> source) {
        if (source == null) {
            return null;
        }
        PhysicalBulkDictionaryData<D> result = new PhysicalBulkDictionaryData<>();
        source.copy(result);
        // Same steps as the asset overload: copy, then empty the context.
        result.getContext().clear();
        return result;
    }

    static <D extends BaseDictionary> PhysicalDictionaryData<D> clone(PhysicalDictionaryData<D> source) {
        if (source == null) {
            return null;
        }
        PhysicalDictionaryData<D> result = new PhysicalDictionaryData<>();
        source.copy(result);
        // Same steps as the asset overload: copy, then empty the context.
        result.getContext().clear();
        return result;
    }

    static <E extends BaseEntity> PhysicalEntityData<E> clone(PhysicalEntityData<E> source) {
        if (source == null) {
            return null;
        }
        PhysicalEntityData<E> result = new PhysicalEntityData<>();
        source.copy(result);
        result.getContext().clear();
        // Entity versions have their own context maps. The loop walks the copy's versions, so the
        // source's version contexts are left alone.
        for (PhysicalVersionData versionData : result.getVersions()) {
            versionData.getContext().clear();
        }
        return result;
    }
}
