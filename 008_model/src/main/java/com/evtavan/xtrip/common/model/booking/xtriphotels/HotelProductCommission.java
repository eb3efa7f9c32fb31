/*
 * Holds one commission as a Money amount, a plain equivalent amount and a percentage, and writes
 * them to and reads them from an XML element after the base identity's own data.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

/**
 * The commission a hotel provider pays on a booking: its amount, the equivalent of it and its
 * percentage of the price.
 */
public class HotelProductCommission extends BaseIdentity {

    private static final long serialVersionUID = -1695296956523739422L;
    private Money amount;
    /**
     * A bare number with no currency of its own, unlike amount, which carries a Money value.
     */
    private BigDecimal equivalentAmount;
    private BigDecimal percentage;

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal value) {
        percentage = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "percentage", percentage);
    }

    /**
     * Reads back the same three element names that toXML writes, so a name changed in one method
     * must change in the other or that value is lost on the round trip.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        amount = XHelper.readObject(elm, "amount");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        percentage = XHelper.readObject(elm, "percentage");
    }
}
