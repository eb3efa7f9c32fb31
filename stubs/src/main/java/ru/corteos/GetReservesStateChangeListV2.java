package ru.corteos;

import org.joda.time.DateTime;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * for the state changes of a reserve in a period (operation GetReservesStateChangeListV2).
 */
public class GetReservesStateChangeListV2 {

    private int idReserve;
    private int idClientGroup;
    private DateTime dateStart;
    private DateTime dateEnd;

    public void setIdReserve(int value) {
        idReserve = value;
    }

    public void setIdClientGroup(int value) {
        idClientGroup = value;
    }

    public void setDateStart(DateTime value) {
        dateStart = value;
    }

    public void setDateEnd(DateTime value) {
        dateEnd = value;
    }

    public int getIdReserve() {
        return idReserve;
    }
}
