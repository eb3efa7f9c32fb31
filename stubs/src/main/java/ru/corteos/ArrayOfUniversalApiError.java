package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the errors of
 * a request.
 */
public class ArrayOfUniversalApiError {

    private List<UniversalApiError> universalApiErrorList = new ArrayList<>();

    public List<UniversalApiError> getUniversalApiErrorList() {
        return universalApiErrorList;
    }

    public void setUniversalApiErrorList(List<UniversalApiError> value) {
        universalApiErrorList = value;
    }
}
