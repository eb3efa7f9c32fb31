/*
 * Possible outcomes stored in a synchronization result's resultType field.
 */
package com.evtavan.xtrip.common.model.booking;

public enum VatCalculationSettingsSynchronizationResultType {
    ERROR,
    NOT_NEEDED,
    SUCCESSFUL
}
