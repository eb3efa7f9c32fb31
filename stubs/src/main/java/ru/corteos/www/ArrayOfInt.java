package ru.corteos.www;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a list of
 * numbers.
 */
public class ArrayOfInt {

    private List<Integer> intList = new ArrayList<>();

    public void setIntList(List<Integer> value) {
        intList = value;
    }

    public List<Integer> getIntList() {
        return intList;
    }
}
