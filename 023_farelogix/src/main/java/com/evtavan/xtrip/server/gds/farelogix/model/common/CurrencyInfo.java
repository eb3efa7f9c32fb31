/*
 * Models a currency element whose text is the code and whose attributes give NumberOfDecimals,
 * Rate and Table; the fare model reuses it for each of its CurrencyCode elements.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * The converter puts currencyCode into the element text and every other field into attributes, so
 * reading <CurrencyCode NumberOfDecimals="2">USD</CurrencyCode> gives currencyCode USD and
 * numberOfDecimals 2.
 */
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"currencyCode"})
public class CurrencyInfo {
    private String currencyCode;

    @XStreamAlias("NumberOfDecimals")
    @XStreamAsAttribute
    private Integer numberOfDecimals;

    // Held as a Double, so the rate is stored in binary floating point, unlike the BigDecimal
    // amounts in FareGroup.
    @XStreamAlias("Rate")
    @XStreamAsAttribute
    private Double rate;

    @XStreamAlias("Table")
    @XStreamAsAttribute
    private String table;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Integer getNumberOfDecimals() {
        return numberOfDecimals;
    }

    public void setNumberOfDecimals(Integer numberOfDecimals) {
        this.numberOfDecimals = numberOfDecimals;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }
}
