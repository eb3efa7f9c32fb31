package com.zendanix.eps.schemas;

import java.sql.Date;

/**
 * Stand-in for the Sabre web service message part class SearchTravelerInfoType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SearchTravelerInfoType {

    private Date birthDate;
    private String givenName;
    private String surname;

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date value) {
        birthDate = value;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String value) {
        givenName = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        surname = value;
    }
}
