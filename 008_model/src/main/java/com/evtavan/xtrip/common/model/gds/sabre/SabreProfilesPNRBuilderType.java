/*
 * Names one PNR builder type and writes or reads that name as a single name element. This is the
 * element type of the builderTypes collection that SabreProfilesConnectionSettings serializes.
 */
package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * A kind of PNR builder that Sabre Profiles connections use, by its name.
 */
public class SabreProfilesPNRBuilderType implements Serializable, XSerializable {

    private static final long serialVersionUID = 258015049242103713L;

    /**
     * Unset until setName or fromXML fills it; nothing here checks it for null or blank.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        name = XHelper.readString(elm, "name");
    }
}
