/*
 * Search index entry for a DictUpdateItem, built with a uid that goes to EntityIndex, holding a
 * localized dictionary name in place of the class name, plus the item's code, field, old and new
 * values and updated flag. Property names these six indexed values.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of DictUpdateItem.
 */
public class DictUpdateItemIndex extends EntityIndex<DictUpdateItem> {

    private static final long serialVersionUID = 4459982271767740239L;

    public enum Property {
        dictName, code, field, oldValue, newValue, updated
    }

    /**
     * Final with no setter, so it is never null and callers fill the returned L10nString in place.
     */
    private final com.evtavan.xtrip.common.l10n.model.L10nString dictName = new com.evtavan.xtrip.common.l10n.model.L10nString();
    private String code;
    private DictUpdateField field;
    private String oldValue;
    private String newValue;
    private boolean updated;

    public DictUpdateItemIndex(String uid) {
        super(uid);
    }

    public com.evtavan.xtrip.common.l10n.model.L10nString getDictName() {
        return dictName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DictUpdateField getField() {
        return field;
    }

    public void setField(DictUpdateField field) {
        this.field = field;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
