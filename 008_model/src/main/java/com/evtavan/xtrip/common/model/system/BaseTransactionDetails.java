/*
 * Carries one transaction code on top of the identity data, written to and read back from XML
 * under the key transactionCode after the parent's own fields.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Details of a billing transaction given by the payment system: its transaction code.
 */
public class BaseTransactionDetails extends BaseIdentity {

    private static final long serialVersionUID = -6034962145712349710L;

    private String transactionCode;

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String value) {
        transactionCode = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "transactionCode", transactionCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Uses the same key as toXML, and the parent is read first, mirroring the write order.
        transactionCode = XHelper.readString(elm, "transactionCode");
    }
}
