/*
 * Holds a string code, a MoneyExport amount and a BigDecimal equivalentAmount for export. These
 * fields are shared between the typed accessors and the name-keyed getValue and setValue, which
 * pass unmatched names to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;

public class TaxExport extends BaseEntityExport {
    private String code;
    public String getCode() { return code;}

    public void setCode(String value) { code=value;}

    private MoneyExport amount;
    public MoneyExport getAmount() { return amount;}

    public void setAmount(MoneyExport value) { amount=value;}

    /**
     * Kept apart from amount: nothing here derives one from the other, so each must be set on its
     * own.
     */
    private BigDecimal equivalentAmount;
    public BigDecimal getEquivalentAmount() { return equivalentAmount;}

    public void setEquivalentAmount(BigDecimal value) { equivalentAmount=value;}


    @Override
    public Object getValue(String memberId) {
        if ("code".equals(memberId)) {
            return code;
        }
        if ("amount".equals(memberId)) {
            return amount;
        }
        if ("equivalentAmount".equals(memberId)) {
            return equivalentAmount;
        }
        return super.getValue(memberId);
    }

    /**
     * Casts per field before storing. Passing a BigDecimal for "amount" throws ClassCastException
     * because that field is a MoneyExport, and null clears whichever field is named.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValue(String memberId, Object value) {
        if ("code".equals(memberId)) {
            code = (String) value;
            return;
        }
        if ("amount".equals(memberId)) {
            amount = (MoneyExport) value;
            return;
        }
        if ("equivalentAmount".equals(memberId)) {
            equivalentAmount = (BigDecimal) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
