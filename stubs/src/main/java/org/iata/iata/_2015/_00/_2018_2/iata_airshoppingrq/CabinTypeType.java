/*
 * Stand-in of the IATA NDC 18.2 message class CabinTypeType (IATA_AirShoppingRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CabinTypeType", propOrder = {
    "cabinTypeCode"
})
public class CabinTypeType {

    @XmlElement(name = "CabinTypeCode")
    protected String cabinTypeCode;

    public void setCabinTypeCode(String value) {
        this.cabinTypeCode = value;
    }
}
