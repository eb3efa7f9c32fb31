/*
 * Web request parameters that add a flag named calculateVatOtherPayment, an action string and a
 * VatCalculationType. getValue and setValue check these names before passing the call up to
 * BaseWebParameters.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class CalculateVatWebParameters
        extends BaseWebParameters {

    private static final long serialVersionUID = -2248213468078835417L;
    private boolean calculateVatOtherPayment;
    private String action;
    private VatCalculationType calculationType;

    public boolean isCalculateVatOtherPayment() {
        return calculateVatOtherPayment;
    }

    public void setCalculateVatOtherPayment(boolean value) {
        this.calculateVatOtherPayment = value;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        this.action = value;
    }

    public VatCalculationType getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(VatCalculationType value) {
        this.calculationType = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("calculateVatOtherPayment".equals(memberId)) {
            return this.calculateVatOtherPayment;
        }
        if ("action".equals(memberId)) {
            return this.action;
        }
        if ("calculationType".equals(memberId)) {
            return this.calculationType;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("calculateVatOtherPayment".equals(memberId)) {
            // The cast unboxes, so a null value throws NullPointerException instead of clearing
            // the flag.
            this.calculateVatOtherPayment = (Boolean) value;
            return;
        }
        if ("action".equals(memberId)) {
            this.action = (String) value;
            return;
        }
        if ("calculationType".equals(memberId)) {
            // A value of any other type throws ClassCastException; null leaves no calculation type
            // set.
            this.calculationType = (VatCalculationType) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
