package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * for the travel policies of a group (operation ListByGroupV2 of the travel policy management).
 */
public class ListByGroupV2 {

    private int idGroup;

    public void setIdGroup(int value) {
        idGroup = value;
    }
}
