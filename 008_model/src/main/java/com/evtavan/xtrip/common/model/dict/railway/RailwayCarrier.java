/*
 * Railway carrier entry that adds an inn string to the base dictionary fields. The string is
 * stored in XML after the base fields, and the carrier's reference carries only the code.
 */
package com.evtavan.xtrip.common.model.dict.railway;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Dictionary of railway carriers.
 */
public class RailwayCarrier extends BaseDictionary {

    private static final long serialVersionUID = 7975244438141055221L;

    /**
     * Kept as a plain string with no format check; starts as null.
     */
    private String inn;

    @Override
    public RailwayCarrierReference toReference() {
        return new RailwayCarrierReference(getCode());
    }

    public String getInn() {
        return inn;
    }

    public void setInn(String value) {
        inn = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "inn", inn);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        inn = XHelper.readString(elm, "inn");
    }
}
