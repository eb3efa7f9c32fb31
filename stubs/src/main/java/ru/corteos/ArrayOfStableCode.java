package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a list of
 * codes.
 */
public class ArrayOfStableCode {

    private List<StableCode> stableCodeList = new ArrayList<>();

    public List<StableCode> getStableCodeList() {
        return stableCodeList;
    }
}
