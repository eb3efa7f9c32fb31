package com.evtavan.xtrip.common.model.dict;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Dictionary changes since some time: elements saved, references to elements deleted, and the
 * dictionary types replaced as a whole, which must be reloaded. timestamp is the time the changes
 * were read; the next query starts from it.
 */
public class DictionaryDataModification implements Serializable {

    private static final long serialVersionUID = -2224447364802547226L;

    /**
     * synchronize stores it and passes it back as dt next time.
     */
    private final Date timestamp;
    private final List<BaseDictionary> modified;
    private final List<DictionaryReference<?>> deleted;
    private final List<String> resetTypes;

    /**
     * Copies the three collections, so later changes by the caller do not show here. None may be
     * null, since the ArrayList copy constructor throws on null.
     */
    public DictionaryDataModification(Date timestamp, Collection<? extends BaseDictionary> modified, Collection<? extends DictionaryReference<?>> deleted, Collection<String> resetTypes) {
        this.timestamp = timestamp;
        this.modified = new ArrayList<>(modified);
        this.deleted = new ArrayList<>(deleted);
        this.resetTypes = new ArrayList<>(resetTypes);
    }

    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<BaseDictionary> getModified() {
        return modified;
    }

    public List<DictionaryReference<?>> getDeleted() {
        return deleted;
    }

    public List<String> getResetTypes() {
        return resetTypes;
    }
}
