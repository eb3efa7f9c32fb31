/*
 * Two small helpers for branded fares: one merges penalty information from one object into
 * another, and the other turns a wildcard pattern into a regular expression.
 */
package com.evtavan.xtrip.server.gds.helper;

import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;

import java.util.regex.Pattern;

public class BrandedFareHelper {

    /**
     * Переносит в to непустые значения из from
     */
    public static void fulfill(PenaltiesInfo from, PenaltiesInfo to) {

        // Only non-null values are copied, so a field that is null in from never erases what to
        // already holds.
        if (from.getExchangableAfterDeparture() != null)
            to.setExchangableAfterDeparture(from.getExchangableAfterDeparture());
        if (from.getExchangableBeforeDeparture() != null)
            to.setExchangableBeforeDeparture(from.getExchangableBeforeDeparture());
        if (from.getRefundableAfterDeparture() != null)
            to.setRefundableAfterDeparture(from.getRefundableAfterDeparture());
        if (from.getRefundableBeforeDeparture() != null)
            to.setRefundableBeforeDeparture(from.getRefundableBeforeDeparture());
        if (from.getExchangeAfterDeparture() != null)
            to.setExchangeAfterDeparture(from.getExchangeAfterDeparture());
        if (from.getExchangeBeforeDeparture() != null)
            to.setExchangeBeforeDeparture(from.getExchangeBeforeDeparture());
        if (from.getRefundAfterDeparture() != null)
            to.setRefundAfterDeparture(from.getRefundAfterDeparture());
        if (from.getRefundBeforeDeparture() != null)
            to.setRefundBeforeDeparture(from.getRefundBeforeDeparture());
    }

    /**
     * Pattern.quote makes the question mark and asterisk literal when these strings are used as
     * regexes in replaceAll.
     */
    private static final String QUOTED_QUESTION_MARK = Pattern.quote("?");
    private static final String QUOTED_ASTERISK = Pattern.quote("*");

    /**
     * Turns wildcards into regex: '?' becomes '.' and '*' becomes '.*', so 'A?C*' becomes 'A.C.*'.
     * All other characters are left as they are.
     */
    public static String preparePattern(String pattern) {
        return pattern.replaceAll(QUOTED_QUESTION_MARK, ".").replaceAll(QUOTED_ASTERISK, ".*");
    }
}
