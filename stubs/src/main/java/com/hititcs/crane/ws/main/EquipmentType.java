package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the aircraft of
 * a flight.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EquipmentType {

    private String airEquipType;

    public String getAirEquipType() {
        return airEquipType;
    }
}
