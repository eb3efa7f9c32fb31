/*
 * Reports how a VAT settings synchronization ended, as a result type plus an optional error
 * message, and moves both to and from XML through XHelper.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class VatCalculationSettingsSynchronizationResult extends BaseIdentity {

    private static final long serialVersionUID = 1847355804920199420L;
    /**
     * One of ERROR, NOT_NEEDED or SUCCESSFUL, or null if unset.
     */
    private VatCalculationSettingsSynchronizationResultType resultType;
    /**
     * Nothing in this class ties the message to the ERROR result type; it can be set or null with
     * any type.
     */
    private Message errorMessage;


    public VatCalculationSettingsSynchronizationResultType getResultType() {
        return resultType;
    }

    public void setResultType(VatCalculationSettingsSynchronizationResultType value) {
        resultType = value;
    }

    public Message getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Message value) {
        errorMessage = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "resultType", resultType);
        XHelper.writeObject(elm, "errorMessage", errorMessage);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Both fields are overwritten on read.
        super.fromXML(elm);
        resultType = XHelper.readObject(elm, "resultType");
        errorMessage = XHelper.readObject(elm, "errorMessage");
    }
}
