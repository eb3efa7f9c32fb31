package ru.corteos;

import org.joda.time.DateTime;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a complex
 * reserve (an order): its id, state, creation date and its actual and canceled simple reserves.
 */
public class StableComplexReserve {

    private int idComplexReserve;
    private int idComplexReserveState;
    private DateTime dateCreate;
    private ArrayOfStableSimpleReserve actualOrders;
    private ArrayOfStableSimpleReserve canceledOrders;

    public int getIdComplexReserve() {
        return idComplexReserve;
    }

    public int getIdComplexReserveState() {
        return idComplexReserveState;
    }

    public DateTime getDateCreate() {
        return dateCreate;
    }

    public ArrayOfStableSimpleReserve getActualOrders() {
        return actualOrders;
    }

    public ArrayOfStableSimpleReserve getCanceledOrders() {
        return canceledOrders;
    }

    public void setActualOrders(ArrayOfStableSimpleReserve value) {
        actualOrders = value;
    }

    public void setDateCreate(DateTime value) {
        dateCreate = value;
    }

    public void setIdComplexReserve(int value) {
        idComplexReserve = value;
    }

    public void setIdComplexReserveState(int value) {
        idComplexReserveState = value;
    }
}
