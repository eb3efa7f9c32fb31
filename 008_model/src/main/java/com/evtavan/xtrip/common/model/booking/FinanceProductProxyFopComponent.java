/*
 * A FopComponent that also records a traveller uid as a string, written and read after all the
 * FopComponent fields.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class FinanceProductProxyFopComponent extends FopComponent {

    private static final long serialVersionUID = -164112030411381586L;
    /**
     * A plain string, separate from the inherited traveller object; nothing here keeps the two in
     * agreement.
     */
    private String travellerUid;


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
        travellerUid = XHelper.readObject(elm, "travellerUid");
    }
}
