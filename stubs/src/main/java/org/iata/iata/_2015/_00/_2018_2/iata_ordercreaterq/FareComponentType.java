/*
 * Stand-in of the IATA NDC 18.2 message class FareComponentType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareComponentType", propOrder = {
    "paxSegmentRefID",
    "priceClassRefID",
    "rBD"
})
public class FareComponentType {

    @XmlElement(name = "PaxSegmentRefID")
    protected List<String> paxSegmentRefID;
    @XmlElement(name = "PriceClassRefID")
    protected String priceClassRefID;
    @XmlElement(name = "RBD")
    protected RBDType rBD;

    public List<String> getPaxSegmentRefID() {
        if (paxSegmentRefID == null) {
            paxSegmentRefID = new ArrayList<>();
        }
        return this.paxSegmentRefID;
    }

    public void setPriceClassRefID(String value) {
        this.priceClassRefID = value;
    }

    public void setRBD(RBDType value) {
        this.rBD = value;
    }
}
