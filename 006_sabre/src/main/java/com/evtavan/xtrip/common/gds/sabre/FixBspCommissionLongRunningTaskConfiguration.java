package com.evtavan.xtrip.common.gds.sabre;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Configuration of the task that mends the BSP commission of Sabre tickets: the period of the
 * issue dates of the tickets it goes through.
 */
public class FixBspCommissionLongRunningTaskConfiguration extends BaseIdentity {

    private static final long serialVersionUID = 5719437480251953125L;

    /**
     * There are no setters, so inside this class only fromXML assigns the period bounds.
     */
    private Date issueDateStart;
    private Date issueDateEnd;

    public Date getIssueDateStart() {
        return issueDateStart;
    }

    public Date getIssueDateEnd() {
        return issueDateEnd;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Written with the date helpers rather than writeObject. Keep the read in fromXML alike.
        XHelper.writeDate(elm, "issueDateStart", issueDateStart);
        XHelper.writeDate(elm, "issueDateEnd", issueDateEnd);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        issueDateStart = XHelper.readDate(elm, "issueDateStart");
        issueDateEnd = XHelper.readDate(elm, "issueDateEnd");
    }
}
