/*
 * Stand-in of the IATA NDC 18.2 message class TransportArrivalType (IATA_ServiceListRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransportArrivalType", propOrder = {
    "iATALocationCode",
    "aircraftScheduledDateTime"
})
public class TransportArrivalType {

    @XmlElement(name = "IATALocationCode")
    protected String iATALocationCode;
    @XmlElement(name = "AircraftScheduledDateTime")
    protected XMLGregorianCalendar aircraftScheduledDateTime;

    public void setIATALocationCode(String value) {
        this.iATALocationCode = value;
    }

    public void setAircraftScheduledDateTime(XMLGregorianCalendar value) {
        this.aircraftScheduledDateTime = value;
    }
}
