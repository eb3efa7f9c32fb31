/*
 * Selects case-insensitive (YES) or exact (NO) name matching for EnumUtil lookups.
 */
package com.evtavan.xtrip.common.util;

public enum CaseInsensitive {
    YES,
    NO
}
