package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * GetReservesStateChangeListV2.
 */
public class GetReservesStateChangeListV2Response {

    private UniversalApiResponseOfListOfStableSimpleReserveStateChanges getReservesStateChangeListV2Result;

    public UniversalApiResponseOfListOfStableSimpleReserveStateChanges getGetReservesStateChangeListV2Result() {
        return getReservesStateChangeListV2Result;
    }

    public void setGetReservesStateChangeListV2Result(UniversalApiResponseOfListOfStableSimpleReserveStateChanges value) {
        getReservesStateChangeListV2Result = value;
    }
}
