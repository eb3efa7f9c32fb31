package com.evtavan.xtrip.common.parsers.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Fare component of a fare calculation line: its flown segments and its fare amount, in the
 * currency given before the amount (none where the line's calculation currency applies).
 */
public class CalculationLineSegmentTariffParsingResult implements Serializable {

    private static final long serialVersionUID = 4339616420575431236L;

    /**
     * This is a live list with no setter; the parser adds the segments this fare covers.
     */
    private final List<CalculationLineSegmentParsingResult> segments = new ArrayList<>();
    /**
     * The amount, in currencyCode where one is given.
     */
    private BigDecimal tariff;
    private String currencyCode;

    public List<CalculationLineSegmentParsingResult> getSegments() {
        return segments;
    }

    public BigDecimal getTariff() {
        return tariff;
    }

    public void setTariff(BigDecimal value) {
        tariff = value;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        currencyCode = value;
    }
}
