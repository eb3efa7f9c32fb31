/*
 * Reports how a reservation's tickets were refunded and the amounts involved. It saves the
 * operation and both amounts to XML after the BaseIdentity part and reads them back under the same
 * element names.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * Result of refunding the tickets of a reservation: how, and the amounts.
 */
public class RefundTicketsInfo extends BaseIdentity {

    private static final long serialVersionUID = 316378376994053202L;

    /**
     * RefundTicketsOperation has only VOID, so any non-null value here is VOID.
     */
    private RefundTicketsOperation operation;
    /**
     * BigDecimal keeps the money values exact. This class computes nothing from originalAmount and
     * refundAmount, so any relation between the two is set by whoever fills them in.
     */
    private BigDecimal originalAmount;
    private BigDecimal refundAmount;

    public RefundTicketsOperation getOperation() {
        return operation;
    }

    public void setOperation(RefundTicketsOperation value) {
        operation = value;
    }

    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(BigDecimal value) {
        originalAmount = value;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal value) {
        refundAmount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "operation", operation);
        XHelper.writeObject(elm, "originalAmount", originalAmount);
        XHelper.writeObject(elm, "refundAmount", refundAmount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        operation = XHelper.readObject(elm, "operation");
        originalAmount = XHelper.readObject(elm, "originalAmount");
        refundAmount = XHelper.readObject(elm, "refundAmount");
    }
}
