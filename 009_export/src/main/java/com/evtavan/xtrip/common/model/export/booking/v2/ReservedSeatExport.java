/*
 * Carries six export fields: two strings, a MoneyExport fare, two BigDecimal equivalents and an
 * Integer segment number. The typed getters and setters and the name-keyed getValue and setValue
 * read and write the same fields, so both paths share one state. Names not matched here are passed
 * on to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;

public class ReservedSeatExport extends BaseEntityExport {
    private String systemNumber;
    public String getSystemNumber() { return systemNumber;}

    public void setSystemNumber(String value) { systemNumber=value;}

    private String scn;
    public String getScn() { return scn;}

    public void setScn(String value) { scn=value;}

    private MoneyExport fare;
    public MoneyExport getFare() { return fare;}

    public void setFare(MoneyExport value) { fare=value;}

    private BigDecimal equivalentFare;
    public BigDecimal getEquivalentFare() { return equivalentFare;}

    public void setEquivalentFare(BigDecimal value) { equivalentFare=value;}

    private BigDecimal equivalentVAT;
    public BigDecimal getEquivalentVAT() { return equivalentVAT;}

    public void setEquivalentVAT(BigDecimal value) { equivalentVAT=value;}

    private Integer segmentNumber;
    public Integer getSegmentNumber() { return segmentNumber;}

    public void setSegmentNumber(Integer value) { segmentNumber=value;}


    /**
     * Looks the name up with a chain of literal equals tests, so a null memberId matches nothing
     * and goes to the base class instead of throwing here. For example, getValue("fare") returns
     * the same object that getFare() returns.
     */
    @Override
    public Object getValue(String memberId) {
        if ("systemNumber".equals(memberId)) {
            return systemNumber;
        }
        if ("scn".equals(memberId)) {
            return scn;
        }
        if ("fare".equals(memberId)) {
            return fare;
        }
        if ("equivalentFare".equals(memberId)) {
            return equivalentFare;
        }
        if ("equivalentVAT".equals(memberId)) {
            return equivalentVAT;
        }
        if ("segmentNumber".equals(memberId)) {
            return segmentNumber;
        }
        return super.getValue(memberId);
    }

    /**
     * Each branch casts and stores, then returns, so the base class never sees a name handled
     * here. A value of the wrong type, say a Double for segmentNumber, throws ClassCastException
     * and leaves the field unchanged, while null passes the cast and clears the field.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValue(String memberId, Object value) {
        if ("systemNumber".equals(memberId)) {
            systemNumber = (String) value;
            return;
        }
        if ("scn".equals(memberId)) {
            scn = (String) value;
            return;
        }
        if ("fare".equals(memberId)) {
            fare = (MoneyExport) value;
            return;
        }
        if ("equivalentFare".equals(memberId)) {
            equivalentFare = (BigDecimal) value;
            return;
        }
        if ("equivalentVAT".equals(memberId)) {
            equivalentVAT = (BigDecimal) value;
            return;
        }
        if ("segmentNumber".equals(memberId)) {
            segmentNumber = (Integer) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
