package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a travel
 * policy of a group: its id, name and the kind of reserve it applies to.
 */
public class TravelPolicy {

    private String idPolicy;
    private String name;
    private ReserveTypeEnumeration reserveType;

    public String getIdPolicy() {
        return idPolicy;
    }

    public String getName() {
        return name;
    }

    public ReserveTypeEnumeration getReserveType() {
        return reserveType;
    }
}
