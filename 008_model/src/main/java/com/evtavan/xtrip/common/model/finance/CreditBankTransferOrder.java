/*
 * A payment document for a credit bank transfer that adds vendor report data to the
 * BasePaymentDocument fields. It writes, reads and copies that one object after the superclass
 * part.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Map;

/**
 * Credit bank transfer order.
 */
public class CreditBankTransferOrder extends BasePaymentDocument {

    private static final long serialVersionUID = 2510076268157190843L;

    /**
     * Starts as an empty object, but fromXML replaces it with the result of readObject for
     * "vendorReportData".
     */
    private VendorReportData vendorReportData = new VendorReportData();

    public VendorReportData getVendorReportData() {
        return vendorReportData;
    }

    public void setVendorReportData(VendorReportData value) {
        vendorReportData = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeObject(elm, "vendorReportData", vendorReportData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	vendorReportData = XHelper.readObject(elm, "vendorReportData");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// Assigned by reference, so the copy and the source share one VendorReportData object.
	vendorReportData = ((CreditBankTransferOrder) source).vendorReportData;
    }
}
