package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a list of
 * passengers.
 */
public class ArrayOfStablePassenger {

    private List<StablePassenger> stablePassengerList = new ArrayList<>();

    public List<StablePassenger> getStablePassengerList() {
        return stablePassengerList;
    }

    public void setStablePassengerList(List<StablePassenger> value) {
        stablePassengerList = value;
    }
}
