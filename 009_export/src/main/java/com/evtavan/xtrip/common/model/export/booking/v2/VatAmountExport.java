/*
 * Holds an amount, a VAT value and a currency code as one exported record. By-name access covers
 * these three fields and falls back to BaseEntityExport for any other name.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;

public class VatAmountExport extends BaseEntityExport {
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        amount = value;
    }

    public BigDecimal getVat() {
        return vat;
    }

    public void setVat(BigDecimal value) {
        vat = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    /**
     * amount and vat are separate BigDecimal values. currency is a plain String that nothing here
     * checks or ties to the two numbers.
     */
    private BigDecimal amount;
    private BigDecimal vat;
    private String currency;

    public Object getValue(String memberId) {
        if ("amount".equals(memberId)) {
            return amount;
        }
        if ("vat".equals(memberId)) {
            return vat;
        }
        if ("currency".equals(memberId)) {
            return currency;
        }
        return super.getValue(memberId);
    }

    /**
     * Each cast is exact: a Double passed under "amount" throws ClassCastException instead of
     * converting, and null clears the field.
     */
    public void setValue(String memberId, Object value) {
        if ("amount".equals(memberId)) {
            amount = (BigDecimal) value;
            return;
        }
        if ("vat".equals(memberId)) {
            vat = (BigDecimal) value;
            return;
        }
        if ("currency".equals(memberId)) {
            currency = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
