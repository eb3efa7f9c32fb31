package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class NameAssociationTagPNRB, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class NameAssociationTagPNRB {

    private String firstName;
    private String lastName;
    private String nameRefNumber;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        lastName = value;
    }

    public String getNameRefNumber() {
        return nameRefNumber;
    }

    public void setNameRefNumber(String value) {
        nameRefNumber = value;
    }
}
