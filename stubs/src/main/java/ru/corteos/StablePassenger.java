package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a passenger of
 * a reserve: the passenger and person ids, names (also in latin letters), gender, document and
 * codes.
 */
public class StablePassenger {

    private int idPassenger;
    private int idPerson;
    private String lastName;
    private String firstName;
    private String surName;
    private String lastNameLatin;
    private String firstNameLatin;
    private boolean male;
    private String documentType;
    private String documentNumber;
    private ArrayOfStableCode codes;

    public int getIdPassenger() {
        return idPassenger;
    }

    public int getIdPerson() {
        return idPerson;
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

    public String getLastNameLatin() {
        return lastNameLatin;
    }

    public String getFirstNameLatin() {
        return firstNameLatin;
    }

    public boolean isMale() {
        return male;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public ArrayOfStableCode getCodes() {
        return codes;
    }

    public void setDocumentNumber(String value) {
        documentNumber = value;
    }

    public void setFirstNameLatin(String value) {
        firstNameLatin = value;
    }

    public void setIdPassenger(int value) {
        idPassenger = value;
    }

    public void setLastNameLatin(String value) {
        lastNameLatin = value;
    }
}
