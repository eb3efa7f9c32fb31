/*
 * Stand-in of the IATA NDC 18.2 message class TransportDepType (IATA_OfferPriceRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransportDepType", propOrder = {
    "iATALocationCode",
    "aircraftScheduledDateTime"
})
public class TransportDepType {

    @XmlElement(name = "IATALocationCode")
    protected String iATALocationCode;
    @XmlElement(name = "AircraftScheduledDateTime")
    protected XMLGregorianCalendar aircraftScheduledDateTime;

    public String getIATALocationCode() {
        return iATALocationCode;
    }

    public XMLGregorianCalendar getAircraftScheduledDateTime() {
        return aircraftScheduledDateTime;
    }
}
