package ru.corteos.www;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * for the details of a reserve of a complex reserve (operation GetReservationDetails of the end
 * customer API).
 */
public class GetReservationDetails {

    private int idComplexReserve;
    private int idReserve;

    public void setIdComplexReserve(int value) {
        idComplexReserve = value;
    }

    public void setIdReserve(int value) {
        idReserve = value;
    }
}
