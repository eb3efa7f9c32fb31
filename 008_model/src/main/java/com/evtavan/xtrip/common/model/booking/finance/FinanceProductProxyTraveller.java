/*
 * Traveller entry of a finance product proxy, holding the traveller as a uid string rather than an
 * entity reference, serialized under the key travellerUid.
 */
package com.evtavan.xtrip.common.model.booking.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class FinanceProductProxyTraveller extends BaseIdentity {

    private static final long serialVersionUID = -96378105599082487L;
    private String travellerUid;

    public FinanceProductProxyTraveller() {
        super(null);
    }


    public String getTravellerUid() {
        return travellerUid;
    }

    public void setTravellerUid(String value) {
        travellerUid = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "travellerUid", travellerUid);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The uid is kept as plain text, and nothing here checks that it names an existing
        // traveller.
        travellerUid = XHelper.readObject(elm, "travellerUid");
    }
}
