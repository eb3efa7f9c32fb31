package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a list of
 * state changes of reserves.
 */
public class ArrayOfStableSimpleReserveStateChanges {

    private List<StableSimpleReserveStateChanges> stableSimpleReserveStateChangeList = new ArrayList<>();

    public List<StableSimpleReserveStateChanges> getStableSimpleReserveStateChangeList() {
        return stableSimpleReserveStateChangeList;
    }

    public void setStableSimpleReserveStateChangeList(List<StableSimpleReserveStateChanges> value) {
        stableSimpleReserveStateChangeList = value;
    }
}
