package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the state
 * changes of a reserve, or the errors of the request.
 */
public class UniversalApiResponseOfListOfStableSimpleReserveStateChanges {

    private ArrayOfUniversalApiError errors;
    private ArrayOfStableSimpleReserveStateChanges responseDetails;

    public ArrayOfUniversalApiError getErrors() {
        return errors;
    }

    public ArrayOfStableSimpleReserveStateChanges getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ArrayOfStableSimpleReserveStateChanges value) {
        responseDetails = value;
    }
}
