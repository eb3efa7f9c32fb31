package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * GetSimpleReserveByIdV2.
 */
public class GetSimpleReserveByIdV2Response {

    private UniversalApiResponseOfStableSimpleReserve getSimpleReserveByIdV2Result;

    public UniversalApiResponseOfStableSimpleReserve getGetSimpleReserveByIdV2Result() {
        return getSimpleReserveByIdV2Result;
    }

    public void setGetSimpleReserveByIdV2Result(UniversalApiResponseOfStableSimpleReserve value) {
        getSimpleReserveByIdV2Result = value;
    }
}
