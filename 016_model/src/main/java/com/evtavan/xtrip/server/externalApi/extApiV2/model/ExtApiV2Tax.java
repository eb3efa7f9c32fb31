/*
 * Holds one tax entry: a code, an amount as ExtApiV2Money and a separate BigDecimal
 * equivalentAmount, readable and writable by typed accessors or by name through getValue and
 * setValue. Unlike the parameter classes beside it, it implements no validation and has no message
 * context.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.math.BigDecimal;

public class ExtApiV2Tax extends BaseRestEntity {

    private static final long serialVersionUID = 9071715094032763375L;

    private String code;
    public String getCode() {
        return  code;
    }
    public void setCode(String  value) {
        code = value;
    }

    private ExtApiV2Money amount;
    public ExtApiV2Money getAmount() {
        return  amount;
    }
    public void setAmount(ExtApiV2Money  value) {
        amount = value;
    }

    private BigDecimal equivalentAmount;
    public BigDecimal getEquivalentAmount() {
        return  equivalentAmount;
    }
    public void setEquivalentAmount(BigDecimal  value) {
        equivalentAmount = value;
    }

    @Override
    public Object getValue(final String memberId) {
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

    @Override
    public void setValue(final String memberId, final Object value) {
        if ("code".equals(memberId)) {
            code = (String)value;
            return;
        }
        if ("amount".equals(memberId)) {
            amount = (ExtApiV2Money)value;
            return;
        }
        if ("equivalentAmount".equals(memberId)) {
            equivalentAmount = (BigDecimal)value;
            return;
        }
        super.setValue(memberId, value);
    }
}
