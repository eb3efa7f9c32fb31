/*
 * Stand-in of the IATA NDC 18.2 message class EligibilityType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EligibilityType", propOrder = {
    "flightAssociations",
    "paxRefID"
})
public class EligibilityType {

    @XmlElement(name = "FlightAssociations")
    protected FlightAssociationsType flightAssociations;
    @XmlElement(name = "PaxRefID")
    protected List<String> paxRefID;

    public FlightAssociationsType getFlightAssociations() {
        return flightAssociations;
    }

    public List<String> getPaxRefID() {
        if (paxRefID == null) {
            paxRefID = new ArrayList<>();
        }
        return this.paxRefID;
    }
}
