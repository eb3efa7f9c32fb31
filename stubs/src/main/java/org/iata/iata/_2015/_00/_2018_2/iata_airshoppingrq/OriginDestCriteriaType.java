/*
 * Stand-in of the IATA NDC 18.2 message class OriginDestCriteriaType (IATA_AirShoppingRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only setters in this stub; the library class also has a getter for each field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestCriteriaType", propOrder = {
    "destArrivalCriteria",
    "originDepCriteria"
})
public class OriginDestCriteriaType {

    @XmlElement(name = "DestArrivalCriteria")
    protected DestArrivalCriteriaType destArrivalCriteria;
    @XmlElement(name = "OriginDepCriteria")
    protected OriginDepCriteriaType originDepCriteria;

    public void setDestArrivalCriteria(DestArrivalCriteriaType value) {
        this.destArrivalCriteria = value;
    }

    public void setOriginDepCriteria(OriginDepCriteriaType value) {
        this.originDepCriteria = value;
    }
}
