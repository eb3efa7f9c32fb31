/*
 * Holds one fare line of an air product: a segment number string, amount and equivalentAmount both
 * as MoneyExport, and two BigDecimal values, roe and nuc. All of these are reachable through typed
 * accessors or by name through getValue/setValue, and other names go to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;

public class AirProductFareExport extends BaseEntityExport {

    private String segmentNo;

    public String getSegmentNo() {
        return segmentNo;
    }

    public void setSegmentNo(String value) {
        this.segmentNo = value;
    }

    private MoneyExport amount;

    public MoneyExport getAmount() {
        return amount;
    }

    public void setAmount(MoneyExport value) {
        this.amount = value;
    }

    /**
     * Here equivalentAmount is a MoneyExport, whereas the memo entry and item group classes use
     * BigDecimal. Code that copies this value between those classes by name must convert it rather
     * than pass the object across.
     */
    private MoneyExport equivalentAmount;

    public MoneyExport getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(MoneyExport value) {
        this.equivalentAmount = value;
    }

    private BigDecimal roe;

    public BigDecimal getRoe() {
        return roe;
    }

    public void setRoe(BigDecimal value) {
        this.roe = value;
    }

    private BigDecimal nuc;

    public BigDecimal getNuc() {
        return nuc;
    }

    public void setNuc(BigDecimal value) {
        this.nuc = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("segmentNo".equals(memberId)) return segmentNo;
        if ("amount".equals(memberId)) return amount;
        if ("equivalentAmount".equals(memberId)) return equivalentAmount;
        if ("roe".equals(memberId)) return roe;
        if ("nuc".equals(memberId)) return nuc;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // setValue("roe", new BigDecimal("1.25")) stores the value, while a Double such as 1.25
        // fails the cast with ClassCastException.
        if ("segmentNo".equals(memberId)) segmentNo = (String) value;
        else if ("amount".equals(memberId)) amount = (MoneyExport) value;
        else if ("equivalentAmount".equals(memberId)) equivalentAmount = (MoneyExport) value;
        else if ("roe".equals(memberId)) roe = (BigDecimal) value;
        else if ("nuc".equals(memberId)) nuc = (BigDecimal) value;
        else super.setValue(memberId, value);
    }
}
