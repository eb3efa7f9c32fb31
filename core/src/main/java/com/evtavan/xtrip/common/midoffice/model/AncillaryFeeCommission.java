/*
 * Holds one commission of an ancillary fee: the amount as Money, the commission properties it came
 * from, an equivalent amount and a rate. toXML and fromXML call the base class first, then write
 * and read each field under its own element name. A field renamed in one of these methods must be
 * renamed in the other, or its value is lost on the round trip.
 */
package com.evtavan.xtrip.common.midoffice.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * A commission of an ancillary fee under one contract relation.
 */
public class AncillaryFeeCommission extends BaseIdentity {

    private static final long serialVersionUID = -3486001537367021180L;

    private Money amount;
    /**
     * The bounded wildcard accepts a reference to any subclass of BaseCommissionProperties, so
     * readers only get the base type back.
     */
    private EntityReference<? extends BaseCommissionProperties> commissionProperties;
    /**
     * A bare BigDecimal with no currency of its own, unlike amount, which is a Money.
     */
    private BigDecimal equivalentAmount;
    /**
     * Boxed, so null means no rate; unboxing a null value throws NullPointerException.
     */
    private Double rate;

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    public EntityReference<? extends BaseCommissionProperties> getCommissionProperties() {
        return commissionProperties;
    }

    public void setCommissionProperties(EntityReference<? extends BaseCommissionProperties> value) {
        commissionProperties = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double value) {
        rate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "commissionProperties", commissionProperties);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "rate", rate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        amount = XHelper.readObject(elm, "amount");
        commissionProperties = XHelper.readObject(elm, "commissionProperties");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        rate = XHelper.readObject(elm, "rate");
    }
}
