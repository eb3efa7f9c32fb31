/*
 * Stand-in of the IATA NDC 18.2 message class AirlineProfileType (IATA_AirlineProfileRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airlineprofilerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirlineProfileType", propOrder = {
    "ownerCode"
})
public class AirlineProfileType {

    @XmlElement(name = "OwnerCode")
    protected String ownerCode;

    public void setOwnerCode(String value) {
        this.ownerCode = value;
    }
}
