/*
 * SearchGdsResponse holds one of these as its subaddress info. The stop count is a primitive int
 * that reads 0 when never set, while the per-stop price is a BigDecimal that stays null until set.
 */
package com.evtavan.xtrip.server.transfers;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The intermediate stops an offer allows and the price of each.
 */
public class SubaddressInfo implements Serializable {

    private static final long serialVersionUID = 8212468123880941722L;

    private int allowableSubaddresses;
    private BigDecimal priceSubaddress;

    public int getAllowableSubaddresses() {
        return allowableSubaddresses;
    }

    public void setAllowableSubaddresses(int value) {
        allowableSubaddresses = value;
    }

    public BigDecimal getPriceSubaddress() {
        return priceSubaddress;
    }

    public void setPriceSubaddress(BigDecimal value) {
        priceSubaddress = value;
    }
}
