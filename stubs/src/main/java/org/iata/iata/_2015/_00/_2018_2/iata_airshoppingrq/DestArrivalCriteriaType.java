/*
 * Stand-in of the IATA NDC 18.2 message class DestArrivalCriteriaType (IATA_AirShoppingRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DestArrivalCriteriaType", propOrder = {
    "iATALocationCode"
})
public class DestArrivalCriteriaType {

    @XmlElement(name = "IATALocationCode")
    protected String iATALocationCode;

    public void setIATALocationCode(String value) {
        this.iATALocationCode = value;
    }
}
