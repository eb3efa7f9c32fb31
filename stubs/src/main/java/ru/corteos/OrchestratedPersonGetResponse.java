package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * OrchestratedPersonGet.
 */
public class OrchestratedPersonGetResponse {

    private UniversalApiResponseOfOrchestratedPersonContainer orchestratedPersonGetResult;

    public UniversalApiResponseOfOrchestratedPersonContainer getOrchestratedPersonGetResult() {
        return orchestratedPersonGetResult;
    }

    public void setOrchestratedPersonGetResult(UniversalApiResponseOfOrchestratedPersonContainer value) {
        orchestratedPersonGetResult = value;
    }
}
