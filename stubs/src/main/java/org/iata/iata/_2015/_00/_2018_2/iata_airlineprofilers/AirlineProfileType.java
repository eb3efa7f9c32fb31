/*
 * Stand-in of the IATA NDC 18.2 message class AirlineProfileType (IATA_AirlineProfileRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airlineprofilers;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirlineProfileType", propOrder = {
    "airlineProfileDataItem"
})
public class AirlineProfileType {

    @XmlElement(name = "AirlineProfileDataItem")
    protected List<AirlineProfileDataItemType> airlineProfileDataItem;

    public List<AirlineProfileDataItemType> getAirlineProfileDataItem() {
        if (airlineProfileDataItem == null) {
            airlineProfileDataItem = new ArrayList<>();
        }
        return this.airlineProfileDataItem;
    }
}
