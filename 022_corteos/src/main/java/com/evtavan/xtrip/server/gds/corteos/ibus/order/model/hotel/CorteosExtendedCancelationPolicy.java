/*
 * Holds one cancellation period of a room, read by fromXML from child elements. These are its
 * start and end as date-times, the fee as a BigDecimal with its currency code, and a boxed flag
 * that can be null.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * A period of a room's cancellation and the fee of cancelling in it.
 */
public class CorteosExtendedCancelationPolicy {
    private Date dateStart;
    private Date dateEnd;
    private BigDecimal refundFee;
    private String currencyCode;
    private Boolean hasTimeInformation;

    public Date getDateStart() {
        return dateStart;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public BigDecimal getRefundFee() {
        return refundFee;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Boolean getHasTimeInformation() {
        return hasTimeInformation;
    }

    void fromXML(Element elm) throws Exception {
        dateStart = CorteosModelHelper.readDateTime(elm, "DateStart");
        dateEnd = CorteosModelHelper.readDateTime(elm, "DateEnd");
        // The fee is kept as BigDecimal so the amount keeps its exact decimal value. Its currency
        // is read separately and nothing here checks the two against each other.
        refundFee = XHelper.readBigDecimal(elm, "RefundFee");
        currencyCode = CorteosModelHelper.readString(elm, "CurrencyCode");
        hasTimeInformation = XHelper.readBoolean(elm, "HasTimeInformation");
    }
}
