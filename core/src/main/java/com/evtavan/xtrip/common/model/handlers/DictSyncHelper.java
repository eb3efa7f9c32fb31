package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;

/**
 * Dictionary elements exchanged between installations.
 */
public final class DictSyncHelper {

    private DictSyncHelper() {
    }

    /**
     * The element of the class with the uid (an element sent by another installation names the
     * uid of the one it was copied from here as its remote uid); null when there is none.
     */
    public static <D extends BaseDictionary> D loadByUid(Class<D> cls, String uid) {
        // A null uid finds nothing without scanning the cache.
        if (uid == null) {
            return null;
        }
        // Scans all cached elements of the class; the first one with the uid wins.
        return DictionaryCache.get().getAll(cls).values().stream().filter(item -> uid.equals(item.getUid())).findFirst().orElse(null);
    }
}
