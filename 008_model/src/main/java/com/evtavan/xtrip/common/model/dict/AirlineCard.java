/*
 * Holds one accepted payment card and copies its vendor and code to and from an XML element, on
 * top of the identity fields that BaseIdentity handles.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A payment card an airline accepts: the card's vendor and the airline's code of it.
 */
public class AirlineCard extends BaseIdentity {

    private static final long serialVersionUID = -1328816417452218497L;

    private CardVendor vendor;
    private String code;

    public CardVendor getVendor() {
        return vendor;
    }

    public void setVendor(CardVendor value) {
        vendor = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    /**
     * Writes the inherited identity fields first, then vendor and code; fromXML reads the same
     * names in the same order, so a rename on one side must be matched on the other.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "vendor", vendor);
        XHelper.writeString(elm, "code", code);
    }

    /**
     * Both fields are overwritten with whatever XHelper returns for the element, including for an
     * absent child.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        vendor = XHelper.readObject(elm, "vendor");
        code = XHelper.readString(elm, "code");
    }
}
