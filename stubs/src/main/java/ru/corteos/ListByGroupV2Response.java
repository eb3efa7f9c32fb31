package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * ListByGroupV2.
 */
public class ListByGroupV2Response {

    private UniversalApiResponseOfListOfTravelPolicy listByGroupV2Result;

    public UniversalApiResponseOfListOfTravelPolicy getListByGroupV2Result() {
        return listByGroupV2Result;
    }

    public void setListByGroupV2Result(UniversalApiResponseOfListOfTravelPolicy value) {
        listByGroupV2Result = value;
    }
}
