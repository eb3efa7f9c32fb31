package com.evtavan.xtrip.common.model;

import java.util.Date;
import java.util.List;

/**
 * Picks the value in force at a date from the history of a profile attribute.
 */
public final class HistoricalValueHelper {

    private HistoricalValueHelper() {
    }

    /**
     * The value of the latest entry dated on or before the date (an undated entry counts as the
     * earliest); the latest entry of all for a null date; null for an empty history or a date before
     * every entry.
     */
    public static <T> T getValue(List<? extends HistoricalValue<T>> history, Date date) {
        if (history == null) {
            return null;
        }
        HistoricalValue<T> result = null;
        for (HistoricalValue<T> item : history) {
            // Null entries and entries dated after the date are skipped.
            if (item == null || (date != null && item.getDate() != null && item.getDate().after(date))) {
                continue;
            }
            // Equal dates go to the later list entry; an undated entry holds only until a dated
            // one appears. Jan 1 and Mar 1 at Feb 1 give Jan 1.
            if (result == null || (item.getDate() != null && (result.getDate() == null || !item.getDate().before(result.getDate())))) {
                result = item;
            }
        }
        return result == null ? null : result.getValue();
    }
}
