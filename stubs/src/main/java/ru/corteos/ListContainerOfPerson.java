package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a page of
 * persons: where it starts, its size, the number of all persons and the errors of the request.
 */
public class ListContainerOfPerson {

    private int skip;
    private int take;
    private int totalNumberOfElements;
    private ArrayOfUniversalApiError errors;
    private ArrayOfPerson responseDetails;

    public int getSkip() {
        return skip;
    }

    public int getTake() {
        return take;
    }

    public int getTotalNumberOfElements() {
        return totalNumberOfElements;
    }

    public ArrayOfUniversalApiError getErrors() {
        return errors;
    }

    public ArrayOfPerson getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ArrayOfPerson value) {
        responseDetails = value;
    }

    public void setTotalNumberOfElements(int value) {
        totalNumberOfElements = value;
    }

    public void setSkip(int value) {
        skip = value;
    }

    public void setTake(int value) {
        take = value;
    }
}
