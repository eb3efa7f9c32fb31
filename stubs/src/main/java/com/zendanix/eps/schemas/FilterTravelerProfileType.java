package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterTravelerProfileType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterTravelerProfileType {

    private FilterCustomerType customer;
    private FilterTPAExtensionsType tpaExtensions;

    public FilterCustomerType getCustomer() {
        return customer;
    }

    public void setCustomer(FilterCustomerType value) {
        customer = value;
    }

    public FilterTPAExtensionsType getTPAExtensions() {
        return tpaExtensions;
    }

    public void setTPAExtensions(FilterTPAExtensionsType value) {
        tpaExtensions = value;
    }
}
