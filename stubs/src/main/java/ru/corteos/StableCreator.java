package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the person who
 * created a reserve.
 */
public class StableCreator {

    private int idPerson;
    private String email;

    public int getIdPerson() {
        return idPerson;
    }

    public String getEmail() {
        return email;
    }
}
