/*
 * Stand-in of the IATA NDC 18.2 message class TransportDepType (IATA_OfferPriceRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransportDepType", propOrder = {
    "aircraftScheduledDateTime",
    "iATALocationCode"
})
public class TransportDepType {

    @XmlElement(name = "AircraftScheduledDateTime")
    protected XMLGregorianCalendar aircraftScheduledDateTime;
    @XmlElement(name = "IATALocationCode")
    protected String iATALocationCode;

    // Setters only here; the JAXB-generated class also has getters for both fields.
    public void setAircraftScheduledDateTime(XMLGregorianCalendar value) {
        this.aircraftScheduledDateTime = value;
    }

    public void setIATALocationCode(String value) {
        this.iATALocationCode = value;
    }
}
