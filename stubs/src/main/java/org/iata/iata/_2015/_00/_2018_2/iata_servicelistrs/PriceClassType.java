/*
 * Stand-in of the IATA NDC 18.2 message class PriceClassType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceClassType", propOrder = {
    "priceClassID"
})
public class PriceClassType {

    @XmlElement(name = "PriceClassID")
    protected String priceClassID;

    public String getPriceClassID() {
        return priceClassID;
    }
}
