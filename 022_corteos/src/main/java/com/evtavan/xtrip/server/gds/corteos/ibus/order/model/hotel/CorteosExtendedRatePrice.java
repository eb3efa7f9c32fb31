/*
 * Holds the price of a room rate, read by fromXML. The total, the service fee and the currency
 * code come from attributes of the element, and the VAT comes from its VATDouble child.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * The price of a room rate: its total with the service fee, the currency and the VAT.
 */
public class CorteosExtendedRatePrice {
    private BigDecimal totalPrice;
    private BigDecimal serviceFee;
    private String currencyCode;
    /**
     * Despite its name, this field is a BigDecimal read with the same reader as the other amounts.
     */
    private BigDecimal vatDouble;

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public BigDecimal getVatDouble() {
        return vatDouble;
    }

    void fromXML(Element elm) throws Exception {
        totalPrice = XHelper.readBigDecimal(elm, "@TotalPrice");
        serviceFee = XHelper.readBigDecimal(elm, "@ServiceFee");
        currencyCode = CorteosModelHelper.readString(elm, "@CurrencyCode");
        vatDouble = XHelper.readBigDecimal(elm, "VATDouble");
    }
}
