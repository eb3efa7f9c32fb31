package com.zendanix.webservices.pnrbuilder.v119;

import java.math.BigDecimal;

/**
 * Stand-in for the Sabre web service message part class AncillaryPricePNRB, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class AncillaryPricePNRB {

    private String currency;
    private BigDecimal price;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal value) {
        price = value;
    }
}
