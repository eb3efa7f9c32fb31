package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * GetComplexReserveByIdV2.
 */
public class GetComplexReserveByIdV2Response {

    private UniversalApiResponseOfStableComplexReserve getComplexReserveByIdV2Result;

    public UniversalApiResponseOfStableComplexReserve getGetComplexReserveByIdV2Result() {
        return getComplexReserveByIdV2Result;
    }

    public void setGetComplexReserveByIdV2Result(UniversalApiResponseOfStableComplexReserve value) {
        getComplexReserveByIdV2Result = value;
    }
}
