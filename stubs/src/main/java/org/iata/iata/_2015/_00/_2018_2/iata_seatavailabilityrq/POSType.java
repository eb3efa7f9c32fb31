/*
 * Stand-in of the IATA NDC 18.2 message class POSType (IATA_SeatAvailabilityRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POSType", propOrder = {
    "country"
})
public class POSType {

    @XmlElement(name = "Country")
    protected CountryType country;

    public void setCountry(CountryType value) {
        this.country = value;
    }
}
