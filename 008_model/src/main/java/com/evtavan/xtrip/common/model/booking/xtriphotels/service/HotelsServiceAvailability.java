/*
 * Carries two availability facts for a hotel service: whether confirmation is immediate, and the
 * payee. It copies them to and from an XML Element after the inherited state.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels.service;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class HotelsServiceAvailability extends BaseIdentity {

    private static final long serialVersionUID = -1316295583167843044L;
    /**
     * A Boolean wrapper, so null stays distinct from false; unboxing a null value in a condition
     * throws NullPointerException.
     */
    private Boolean immediateConfirmation;
    private HotelsPayee payee;


    public Boolean getImmediateConfirmation() {
        return immediateConfirmation;
    }

    public void setImmediateConfirmation(Boolean value) {
        immediateConfirmation = value;
    }

    public HotelsPayee getPayee() {
        return payee;
    }

    public void setPayee(HotelsPayee value) {
        payee = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "immediateConfirmation", immediateConfirmation);
        XHelper.writeObject(elm, "payee", payee);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        immediateConfirmation = XHelper.readObject(elm, "immediateConfirmation");
        // Uses readObject rather than readBoolean, which matches the nullable wrapper type of
        // immediateConfirmation.
        payee = XHelper.readObject(elm, "payee");
    }
}
