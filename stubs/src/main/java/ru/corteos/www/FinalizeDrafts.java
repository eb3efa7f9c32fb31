package ru.corteos.www;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * that finalizes the drafts of a complex reserve, keeping the reserves given (operation
 * FinalizeDrafts of the end customer API).
 */
public class FinalizeDrafts {

    private int idComplexReserve;
    private ArrayOfInt reserveToKeepIds;

    public void setIdComplexReserve(int value) {
        idComplexReserve = value;
    }

    public void setReserveToKeepIds(ArrayOfInt value) {
        reserveToKeepIds = value;
    }

    public int getIdComplexReserve() {
        return idComplexReserve;
    }

    public ArrayOfInt getReserveToKeepIds() {
        return reserveToKeepIds;
    }
}
