package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * for a person by id (operation OrchestratedPersonGet).
 */
public class OrchestratedPersonGet {

    private int idPerson;

    public void setIdPerson(int value) {
        idPerson = value;
    }

    public int getIdPerson() {
        return idPerson;
    }
}
