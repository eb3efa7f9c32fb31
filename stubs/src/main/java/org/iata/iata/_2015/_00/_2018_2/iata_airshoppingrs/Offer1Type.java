/*
 * Stand-in of the IATA NDC 18.2 message class Offer1Type (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The generated IATA class also has setters for TotalPrice, OfferID, OwnerCode and
 * OfferExpirationDateTime; this stub gives them getters only.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Offer1Type", propOrder = {
    "totalPrice",
    "offerID",
    "ownerCode",
    "offerExpirationDateTime",
    "offerItem",
    "baggageAllowance"
})
public class Offer1Type {

    @XmlElement(name = "TotalPrice")
    protected PriceType totalPrice;
    @XmlElement(name = "OfferID")
    protected String offerID;
    @XmlElement(name = "OwnerCode")
    protected String ownerCode;
    @XmlElement(name = "OfferExpirationDateTime")
    protected XMLGregorianCalendar offerExpirationDateTime;
    @XmlElement(name = "OfferItem")
    protected List<OfferItemType> offerItem;
    @XmlElement(name = "BaggageAllowance")
    protected List<Offer1Type.BaggageAllowance> baggageAllowance;

    public PriceType getTotalPrice() {
        return totalPrice;
    }

    public String getOfferID() {
        return offerID;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public XMLGregorianCalendar getOfferExpirationDateTime() {
        return offerExpirationDateTime;
    }

    public List<OfferItemType> getOfferItem() {
        if (offerItem == null) {
            offerItem = new ArrayList<>();
        }
        return this.offerItem;
    }

    public List<Offer1Type.BaggageAllowance> getBaggageAllowance() {
        if (baggageAllowance == null) {
            baggageAllowance = new ArrayList<>();
        }
        return this.baggageAllowance;
    }

    // BaggageAllowanceRefID has only a getter here; the generated class also has a setter.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "paxRefID",
        "baggageAllowanceRefID"
    })
    public static class BaggageAllowance {

        @XmlElement(name = "PaxRefID")
        protected List<String> paxRefID;
        @XmlElement(name = "BaggageAllowanceRefID")
        protected String baggageAllowanceRefID;

        public List<String> getPaxRefID() {
            if (paxRefID == null) {
                paxRefID = new ArrayList<>();
            }
            return this.paxRefID;
        }

        public String getBaggageAllowanceRefID() {
            return baggageAllowanceRefID;
        }
    }
}
