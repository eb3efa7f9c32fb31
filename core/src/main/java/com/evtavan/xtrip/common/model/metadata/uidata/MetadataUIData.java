/*
 * Describes one metadata key as offered for display: a reference to the key descriptor, its
 * category and value type, a caption and a predefined flag. It only stores these values and
 * carries them through XML after the base identity data. The fields are independent, so setting
 * one does not update the others.
 */
package com.evtavan.xtrip.common.model.metadata.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.MetadataKeyCategory;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptorReference;
import com.evtavan.xtrip.common.model.system.MetadataValueType;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A metadata key the desktop client offers for a profile: its descriptor, category, value type and
 * caption, and whether it is predefined.
 */
public class MetadataUIData extends BaseIdentity {

    private static final long serialVersionUID = 447986150916346469L;

    private MetadataKeyDescriptorReference metadata;
    private MetadataKeyCategory category;
    private MetadataValueType valueType;
    private boolean predefined;
    private String caption;

    public MetadataKeyDescriptorReference getMetadata() {
        return metadata;
    }

    public void setMetadata(MetadataKeyDescriptorReference value) {
        metadata = value;
    }

    public MetadataKeyCategory getCategory() {
        return category;
    }

    public void setCategory(MetadataKeyCategory value) {
        category = value;
    }

    public MetadataValueType getValueType() {
        return valueType;
    }

    public void setValueType(MetadataValueType value) {
        valueType = value;
    }

    public boolean isPredefined() {
        return predefined;
    }

    public void setPredefined(boolean value) {
        predefined = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        caption = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The descriptor reference, category and value type all go through the generic object
        // helpers. On reading, the type of the field being assigned fixes the type that readObject
        // returns.
        XHelper.writeObject(elm, "metadata", metadata);
        XHelper.writeObject(elm, "category", category);
        XHelper.writeObject(elm, "valueType", valueType);
        XHelper.writeBoolean(elm, "predefined", predefined);
        XHelper.writeString(elm, "caption", caption);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        metadata = XHelper.readObject(elm, "metadata");
        category = XHelper.readObject(elm, "category");
        valueType = XHelper.readObject(elm, "valueType");
        // The predefined flag is read with false as its default. The other four fields are
        // overwritten on every call, so values set before fromXML do not survive it.
        predefined = XHelper.readBoolean(elm, "predefined", false);
        caption = XHelper.readString(elm, "caption");
    }
}
