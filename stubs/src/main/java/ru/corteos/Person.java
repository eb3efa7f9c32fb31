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

    public void setIdPerson(String value) {
        idPerson = value;
    }

    public void setIdOrganization(String value) {
        idOrganization = value;
    }

    public void setLastName(String value) {
        lastName = value;
    }

    public void setFirstName(String value) {
        firstName = value;
    }
}
