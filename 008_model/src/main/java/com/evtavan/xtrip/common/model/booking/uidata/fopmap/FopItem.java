/*
 * Adds a single uid of a form of payment to the base identity data and round-trips it through XML
 * as the string "fopUid", with the base class step run first in both directions.
 */
package com.evtavan.xtrip.common.model.booking.uidata.fopmap;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A form of payment of a product, by its uid.
 */
public class FopItem extends BaseIdentity {

    private static final long serialVersionUID = 875241881184107986L;

    private String fopUid;

    public String getFopUid() {
        return fopUid;
    }

    public void setFopUid(String value) {
        fopUid = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "fopUid", fopUid);
    }

    /**
     * The name read here must stay equal to the one toXML writes.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        fopUid = XHelper.readString(elm, "fopUid");
    }
}
