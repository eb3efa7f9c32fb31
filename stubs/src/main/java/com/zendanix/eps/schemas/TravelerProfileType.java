package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class TravelerProfileType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class TravelerProfileType {

    private CustomerType customer;
    private PrefCollectionsType prefCollections;
    private TPAExtensionsType tpaExtensions;

    public CustomerType getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerType value) {
        customer = value;
    }

    public PrefCollectionsType getPrefCollections() {
        return prefCollections;
    }

    public void setPrefCollections(PrefCollectionsType value) {
        prefCollections = value;
    }

    public TPAExtensionsType getTPAExtensions() {
        return tpaExtensions;
    }

    public void setTPAExtensions(TPAExtensionsType value) {
        tpaExtensions = value;
    }
}
