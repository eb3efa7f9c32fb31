package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a list of
 * simple reserves.
 */
public class ArrayOfStableSimpleReserve {

    private List<StableSimpleReserve> stableSimpleReserveList = new ArrayList<>();

    public List<StableSimpleReserve> getStableSimpleReserveList() {
        return stableSimpleReserveList;
    }

    public void setStableSimpleReserveList(List<StableSimpleReserve> value) {
        stableSimpleReserveList = value;
    }
}
