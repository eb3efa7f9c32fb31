/*
 * Stand-in of the IATA NDC 18.2 message class ALaCarteOfferItemType (IATA_SeatAvailabilityRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This stub has getters only, while the xjc-generated class also has a setter for each of these
 * three fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ALaCarteOfferItemType", propOrder = {
    "unitPrice",
    "offerItemID",
    "eligibility"
})
public class ALaCarteOfferItemType {

    @XmlElement(name = "UnitPrice")
    protected PriceType unitPrice;
    @XmlElement(name = "OfferItemID")
    protected String offerItemID;
    @XmlElement(name = "Eligibility")
    protected EligibilityType eligibility;

    public PriceType getUnitPrice() {
        return unitPrice;
    }

    public String getOfferItemID() {
        return offerItemID;
    }

    public EligibilityType getEligibility() {
        return eligibility;
    }
}
