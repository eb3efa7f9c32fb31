/*
 * Stand-in of the IATA NDC 18.2 message class PriceClassType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceClassType", propOrder = {
    "priceClassID",
    "code",
    "name"
})
public class PriceClassType {

    @XmlElement(name = "PriceClassID")
    protected String priceClassID;
    @XmlElement(name = "Code")
    protected String code;
    @XmlElement(name = "Name")
    protected String name;

    public String getPriceClassID() {
        return priceClassID;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
