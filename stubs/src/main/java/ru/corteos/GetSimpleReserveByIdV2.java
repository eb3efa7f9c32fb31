package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * for a simple reserve by id (operation GetSimpleReserveByIdV2).
 */
public class GetSimpleReserveByIdV2 {

    private int idReserve;

    public void setIdReserve(int value) {
        idReserve = value;
    }

    public int getIdReserve() {
        return idReserve;
    }
}
