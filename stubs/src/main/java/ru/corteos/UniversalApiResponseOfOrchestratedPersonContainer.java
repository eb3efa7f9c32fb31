package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a person, or
 * the errors of the request.
 */
public class UniversalApiResponseOfOrchestratedPersonContainer {

    private ArrayOfUniversalApiError errors;
    private OrchestratedPersonContainer responseDetails;

    public ArrayOfUniversalApiError getErrors() {
        return errors;
    }

    public OrchestratedPersonContainer getResponseDetails() {
        return responseDetails;
    }

    public void setErrors(ArrayOfUniversalApiError value) {
        errors = value;
    }

    public void setResponseDetails(OrchestratedPersonContainer value) {
        responseDetails = value;
    }
}
