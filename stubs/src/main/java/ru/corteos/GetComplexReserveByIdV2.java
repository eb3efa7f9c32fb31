package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * for a complex reserve (an order) by id (operation GetComplexReserveByIdV2).
 */
public class GetComplexReserveByIdV2 {

    private int idComplexReserve;

    public void setIdComplexReserve(int value) {
        idComplexReserve = value;
    }

    public int getIdComplexReserve() {
        return idComplexReserve;
    }
}
