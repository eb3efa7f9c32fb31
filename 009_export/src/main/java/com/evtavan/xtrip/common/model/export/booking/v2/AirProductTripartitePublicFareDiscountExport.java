/*
 * Holds a public fare discount as four fields: a Boolean rate flag, a BigDecimal amount, a
 * currency string and a ticket designator. They are exposed through typed accessors and through
 * the string-keyed getValue and setValue. IDs outside these four go to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;

public class AirProductTripartitePublicFareDiscountExport extends BaseEntityExport {

    /**
     * Boxed, so rate can be null as well as true or false.
     */
    private Boolean rate;
    private BigDecimal value;
    private String currency;
    private String ticketDesignator;

    public Boolean getRate() {
        return rate;
    }

    public void setRate(Boolean value) {
        this.rate = value;
    }

    public BigDecimal getValue() {
        return value;
    }

    /**
     * Overloads setValue: one BigDecimal argument sets the field directly, while the two-argument
     * form below sets a member by ID. A one-argument call therefore never goes through the ID
     * dispatch.
     */
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public String getTicketDesignator() {
        return ticketDesignator;
    }

    public void setTicketDesignator(String value) {
        this.ticketDesignator = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("rate".equals(memberId)) {
            return rate;
        }
        if ("value".equals(memberId)) {
            return value;
        }
        if ("currency".equals(memberId)) {
            return currency;
        }
        if ("ticketDesignator".equals(memberId)) {
            return ticketDesignator;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("rate".equals(memberId)) {
            this.rate = (Boolean) value;
            return;
        }
        // The parameter named value shadows the field, so the assignment has to go through
        // this.value. setValue("value", x) and setValue(x) reach the same field, but only the ID
        // form can be given a non-BigDecimal and fail its cast.
        if ("value".equals(memberId)) {
            this.value = (BigDecimal) value;
            return;
        }
        if ("currency".equals(memberId)) {
            this.currency = (String) value;
            return;
        }
        if ("ticketDesignator".equals(memberId)) {
            this.ticketDesignator = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }

}
