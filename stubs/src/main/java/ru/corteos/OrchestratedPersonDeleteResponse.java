package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * OrchestratedPersonDelete.
 */
public class OrchestratedPersonDeleteResponse {

    private UniversalApiResponseOfBoolean orchestratedPersonDeleteResult;

    public UniversalApiResponseOfBoolean getOrchestratedPersonDeleteResult() {
        return orchestratedPersonDeleteResult;
    }

    public void setOrchestratedPersonDeleteResult(UniversalApiResponseOfBoolean value) {
        orchestratedPersonDeleteResult = value;
    }
}
