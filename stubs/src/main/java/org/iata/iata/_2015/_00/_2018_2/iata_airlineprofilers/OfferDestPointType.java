/*
 * Stand-in of the IATA NDC 18.2 message class OfferDestPointType (IATA_AirlineProfileRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airlineprofilers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferDestPointType", propOrder = {
    "iATALocationCode"
})
public class OfferDestPointType {

    @XmlElement(name = "IATALocationCode")
    protected String iATALocationCode;

    public String getIATALocationCode() {
        return iATALocationCode;
    }
}
