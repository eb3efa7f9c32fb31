/*
 * Stand-in of the IATA NDC 18.2 message class ResponseType (IATA_AirlineProfileRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airlineprofilers;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "airlineProfile"
})
public class ResponseType {

    @XmlElement(name = "AirlineProfile")
    protected List<AirlineProfileType> airlineProfile;

    public List<AirlineProfileType> getAirlineProfile() {
        if (airlineProfile == null) {
            airlineProfile = new ArrayList<>();
        }
        return this.airlineProfile;
    }
}
