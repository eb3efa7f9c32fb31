/*
 * Reads one cancellation policy period from a DOM element: its start and end as date-times, the
 * refund, service and base refund fees, a currency code and a time-information flag.
 * CorteosRestExtendedRoomDescription creates one for each ExtendedCancelationPolicy element.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Element;

public class CorteosRestExtendedCancelationPolicy {
    private Date dateStart;
    private Date dateEnd;
    private BigDecimal refundFee;
    private BigDecimal serviceFee;
    private BigDecimal baseRefundFee;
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

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public BigDecimal getBaseRefundFee() {
        return baseRefundFee;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Boolean getHasTimeInformation() {
        return hasTimeInformation;
    }

    void fromXML(Element elm) throws Exception {
        this.dateStart = CorteosModelHelper.readDateTime(elm, "DateStart");
        this.dateEnd = CorteosModelHelper.readDateTime(elm, "DateEnd");
        // RefundFee is read as an element. ServiceFee and BaseRefundFee are read through the paths
        // RefundFee@ServiceFee and RefundFee@BaseRefundFee, not from attributes of elm itself. All
        // three fees are BigDecimal.
        this.refundFee = XHelper.readBigDecimal(elm, "RefundFee");
        this.serviceFee = XHelper.readBigDecimal(elm, "RefundFee@ServiceFee");
        this.baseRefundFee = XHelper.readBigDecimal(elm, "RefundFee@BaseRefundFee");
        this.currencyCode = CorteosModelHelper.readString(elm, "CurrencyCode");
        this.hasTimeInformation = XHelper.readBoolean(elm, "HasTimeInformation");
    }
}
