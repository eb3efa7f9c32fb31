/*
 * Holds a single date and writes and reads it under the element "endOfDecade", after the
 * BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Date;

/**
 * Vendor report data of a payment: the end of the report decade it belongs to.
 */
public class VendorReportData extends BaseIdentity {

    private static final long serialVersionUID = 6912743518821735290L;

    private Date endOfDecade;

    public Date getEndOfDecade() {
        return endOfDecade;
    }

    public void setEndOfDecade(Date value) {
        endOfDecade = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	// The element name must match the one in fromXML for the date to survive a round trip.
	XHelper.writeDate(elm, "endOfDecade", endOfDecade);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	endOfDecade = XHelper.readDate(elm, "endOfDecade");
    }
}
