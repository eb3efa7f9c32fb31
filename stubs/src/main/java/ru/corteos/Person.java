package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a person of
 * the person list.
 */
public class Person {

    private String idPerson;
    private String idOrganization;
    private String lastName;
    private String firstName;
    private String surName;

    public String getIdPerson() {
        return idPerson;
    }

    public String getIdOrganization() {
        return idOrganization;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSurName() {
        return surName;
    }
}
