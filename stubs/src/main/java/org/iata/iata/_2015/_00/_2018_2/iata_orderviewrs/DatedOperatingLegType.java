/*
 * Stand-in of the IATA NDC 18.2 message class DatedOperatingLegType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No setters for Arrival, Dep, the ID or CarrierAircraftType here, unlike the generated class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatedOperatingLegType", propOrder = {
    "arrival",
    "dep",
    "datedOperatingLegID",
    "carrierAircraftType"
})
public class DatedOperatingLegType {

    @XmlElement(name = "Arrival")
    protected TransportArrivalType arrival;
    @XmlElement(name = "Dep")
    protected TransportDepType dep;
    @XmlElement(name = "DatedOperatingLegID")
    protected String datedOperatingLegID;
    @XmlElement(name = "CarrierAircraftType")
    protected CarrierAircraftTypeType carrierAircraftType;

    public TransportArrivalType getArrival() {
        return arrival;
    }

    public TransportDepType getDep() {
        return dep;
    }

    public String getDatedOperatingLegID() {
        return datedOperatingLegID;
    }

    public CarrierAircraftTypeType getCarrierAircraftType() {
        return carrierAircraftType;
    }
}
