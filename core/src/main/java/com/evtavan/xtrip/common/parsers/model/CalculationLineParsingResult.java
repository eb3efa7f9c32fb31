package com.evtavan.xtrip.common.parsers.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A fare calculation line read into its fare components (segment tariffs), the currency of its
 * total and its rate of exchange (ROE).
 */
public class CalculationLineParsingResult implements Serializable {

    private static final long serialVersionUID = -6357390151046387451L;

    /**
     * This is a live list with no setter; the parser adds the fare components to it.
     */
    private final List<CalculationLineSegmentTariffParsingResult> segmentTariffs = new ArrayList<>();
    private String calculationCurrencyCode;
    /**
     * The rate is kept as BigDecimal so it stays exact as written.
     */
    private BigDecimal roe;

    public List<CalculationLineSegmentTariffParsingResult> getSegmentTariffs() {
        return segmentTariffs;
    }

    public String getCalculationCurrencyCode() {
        return calculationCurrencyCode;
    }

    public void setCalculationCurrencyCode(String value) {
        calculationCurrencyCode = value;
    }

    public BigDecimal getRoe() {
        return roe;
    }

    public void setRoe(BigDecimal value) {
        roe = value;
    }
}
