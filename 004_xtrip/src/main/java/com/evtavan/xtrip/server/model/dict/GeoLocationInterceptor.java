/*
 * Guards saves of GeoLocation dictionary entries. Before a save it rejects a parent chain that
 * loops back on itself, then logs notable differences from the cached version. Other dictionary
 * types pass through unchanged, and deletes are not checked. Parents are resolved through
 * DictionaryCache, so the chain is followed as the cache currently holds it.
 */
package com.evtavan.xtrip.server.model.dict;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.util.LogUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationStartedInterceptor;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeoLocationInterceptor implements DictionaryStorageOperationStartedInterceptor {

    /**
     * Walks up the chain starting from the entry itself. Example: saving A with parent B, while
     * the cache holds B with parent A, adds A, then B, then fails on A and reports [A, B] in
     * insertion order. The walk ends at a null parent or at one the cache cannot resolve.
     */
    private static void checkParentCycle(GeoLocation geoLocation) {
        Set<DictionaryReference<GeoLocation>> visited = new LinkedHashSet<>();
        visited.add(geoLocation.toReference());
        DictionaryReference<GeoLocation> parent = geoLocation.getParent();
        while (parent != null) {
            if (!visited.add(parent)) {
                throw Xeption.forEndUser("Найден цикл в цепочке родителей {0}", new Object[]{visited.toString()});
            }
            GeoLocation loc = DictionaryCache.get().resolveReference(parent);
            parent = loc == null ? null : loc.getParent();
        }
    }

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void beforeSave(SessionCallback ss, BaseDictionary data) {
        if (!(data instanceof GeoLocation)) {
            return;
        }
        GeoLocation geoLocation = (GeoLocation) data;
        // The cycle check runs first, so a rejected save writes no change log.
        checkParentCycle(geoLocation);
        checkChanges(geoLocation);
    }

    @Override
    public void beforeDelete(SessionCallback ss, BaseDictionary data) {
    }

    /**
     * Compares against the cached entry with the same code; a code not yet cached has nothing to
     * compare and returns. It logs a parent change and the first appearance of an IATA code
     * variant, each message passed through LogUtil.getStackTrace.
     */
    private void checkChanges(GeoLocation newData) {
        GeoLocation oldData = DictionaryCache.get().findByCode(GeoLocation.class, newData.getCode());
        if (oldData == null) {
            return;
        }
        if (!Objects.equals(newData.getParent(), oldData.getParent())) {
            getLog().info(LogUtil.getStackTrace(String.format("changing parent of %s (code=%s) from %s to %s", GeoLocation.class.getSimpleName(), newData.getCode(), oldData.getParent(), newData.getParent())));
        }
        String codeSystem = "IATA";
        if (!oldData.getCodeVariants().containsKey(codeSystem) && newData.getCodeVariants().containsKey(codeSystem)) {
            getLog().info(LogUtil.getStackTrace(String.format("adding %s code (%s) to %s (code=%s)", codeSystem, newData.getCodeVariants().get(codeSystem), GeoLocation.class.getSimpleName(), newData.getCode())));
        }
    }

    /**
     * Writes under the DictionaryCache logger rather than this class's own logger.
     */
    private Logger getLog() {
        return LoggerFactory.getLogger(DictionaryCache.class);
    }

}
