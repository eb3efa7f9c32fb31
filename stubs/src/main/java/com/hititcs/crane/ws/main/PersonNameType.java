package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the name of a
 * traveller.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PersonNameType {

    private String nameTitle;
    private String givenName;
    private String middleName;
    private String surname;

    public String getNameTitle() {
        return nameTitle;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getSurname() {
        return surname;
    }
}
