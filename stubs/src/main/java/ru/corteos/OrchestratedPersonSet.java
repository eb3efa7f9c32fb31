package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * that adds or changes a person (operation OrchestratedPersonSet).
 */
public class OrchestratedPersonSet {

    private OrchestratedPersonContainer person;

    public void setPerson(OrchestratedPersonContainer value) {
        person = value;
    }

    public OrchestratedPersonContainer getPerson() {
        return person;
    }
}
