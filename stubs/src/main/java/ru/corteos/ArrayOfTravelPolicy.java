package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a list of
 * travel policies.
 */
public class ArrayOfTravelPolicy {

    private List<TravelPolicy> travelPolicyList = new ArrayList<>();

    public List<TravelPolicy> getTravelPolicyList() {
        return travelPolicyList;
    }
}
