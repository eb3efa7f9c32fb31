package com.zendanix.services.merch.common.v03;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Stand-in for the Sabre web service message part class PriceElement, with only the members this
 * project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class PriceElement {

    @XmlElement(name = "Amount")
    private PriceElement.Amount amount;
    @XmlElement(name = "EquivAmount")
    private PriceElement.EquivAmount equivAmount;

    public PriceElement.Amount getAmount() {
        return amount;
    }

    public PriceElement.EquivAmount getEquivAmount() {
        return equivAmount;
    }

    public static class Amount {

        @XmlValue
        private BigDecimal value;

        public BigDecimal getValue() {
            return value;
        }
    }

    public static class EquivAmount {

        @XmlValue
        private BigDecimal value;

        public BigDecimal getValue() {
            return value;
        }
    }
}
