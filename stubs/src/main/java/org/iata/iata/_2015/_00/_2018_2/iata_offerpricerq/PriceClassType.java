/*
 * Stand-in of the IATA NDC 18.2 message class PriceClassType (IATA_OfferPriceRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceClassType", propOrder = {
    "code",
    "name",
    "priceClassID"
})
public class PriceClassType {

    @XmlElement(name = "Code")
    protected String code;
    @XmlElement(name = "Name")
    protected String name;
    @XmlElement(name = "PriceClassID")
    protected String priceClassID;

    // No getters for code, name or priceClassID here, unlike the JAXB-generated class.
    public void setCode(String value) {
        this.code = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setPriceClassID(String value) {
        this.priceClassID = value;
    }
}
