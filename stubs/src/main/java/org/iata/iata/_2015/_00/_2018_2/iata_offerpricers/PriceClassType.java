/*
 * Stand-in of the IATA NDC 18.2 message class PriceClassType (IATA_OfferPriceRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricers;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceClassType", propOrder = {
    "desc",
    "priceClassID"
})
public class PriceClassType {

    @XmlElement(name = "Desc")
    protected List<DescType> desc;
    @XmlElement(name = "PriceClassID")
    protected String priceClassID;

    public List<DescType> getDesc() {
        if (desc == null) {
            desc = new ArrayList<>();
        }
        return this.desc;
    }

    public String getPriceClassID() {
        return priceClassID;
    }
}
