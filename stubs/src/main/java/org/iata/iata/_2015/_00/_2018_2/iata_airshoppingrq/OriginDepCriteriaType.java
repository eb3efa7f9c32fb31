/*
 * Stand-in of the IATA NDC 18.2 message class OriginDepCriteriaType (IATA_AirShoppingRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Only setters in this stub; the library class also has a getter for each field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDepCriteriaType", propOrder = {
    "date",
    "iATALocationCode"
})
public class OriginDepCriteriaType {

    @XmlElement(name = "Date")
    protected XMLGregorianCalendar date;
    @XmlElement(name = "IATALocationCode")
    protected String iATALocationCode;

    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

    public void setIATALocationCode(String value) {
        this.iATALocationCode = value;
    }
}
