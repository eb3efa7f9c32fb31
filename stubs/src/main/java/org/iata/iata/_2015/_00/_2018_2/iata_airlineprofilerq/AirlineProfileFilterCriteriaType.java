/*
 * Stand-in of the IATA NDC 18.2 message class AirlineProfileFilterCriteriaType (IATA_AirlineProfileRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airlineprofilerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirlineProfileFilterCriteriaType", propOrder = {
    "airlineProfile"
})
public class AirlineProfileFilterCriteriaType {

    @XmlElement(name = "AirlineProfile")
    protected List<AirlineProfileType> airlineProfile;

    public List<AirlineProfileType> getAirlineProfile() {
        if (airlineProfile == null) {
            airlineProfile = new ArrayList<>();
        }
        return this.airlineProfile;
    }
}
