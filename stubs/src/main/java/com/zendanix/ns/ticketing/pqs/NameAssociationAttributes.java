package com.zendanix.ns.ticketing.pqs;

/**
 * Stand-in for the Sabre web service message part class NameAssociationAttributes, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public class NameAssociationAttributes {

    private String nameNumber;

    public String getNameNumber() {
        return nameNumber;
    }
}
