/*
 * Carries one credit limit entry for export: whether the limit is unlimited, a general and a
 * terminal amount, the bounds of the terminal period and a credit type reference. The fields are
 * reached either through typed getters and setters or by name through getValue and setValue. Both
 * paths share the same storage, and unknown names are passed to the base class.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.Date;

public class CreditLimitInfoExport extends BaseEntityExport {
    private Boolean unlimited;

    public Boolean getUnlimited() {
        return unlimited;
    }

    public void setUnlimited(Boolean value) {
        this.unlimited = value;
    }

    /**
     * BigDecimal amounts are stored exactly as given, with no scale, rounding or sign check, and
     * no code here relates creditLimit to unlimited.
     */
    private BigDecimal creditLimit;

    public BigDecimal getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(BigDecimal value) {
        this.creditLimit = value;
    }

    private BigDecimal terminalCreditLimit;

    public BigDecimal getTerminalCreditLimit() {
        return terminalCreditLimit;
    }

    public void setTerminalCreditLimit(BigDecimal value) {
        this.terminalCreditLimit = value;
    }

    /**
     * The start and end of the terminal period are independent fields. Nothing here checks that
     * the start comes before the end, and the Date references are stored without copying.
     */
    private Date terminalCreditDateStart;

    public Date getTerminalCreditDateStart() {
        return terminalCreditDateStart;
    }

    public void setTerminalCreditDateStart(Date value) {
        this.terminalCreditDateStart = value;
    }

    private Date terminalCreditDateEnd;

    public Date getTerminalCreditDateEnd() {
        return terminalCreditDateEnd;
    }

    public void setTerminalCreditDateEnd(Date value) {
        this.terminalCreditDateEnd = value;
    }

    private ObjectReferenceExport creditType;

    public ObjectReferenceExport getCreditType() {
        return creditType;
    }

    public void setCreditType(ObjectReferenceExport value) {
        this.creditType = value;
    }

    /**
     * Six ids are recognised, by exact and case-sensitive match; anything else, including null, is
     * resolved by super.getValue.
     */
    @Override
    public Object getValue(String memberId) {
        if ("unlimited".equals(memberId))
            return unlimited;
        else if ("creditLimit".equals(memberId))
            return creditLimit;
        else if ("terminalCreditLimit".equals(memberId))
            return terminalCreditLimit;
        else if ("terminalCreditDateStart".equals(memberId))
            return terminalCreditDateStart;
        else if ("terminalCreditDateEnd".equals(memberId))
            return terminalCreditDateEnd;
        else if ("creditType".equals(memberId))
            return creditType;
        return super.getValue(memberId);
    }

    /**
     * Because of the casts, amounts must arrive as BigDecimal. setValue("creditLimit", new
     * BigDecimal("1500.00")) stores the value, but an Integer 1500 or a Double throws
     * ClassCastException. A null value clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("unlimited".equals(memberId))
            this.unlimited = (Boolean) value;
        else if ("creditLimit".equals(memberId))
            this.creditLimit = (BigDecimal) value;
        else if ("terminalCreditLimit".equals(memberId))
            this.terminalCreditLimit = (BigDecimal) value;
        else if ("terminalCreditDateStart".equals(memberId))
            this.terminalCreditDateStart = (Date) value;
        else if ("terminalCreditDateEnd".equals(memberId))
            this.terminalCreditDateEnd = (Date) value;
        else if ("creditType".equals(memberId))
            this.creditType = (ObjectReferenceExport) value;
        else
            super.setValue(memberId, value);
    }

}
