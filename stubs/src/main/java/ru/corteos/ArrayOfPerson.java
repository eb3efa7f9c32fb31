package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a list of
 * persons.
 */
public class ArrayOfPerson {

    private List<Person> personList = new ArrayList<>();

    public List<Person> getPersonList() {
        return personList;
    }

    public void setPersonList(List<Person> value) {
        personList = value;
    }
}
