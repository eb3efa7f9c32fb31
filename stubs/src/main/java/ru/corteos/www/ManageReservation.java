package ru.corteos.www;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * that applies an action to a reserve (operation ManageReservation of the end customer API).
 */
public class ManageReservation {

    private int idReserve;
    private String action;

    public void setIdReserve(int value) {
        idReserve = value;
    }

    public void setAction(String value) {
        action = value;
    }

    public String getAction() {
        return action;
    }

    public int getIdReserve() {
        return idReserve;
    }
}
