/*
 * Stand-in of the IATA NDC 18.2 message class PaxType (IATA_OfferPriceRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxType", propOrder = {
    "paxID",
    "pTC"
})
public class PaxType {

    @XmlElement(name = "PaxID")
    protected String paxID;
    @XmlElement(name = "PTC")
    protected String pTC;

    public String getPaxID() {
        return paxID;
    }

    public String getPTC() {
        return pTC;
    }
}
