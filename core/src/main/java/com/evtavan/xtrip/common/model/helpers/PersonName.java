package com.evtavan.xtrip.common.model.helpers;

/**
 * First and last name of a person, as the helpers read them from a traveller.
 */
public class PersonName {

    private final String firstName;
    private final String lastName;

    /**
     * Either name may be null; nothing is checked.
     */
    public PersonName(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
