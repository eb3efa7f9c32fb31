/*
 * Holds one commission: a reference to its properties, a Money amount with a BigDecimal
 * equivalent, two Double rates, a bonus text, bspCommission and subagencyCommission parts, and a
 * transferred flag. It computes nothing, because values are set from outside. toXML and fromXML
 * move the values through XML, calling the superclass first and then using matching element names
 * in matching order. Object fields read back are assigned directly, so an absent element leaves a
 * field with whatever readObject returns.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class BaseCommission extends BaseIdentity {

    private static final long serialVersionUID = -1025351561893637687L;
    /**
     * The wildcard reference lets any BaseCommissionProperties subtype be attached. The concrete
     * type is whatever readObject builds.
     */
    private EntityReference<? extends BaseCommissionProperties> commissionProperties;
    private boolean transferred;
    /**
     * A boxed Double rather than double, so null is possible and stays distinct from 0.0. The same
     * holds for rate.
     */
    private Double vatRate;
    /**
     * amount is a Money object, while equivalentAmount is a bare BigDecimal with no currency of
     * its own in this class.
     */
    private Money amount;
    private Double rate;
    private BigDecimal equivalentAmount;
    private String bonus;
    /**
     * bspCommission and subagencyCommission are BigDecimal, so exact decimal values such as 0.1
     * are kept without the binary rounding a double would add.
     */
    private BigDecimal bspCommission;
    private BigDecimal subagencyCommission;


    public EntityReference<? extends BaseCommissionProperties> getCommissionProperties() {
        return commissionProperties;
    }

    public void setCommissionProperties(EntityReference<? extends BaseCommissionProperties> value) {
        commissionProperties = value;
    }

    public boolean isTransferred() {
        return transferred;
    }

    public void setTransferred(boolean value) {
        transferred = value;
    }

    public Double getVatRate() {
        return vatRate;
    }

    public void setVatRate(Double value) {
        vatRate = value;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double value) {
        rate = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String value) {
        bonus = value;
    }

    public BigDecimal getBspCommission() {
        return bspCommission;
    }

    public void setBspCommission(BigDecimal value) {
        bspCommission = value;
    }

    public BigDecimal getSubagencyCommission() {
        return subagencyCommission;
    }

    public void setSubagencyCommission(BigDecimal value) {
        subagencyCommission = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "commissionProperties", commissionProperties);
        XHelper.writeObject(elm, "transferred", transferred);
        XHelper.writeObject(elm, "vatRate", vatRate);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "bonus", bonus);
        XHelper.writeObject(elm, "bspCommission", bspCommission);
        XHelper.writeObject(elm, "subagencyCommission", subagencyCommission);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        commissionProperties = XHelper.readObject(elm, "commissionProperties");
        // transferred is the only primitive field here and is read with false as the fallback.
        // Every other field is an object.
        transferred = XHelper.readBoolean(elm, "transferred", false);
        vatRate = XHelper.readObject(elm, "vatRate");
        amount = XHelper.readObject(elm, "amount");
        rate = XHelper.readObject(elm, "rate");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        // The bonus is text rather than a number, and nothing here parses it.
        bonus = XHelper.readObject(elm, "bonus");
        bspCommission = XHelper.readObject(elm, "bspCommission");
        subagencyCommission = XHelper.readObject(elm, "subagencyCommission");
    }
}
