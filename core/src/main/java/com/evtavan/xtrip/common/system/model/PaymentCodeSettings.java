/*
 * Holds a list of payment codes as system settings. The list goes to XML after the base settings
 * under "paymentCodes", is read back from there, and is copied from another instance. The list is
 * final and refilled in place, so a list got from getPaymentCodes sees later reads and copies.
 */
package com.evtavan.xtrip.common.system.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Payment codes by product type.
 */
public class PaymentCodeSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -6405817062230317523L;

    private final List<PaymentCode> paymentCodes = new ArrayList<>();

    public List<PaymentCode> getPaymentCodes() {
        return paymentCodes;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeCollection(elm, "paymentCodes", paymentCodes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// Clearing first means a missing collection, where readCollection gives null, leaves the list
	// empty rather than keeping the old codes.
	paymentCodes.clear();
	List<PaymentCode> paymentCodesValue = XHelper.readCollection(elm, "paymentCodes");
	if (paymentCodesValue != null) {
	    paymentCodes.addAll(paymentCodesValue);
	}
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	PaymentCodeSettings src = (PaymentCodeSettings) source;
	paymentCodes.clear();
	// Adds the source's element references, so both settings then share the same PaymentCode
	// objects.
	paymentCodes.addAll(src.paymentCodes);
    }
}
