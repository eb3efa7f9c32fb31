/*
 * Stand-in of the IATA NDC 18.2 message class DatedOperatingLegType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only getters in this stub; the library class also has a setter for each field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatedOperatingLegType", propOrder = {
    "arrival",
    "dep",
    "carrierAircraftType"
})
public class DatedOperatingLegType {

    @XmlElement(name = "Arrival")
    protected TransportArrivalType arrival;
    @XmlElement(name = "Dep")
    protected TransportDepType dep;
    @XmlElement(name = "CarrierAircraftType")
    protected CarrierAircraftTypeType carrierAircraftType;

    public TransportArrivalType getArrival() {
        return arrival;
    }

    public TransportDepType getDep() {
        return dep;
    }

    public CarrierAircraftTypeType getCarrierAircraftType() {
        return carrierAircraftType;
    }
}
