/*
 * Stand-in of the IATA NDC 18.2 message class FlightRequestType (IATA_AirShoppingRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightRequestType", propOrder = {
    "originDestCriteria"
})
public class FlightRequestType {

    @XmlElement(name = "OriginDestCriteria")
    protected List<OriginDestCriteriaType> originDestCriteria;

    public List<OriginDestCriteriaType> getOriginDestCriteria() {
        if (originDestCriteria == null) {
            originDestCriteria = new ArrayList<>();
        }
        return this.originDestCriteria;
    }
}
