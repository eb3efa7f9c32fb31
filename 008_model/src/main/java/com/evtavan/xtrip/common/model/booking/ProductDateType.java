/*
 * Offers one constant, ISSUE_DATE, used as the date type in ProductDateData.
 */
package com.evtavan.xtrip.common.model.booking;

public enum ProductDateType {
    ISSUE_DATE
}
