package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a fare package
 * offered with a fare, and whether it was chosen.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FarePkgInfoType {

    private boolean selected;
    private BaggageAllowanceType baggageAllowance;
    private BaggageAllowanceType cabinBaggageAllowance;

    public boolean isSelected() {
        return selected;
    }

    public BaggageAllowanceType getBaggageAllowance() {
        return baggageAllowance;
    }

    public BaggageAllowanceType getCabinBaggageAllowance() {
        return cabinBaggageAllowance;
    }
}
