/*
 * Carries three string values named CMN, CMT and TAC and copies them to and from XML under those
 * same element names, after the BaseIdentity data.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class CommissionInfo extends BaseIdentity {

    private static final long serialVersionUID = -1436600780765071608L;
    /**
     * The uppercase field names are repeated exactly in the accessor names and in the XML tags.
     * Any rename therefore has to change all three places together, or stored XML will no longer
     * map onto the field.
     */
    private String CMN;
    private String CMT;
    private String TAC;


    public String getCMN() {
        return CMN;
    }

    public void setCMN(String value) {
        CMN = value;
    }

    public String getCMT() {
        return CMT;
    }

    public void setCMT(String value) {
        CMT = value;
    }

    public String getTAC() {
        return TAC;
    }

    public void setTAC(String value) {
        TAC = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "CMN", CMN);
        XHelper.writeObject(elm, "CMT", CMT);
        XHelper.writeObject(elm, "TAC", TAC);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        CMN = XHelper.readObject(elm, "CMN");
        CMT = XHelper.readObject(elm, "CMT");
        TAC = XHelper.readObject(elm, "TAC");
    }
}
