/*
 * Stand-in of the IATA NDC 18.2 message class ServiceAssociationsType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Getters only; xjc-generated classes also give each field a setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceAssociationsType", propOrder = {
    "paxSegmentRefID",
    "serviceDefinitionRef",
    "selectedSeat"
})
public class ServiceAssociationsType {

    @XmlElement(name = "PaxSegmentRefID")
    protected String paxSegmentRefID;
    @XmlElement(name = "ServiceDefinitionRef")
    protected ServiceDefinitionRefType serviceDefinitionRef;
    @XmlElement(name = "SelectedSeat")
    protected SelectedSeatType selectedSeat;

    public String getPaxSegmentRefID() {
        return paxSegmentRefID;
    }

    public ServiceDefinitionRefType getServiceDefinitionRef() {
        return serviceDefinitionRef;
    }

    public SelectedSeatType getSelectedSeat() {
        return selectedSeat;
    }
}
