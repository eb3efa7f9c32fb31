package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the kind of a
 * reserve a travel policy applies to.
 */
public enum ReserveTypeEnumeration {
    AVIA("Avia"), RAIL("Rail"), HOTEL("Hotel");

    private final String value;

    ReserveTypeEnumeration(String value) {
        this.value = value;
    }

    /**
     * The value in the messages.
     */
    public String xmlValue() {
        return value;
    }
}
