/*
 * Describes a discount on a public fare by an amount, a flag for how that amount is meant, a
 * currency and a ticket designator. All four move to and from XML through XHelper after the base
 * identity data.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class TripartitePublicFareDiscount extends BaseIdentity {

    private static final long serialVersionUID = 561230573034362475L;
    private BigDecimal value;
    /**
     * Boxed Boolean, so it has three states; isRate can return null, and using the result directly
     * as a boolean condition would then throw NullPointerException.
     */
    private Boolean rate;
    private String currency;
    private String ticketDesignator;


    public BigDecimal getValue() {
        return value;
    }

    /**
     * The parameter shadows the field, hence the explicit this.
     */
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public Boolean isRate() {
        return rate;
    }

    public void setRate(Boolean value) {
        rate = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public String getTicketDesignator() {
        return ticketDesignator;
    }

    public void setTicketDesignator(String value) {
        ticketDesignator = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "value", value);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeObject(elm, "ticketDesignator", ticketDesignator);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        value = XHelper.readObject(elm, "value");
        rate = XHelper.readObject(elm, "rate");
        currency = XHelper.readObject(elm, "currency");
        ticketDesignator = XHelper.readObject(elm, "ticketDesignator");
    }
}
