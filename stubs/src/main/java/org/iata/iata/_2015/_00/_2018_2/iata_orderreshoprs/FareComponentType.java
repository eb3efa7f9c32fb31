/*
 * Stand-in of the IATA NDC 18.2 message class FareComponentType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareComponentType", propOrder = {
    "paxSegmentRefID",
    "rBD",
    "cabinType",
    "fareBasisCode",
    "priceClassRefID"
})
public class FareComponentType {

    @XmlElement(name = "PaxSegmentRefID")
    protected List<String> paxSegmentRefID;
    @XmlElement(name = "RBD")
    protected RBDType rBD;
    @XmlElement(name = "CabinType")
    protected CabinTypeType cabinType;
    @XmlElement(name = "FareBasisCode")
    protected String fareBasisCode;
    @XmlElement(name = "PriceClassRefID")
    protected String priceClassRefID;

    public List<String> getPaxSegmentRefID() {
        if (paxSegmentRefID == null) {
            paxSegmentRefID = new ArrayList<>();
        }
        return this.paxSegmentRefID;
    }

    // This stub has only getters for the four properties that are not lists, while a class
    // generated by xjc also has setters for them.
    public RBDType getRBD() {
        return rBD;
    }

    public CabinTypeType getCabinType() {
        return cabinType;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public String getPriceClassRefID() {
        return priceClassRefID;
    }
}
