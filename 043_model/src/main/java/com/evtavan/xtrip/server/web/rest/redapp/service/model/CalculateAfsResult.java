/*
 * Result that holds a currency code and a statistic map keyed by the RestRedappAfsInfo enum. It
 * also carries the two message lists from BaseWebResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.EnumMap;
import java.util.Map;

public class CalculateAfsResult
        extends BaseWebResult {

    private static final long serialVersionUID = 6634900353112903980L;
    private String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        this.currencyCode = value;
    }

    /**
     * An EnumMap keeps its keys in the order the enum declares them and throws
     * NullPointerException for a null key. The map is final and filled through getStatistic.
     */
    private final EnumMap<RestRedappAfsInfo, String> statistic = new EnumMap<>(RestRedappAfsInfo.class);

    public Map<RestRedappAfsInfo, String> getStatistic() {
        return statistic;
    }

    @Override
    public Object getValue(String memberId) {
        if ("currencyCode".equals(memberId)) {
            return this.currencyCode;
        }
        if ("statistic".equals(memberId)) {
            return this.statistic;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("currencyCode".equals(memberId)) {
            this.currencyCode = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
