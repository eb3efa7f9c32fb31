/*
 * Pairs a pnr with a response date and serializes both through XHelper after the inherited fields;
 * the passive segments result holds it as a nested object.
 */
package com.evtavan.xtrip.common.model.booking.passive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class SabrePassiveSegmentsXIData extends BaseIdentity {

    private static final long serialVersionUID = 1179836628622849125L;
    private String pnr;
    /**
     * The date is stored as the given instance, not copied.
     */
    private Date responseDate;


    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public Date getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(Date value) {
        responseDate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // fromXML reads the same two keys, so renaming one side alone breaks the round trip.
        XHelper.writeObject(elm, "pnr", pnr);
        XHelper.writeObject(elm, "responseDate", responseDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        pnr = XHelper.readObject(elm, "pnr");
        responseDate = XHelper.readObject(elm, "responseDate");
    }
}
