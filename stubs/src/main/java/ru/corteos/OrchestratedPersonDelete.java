package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * that deletes a person by id (operation OrchestratedPersonDelete).
 */
public class OrchestratedPersonDelete {

    private int idPerson;

    public void setIdPerson(int value) {
        idPerson = value;
    }

    public int getIdPerson() {
        return idPerson;
    }
}
