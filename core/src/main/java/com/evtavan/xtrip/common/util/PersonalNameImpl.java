/*
 * Mutable holder of a person's last, first and middle names, exposed through PersonalName;
 * TextUtil builds a full name from it and splits one back into it.
 */
package com.evtavan.xtrip.common.util;

public class PersonalNameImpl implements PersonalName {

    private String lastName;
    private String firstName;
    private String middleName;

    public PersonalNameImpl() {
    }

    /**
     * Arguments run last name first, the same order in which TextUtil.createName joins the parts.
     */
    public PersonalNameImpl(String lastName, String firstName, String middleName) {
        this.lastName = lastName;
        this.firstName = firstName;
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        lastName = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        middleName = value;
    }
}
