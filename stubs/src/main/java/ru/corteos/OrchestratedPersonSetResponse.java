package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * OrchestratedPersonSet.
 */
public class OrchestratedPersonSetResponse {

    private UniversalApiResponseOfOrchestratedPersonContainer orchestratedPersonSetResult;

    public UniversalApiResponseOfOrchestratedPersonContainer getOrchestratedPersonSetResult() {
        return orchestratedPersonSetResult;
    }

    public void setOrchestratedPersonSetResult(UniversalApiResponseOfOrchestratedPersonContainer value) {
        orchestratedPersonSetResult = value;
    }
}
