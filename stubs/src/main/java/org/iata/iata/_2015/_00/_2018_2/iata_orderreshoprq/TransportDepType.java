/*
 * Stand-in of the IATA NDC 18.2 message class TransportDepType (IATA_OrderReshopRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransportDepType", propOrder = {
    "aircraftScheduledDateTime"
})
public class TransportDepType {

    @XmlElement(name = "AircraftScheduledDateTime")
    protected XMLGregorianCalendar aircraftScheduledDateTime;

    public void setAircraftScheduledDateTime(XMLGregorianCalendar value) {
        this.aircraftScheduledDateTime = value;
    }
}
