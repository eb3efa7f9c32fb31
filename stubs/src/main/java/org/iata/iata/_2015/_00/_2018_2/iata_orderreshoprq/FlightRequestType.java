/*
 * Stand-in of the IATA NDC 18.2 message class FlightRequestType (IATA_OrderReshopRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightRequestType", propOrder = {
    "specificOriginDestCriteria"
})
public class FlightRequestType {

    @XmlElement(name = "SpecificOriginDestCriteria")
    protected List<OriginDestType> specificOriginDestCriteria;

    public List<OriginDestType> getSpecificOriginDestCriteria() {
        if (specificOriginDestCriteria == null) {
            specificOriginDestCriteria = new ArrayList<>();
        }
        return this.specificOriginDestCriteria;
    }
}
