/*
 * Holds two BigDecimal values, bkg and tkt, and exposes them both through typed getters and
 * setters and through the string-keyed getValue/setValue pair, which matches these two ids and
 * hands any other id to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;

public class AFSExport extends BaseEntityExport {

    private BigDecimal bkg;

    public BigDecimal getBkg() {
        return bkg;
    }

    public void setBkg(BigDecimal value) {
        this.bkg = value;
    }

    private BigDecimal tkt;

    public BigDecimal getTkt() {
        return tkt;
    }

    public void setTkt(BigDecimal value) {
        this.tkt = value;
    }

    /**
     * A null memberId matches neither id, because equals is called on the literal, so it goes to
     * the base class.
     */
    @Override
    public Object getValue(String memberId) {
        if ("bkg".equals(memberId)){
            return bkg;
        }
        if ("tkt".equals(memberId)){
            return tkt;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("bkg".equals(memberId)){
            // A value that is not a BigDecimal, such as a Double, throws ClassCastException before
            // the assignment; null is stored as given.
            this.bkg = (BigDecimal) value;
            return;
        }
        if ("tkt".equals(memberId)){
            this.tkt = (BigDecimal) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
