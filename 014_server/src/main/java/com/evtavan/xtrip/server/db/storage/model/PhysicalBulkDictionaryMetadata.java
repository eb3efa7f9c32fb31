package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

import java.util.Date;

/**
 * This is container of physical state of bulk dictionary,
 * excluding DATA and CONTEXT properties,
 * that is common for every resource operation with this bulk dictionary
 */
public class PhysicalBulkDictionaryMetadata<D extends BaseDictionary> {

    /**
     * The enum constant names match the field names, so they can stand for those properties by
     * name.
     */
    public enum Properties {
        dictionaryType,
        modified
    }

    /**
     * Last update timestamp.
     */
    private Date modified;

    /**
     * Dictionary's type
     */
    private Class<D> dictionaryType;

    /**
     * Dictionary's type
     */
    public Class<D> getDictionaryType() {
        return dictionaryType;
    }

    public void setDictionaryType(Class<D> dictionaryType) {
        this.dictionaryType = dictionaryType;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public Date getModified() {
        return modified;
    }

    /**
     * Copies only the type and timestamp. A subclass copy must call this and then copy its own
     * fields.
     */
    public void copy(PhysicalBulkDictionaryMetadata<D> clone) {
        clone.modified = this.modified;
        clone.dictionaryType = this.dictionaryType;
    }
}
