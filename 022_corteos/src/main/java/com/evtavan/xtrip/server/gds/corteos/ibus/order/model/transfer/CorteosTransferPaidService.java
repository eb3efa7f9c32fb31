/*
 * Describes one extra paid service offered with a transfer variant, with its prices, currency,
 * texts and a selected flag. CorteosTransferDepartureVariant builds it from a
 * UniversalTransferVariantPayedService element.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

public class CorteosTransferPaidService {

    private BigDecimal price;

    private BigDecimal priceEquiv;

    private String currencyCode;

    private String text;

    private String description;

    /**
     * A Boolean rather than a boolean, so it is null until fromXML runs. Callers that unbox
     * isSelected must allow for that.
     */
    private Boolean selected;

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getPriceEquiv() {
        return priceEquiv;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }

    public Boolean isSelected() {
        return selected;
    }

    /**
     * The amounts and texts come from child elements. Only IsSelected is read as an attribute.
     */
    void fromXML(Element elm) throws Exception{
        price = CorteosModelHelper.readBigDecimal(elm, "Price");
        priceEquiv = CorteosModelHelper.readBigDecimal(elm, "PriceEquiv");
        currencyCode = CorteosModelHelper.readString(elm, "Currency");
        text = CorteosModelHelper.readString(elm, "Text");
        description = CorteosModelHelper.readString(elm, "Description");
        selected = XHelper.readBoolean(elm, "@IsSelected");
    }
}
