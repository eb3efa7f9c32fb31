package ru.corteos;

import org.joda.time.DateTime;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a state change
 * of a reserve: the state it came to and when.
 */
public class StableSimpleReserveStateChanges {

    private int idReserveState;
    private DateTime dateChanged;

    public int getIdReserveState() {
        return idReserveState;
    }

    public DateTime getDateChanged() {
        return dateChanged;
    }

    public void setDateChanged(DateTime value) {
        dateChanged = value;
    }

    public void setIdReserveState(int value) {
        idReserveState = value;
    }
}
