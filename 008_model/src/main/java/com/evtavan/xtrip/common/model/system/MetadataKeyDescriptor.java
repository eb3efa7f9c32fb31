/*
 * Dictionary entry describing a metadata key: its category, whether it is predefined, and the type
 * of value it holds. It serializes these after the base dictionary fields and produces references
 * that point to it by code.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Dictionary of metadata key descriptors.
 */
public class MetadataKeyDescriptor extends BaseDictionary {

    private static final long serialVersionUID = -2842905526165426838L;

    private MetadataKeyCategory category;
    private boolean predefined;
    private MetadataValueType valueType;

    @Override
    public MetadataKeyDescriptorReference toReference() {
        // The reference carries only getCode(), not the uid, so it stays tied to the code.
        return new MetadataKeyDescriptorReference(getCode());
    }

    public MetadataKeyCategory getCategory() {
        return category;
    }

    public void setCategory(MetadataKeyCategory value) {
        category = value;
    }

    public boolean isPredefined() {
        return predefined;
    }

    public void setPredefined(boolean value) {
        predefined = value;
    }

    public MetadataValueType getValueType() {
        return valueType;
    }

    public void setValueType(MetadataValueType value) {
        valueType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "category", category);
        XHelper.writeBoolean(elm, "predefined", predefined);
        XHelper.writeEnum(elm, "valueType", valueType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        category = XHelper.readEnum(elm, "category", MetadataKeyCategory.class);
        // A missing predefined element reads as false.
        predefined = XHelper.readBoolean(elm, "predefined", false);
        valueType = XHelper.readEnum(elm, "valueType", MetadataValueType.class);
    }
}
