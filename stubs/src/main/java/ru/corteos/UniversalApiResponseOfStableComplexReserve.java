package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a complex
 * reserve, or the errors of the request.
 */
public class UniversalApiResponseOfStableComplexReserve {

    private ArrayOfUniversalApiError errors;
    private StableComplexReserve responseDetails;

    public ArrayOfUniversalApiError getErrors() {
        return errors;
    }

    public StableComplexReserve getResponseDetails() {
        return responseDetails;
    }

    public void setErrors(ArrayOfUniversalApiError value) {
        errors = value;
    }

    public void setResponseDetails(StableComplexReserve value) {
        responseDetails = value;
    }
}
