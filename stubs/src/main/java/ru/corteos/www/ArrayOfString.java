package ru.corteos.www;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a list of
 * texts.
 */
public class ArrayOfString {

    private List<String> stringList = new ArrayList<>();

    public List<String> getStringList() {
        return stringList;
    }
}
