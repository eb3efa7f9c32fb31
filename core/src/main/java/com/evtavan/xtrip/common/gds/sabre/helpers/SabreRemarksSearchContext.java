package com.evtavan.xtrip.common.gds.sabre.helpers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * What the fare remarks (rules) of a price are looked up by: the passenger type and the number of
 * the segment. Fare infos keep it as XML (their remarks search context).
 */
public class SabreRemarksSearchContext extends BaseIdentity {

    private static final long serialVersionUID = -2589153420951772042L;

    private String pType;
    private String segNumber;

    public String getPType() {
        return pType;
    }

    public void setPType(String value) {
        pType = value;
    }

    public String getSegNumber() {
        return segNumber;
    }

    public void setSegNumber(String value) {
        segNumber = value;
    }

    /**
     * Writes the identity's fields first, then these two under the names fromXML reads back.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "pType", pType);
        XHelper.writeString(elm, "segNumber", segNumber);
    }

    /**
     * Element names must stay as toXML writes them; renaming one leaves stored contexts without
     * that value.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        pType = XHelper.readString(elm, "pType");
        segNumber = XHelper.readString(elm, "segNumber");
    }
}
