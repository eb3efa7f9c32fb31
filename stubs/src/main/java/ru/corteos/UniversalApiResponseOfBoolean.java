package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): whether the
 * request succeeded, or its errors.
 */
public class UniversalApiResponseOfBoolean {

    private ArrayOfUniversalApiError errors;
    private boolean responseDetails;

    public ArrayOfUniversalApiError getErrors() {
        return errors;
    }

    public boolean isResponseDetails() {
        return responseDetails;
    }

    public void setErrors(ArrayOfUniversalApiError value) {
        errors = value;
    }

    public void setResponseDetails(boolean value) {
        responseDetails = value;
    }
}
