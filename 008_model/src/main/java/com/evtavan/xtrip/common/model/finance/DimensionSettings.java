/*
 * Entity that records which DimensionType a dimension setting applies to. It writes that single
 * value to XML as "type" and reads it back under the same name. copyFrom copies it after the base
 * entity fields have been handled.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Dimension settings.
 */
public class DimensionSettings extends BaseEntity {

    private static final long serialVersionUID = -2238214971206599384L;

    private DimensionType type;

    public DimensionType getType() {
        return type;
    }

    public void setType(DimensionType value) {
        type = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "type", type);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The enum class is passed along with the element name. The value is read under the same
        // name that writeEnum used in toXML.
        type = XHelper.readEnum(elm, "type", DimensionType.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        DimensionSettings src = (DimensionSettings) source;
        // The cast throws ClassCastException when source is not a DimensionSettings. newUids and
        // uids are only passed on to the base class and play no part in copying type.
        type = src.type;
    }
}
