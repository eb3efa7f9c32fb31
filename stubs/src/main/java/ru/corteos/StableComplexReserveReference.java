package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the complex
 * reserve a simple reserve belongs to, its id and codes.
 */
public class StableComplexReserveReference {

    private int idComplexReserve;
    private ArrayOfStableCode codes;

    public int getIdComplexReserve() {
        return idComplexReserve;
    }

    public ArrayOfStableCode getCodes() {
        return codes;
    }

    public void setIdComplexReserve(int value) {
        idComplexReserve = value;
    }
}
