/*
 * Only one subagency mode exists, REGULAR, and the settings object uses it.
 */
package com.evtavan.xtrip.common.model.booking.passive;

public enum SabrePassiveSegmentsSubagencyMode {
    REGULAR
}
