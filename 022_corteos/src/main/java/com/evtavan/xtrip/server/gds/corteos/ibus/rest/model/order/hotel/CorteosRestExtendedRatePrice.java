/*
 * Holds one price breakdown read from a DOM element: total, extra, original and discount amounts,
 * service fees, a conversion rate, comparison copies of the amounts, the currency ids, a price
 * change log and VAT. Most values are XML attributes, and the last four are child elements. It is
 * filled by CorteosRestExtendedRoomDescription for a room's ExtendedRatePrice and by
 * CorteosRestExtendedBooking for the ExtendedRatePrice under RefundPenalty.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

public class CorteosRestExtendedRatePrice {
    private BigDecimal totalPrice;
    private BigDecimal extraPrice;
    private String currencyCode;
    private BigDecimal originalPrice;
    /**
     * The conversion rate is the only value read with readDouble into a Double; the money amounts
     * around it are BigDecimal.
     */
    private Double convertionRate;
    private BigDecimal hiddenServiceFee;
    private BigDecimal serviceFee;
    private BigDecimal discount;
    /**
     * The comparision fields mirror the total, original, discount, service fee and hidden service
     * fee. Their attribute names use the same Comparision spelling as the field names.
     */
    private BigDecimal comparisionTotalPrice;
    private BigDecimal comparisionOriginalPrice;
    private BigDecimal comparisionDiscount;
    private BigDecimal comparisionServiceFee;
    private BigDecimal comparisionHiddenServiceFee;
    private String idCurrency;
    private String priceChangeLog;
    /**
     * VAT is kept as the raw string, while VATDouble is parsed into a BigDecimal despite its name.
     */
    private String vat;
    private BigDecimal vatDouble;

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public BigDecimal getExtraPrice() {
        return extraPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public Double getConvertionRate() {
        return convertionRate;
    }

    public BigDecimal getHiddenServiceFee() {
        return hiddenServiceFee;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public BigDecimal getComparisionTotalPrice() {
        return comparisionTotalPrice;
    }

    public BigDecimal getComparisionOriginalPrice() {
        return comparisionOriginalPrice;
    }

    public BigDecimal getComparisionDiscount() {
        return comparisionDiscount;
    }

    public BigDecimal getComparisionServiceFee() {
        return comparisionServiceFee;
    }

    public BigDecimal getComparisionHiddenServiceFee() {
        return comparisionHiddenServiceFee;
    }

    public String getIdCurrency() {
        return idCurrency;
    }

    public String getPriceChangeLog() {
        return priceChangeLog;
    }

    public String getVat() {
        return vat;
    }

    public BigDecimal getVatDouble() {
        return vatDouble;
    }

    /**
     * Each call overwrites all seventeen fields. An exception from a read stops parsing, and the
     * fields assigned before it keep their new values.
     */
    void fromXML(Element elm) throws Exception {
        this.totalPrice = XHelper.readBigDecimal(elm, "@TotalPrice");
        this.extraPrice = XHelper.readBigDecimal(elm, "@ExtraPrice");
        this.currencyCode = CorteosModelHelper.readString(elm, "@CurrencyCode");
        this.originalPrice = XHelper.readBigDecimal(elm, "@OriginalPrice");
        this.convertionRate = XHelper.readDouble(elm, "@ConvertionRate");
        this.hiddenServiceFee = XHelper.readBigDecimal(elm, "@HiddenServiceFee");
        this.serviceFee = XHelper.readBigDecimal(elm, "@ServiceFee");
        this.discount = XHelper.readBigDecimal(elm, "@Discount");
        this.comparisionTotalPrice = XHelper.readBigDecimal(elm, "@ComparisionTotalPrice");
        this.comparisionOriginalPrice = XHelper.readBigDecimal(elm, "@ComparisionOriginalPrice");
        this.comparisionDiscount = XHelper.readBigDecimal(elm, "@ComparisionDiscount");
        this.comparisionServiceFee = XHelper.readBigDecimal(elm, "@ComparisionServiceFee");
        this.comparisionHiddenServiceFee = XHelper.readBigDecimal(elm, "@ComparisionHiddenServiceFee");
        // id_Currency is read as a child element, not an attribute, so it is separate from the
        // CurrencyCode attribute above.
        this.idCurrency = CorteosModelHelper.readString(elm, "id_Currency");
        this.priceChangeLog = CorteosModelHelper.readString(elm, "PriceChangeLog");
        this.vat = CorteosModelHelper.readString(elm, "VAT");
        this.vatDouble = XHelper.readBigDecimal(elm, "VATDouble");
    }
}
