package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the travel
 * policies of a group, or the errors of the request.
 */
public class UniversalApiResponseOfListOfTravelPolicy {

    private ArrayOfUniversalApiError errors;
    private ArrayOfTravelPolicy responseDetails;

    public ArrayOfUniversalApiError getErrors() {
        return errors;
    }

    public ArrayOfTravelPolicy getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ArrayOfTravelPolicy value) {
        responseDetails = value;
    }
}
