package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a simple
 * reserve, or the errors of the request.
 */
public class UniversalApiResponseOfStableSimpleReserve {

    private ArrayOfUniversalApiError errors;
    private StableSimpleReserve responseDetails;

    public ArrayOfUniversalApiError getErrors() {
        return errors;
    }

    public StableSimpleReserve getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(StableSimpleReserve value) {
        responseDetails = value;
    }

    public void setErrors(ArrayOfUniversalApiError value) {
        errors = value;
    }
}
