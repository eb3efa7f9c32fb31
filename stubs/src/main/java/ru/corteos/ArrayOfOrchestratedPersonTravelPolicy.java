package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the personal
 * travel policies of a person.
 */
public class ArrayOfOrchestratedPersonTravelPolicy {

    private List<OrchestratedPersonTravelPolicy> orchestratedPersonTravelPolicyList = new ArrayList<>();

    public List<OrchestratedPersonTravelPolicy> getOrchestratedPersonTravelPolicyList() {
        return orchestratedPersonTravelPolicyList;
    }

    public void setOrchestratedPersonTravelPolicyList(List<OrchestratedPersonTravelPolicy> value) {
        orchestratedPersonTravelPolicyList = value;
    }
}
