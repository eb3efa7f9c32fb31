/*
 * Holds one recorded change of a dictionary element: the element code, the changed field, the
 * values before and after, whether the change was applied, and the dictionary class name. toXML
 * and fromXML handle the same six keys after the BaseEntity part, and copyFrom copies the same six
 * fields from another item of this class.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Map;

/**
 * Dict update item.
 */
public class DictUpdateItem extends BaseEntity {

    private static final long serialVersionUID = -1778109029336117365L;

    private String code;
    private DictUpdateField field;
    private String oldValue;
    private String newValue;
    /**
     * Starts false, and fromXML also falls back to false when the key is missing from the element.
     */
    private boolean updated;
    private String dictClassName;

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

    public String getDictClassName() {
        return dictClassName;
    }

    public void setDictClassName(String value) {
        dictClassName = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "code", code);
	XHelper.writeEnum(elm, "field", field);
	XHelper.writeString(elm, "oldValue", oldValue);
	XHelper.writeString(elm, "newValue", newValue);
	XHelper.writeBoolean(elm, "updated", updated);
	XHelper.writeString(elm, "dictClassName", dictClassName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	// The BaseEntity part is read first, the same order toXML writes it in, and only then the six
	// keys of this class.
	super.fromXML(elm);
	code = XHelper.readString(elm, "code");
	field = XHelper.readEnum(elm, "field", DictUpdateField.class);
	oldValue = XHelper.readString(elm, "oldValue");
	newValue = XHelper.readString(elm, "newValue");
	updated = XHelper.readBoolean(elm, "updated", false);
	dictClassName = XHelper.readString(elm, "dictClassName");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	DictUpdateItem src = (DictUpdateItem) source;
	code = src.code;
	field = src.field;
	oldValue = src.oldValue;
	newValue = src.newValue;
	updated = src.updated;
	dictClassName = src.dictClassName;
    }
}
