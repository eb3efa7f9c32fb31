package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class OriginDestinationFlightType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class OriginDestinationFlightType {

    private CurrentOriginDestinationFlightExchangeAttributeGroup currentOriginDestinationFlightExchangeAttributeGroup;
    private OriginDestinationFlightAttributeGroup originDestinationFlightAttributeGroup;
    private OriginDestinationFlightGroup originDestinationFlightGroup;

    public CurrentOriginDestinationFlightExchangeAttributeGroup getCurrentOriginDestinationFlightExchangeAttributeGroup() {
        return currentOriginDestinationFlightExchangeAttributeGroup;
    }

    public void setCurrentOriginDestinationFlightExchangeAttributeGroup(CurrentOriginDestinationFlightExchangeAttributeGroup value) {
        currentOriginDestinationFlightExchangeAttributeGroup = value;
    }

    public OriginDestinationFlightAttributeGroup getOriginDestinationFlightAttributeGroup() {
        return originDestinationFlightAttributeGroup;
    }

    public void setOriginDestinationFlightAttributeGroup(OriginDestinationFlightAttributeGroup value) {
        originDestinationFlightAttributeGroup = value;
    }

    public OriginDestinationFlightGroup getOriginDestinationFlightGroup() {
        return originDestinationFlightGroup;
    }

    public void setOriginDestinationFlightGroup(OriginDestinationFlightGroup value) {
        originDestinationFlightGroup = value;
    }
}
