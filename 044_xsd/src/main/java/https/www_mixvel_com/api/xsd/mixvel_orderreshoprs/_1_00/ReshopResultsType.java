package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReshopResultsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ReshopResultsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NoPriceChangeInd" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}NoPriceChangeIndType" minOccurs="0"/>
 *         &lt;element name="ReshopOffers" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}ReshopOffersType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReshopResultsType", propOrder = {
    "noPriceChangeInd",
    "reshopOffers"
})
public class ReshopResultsType {

    // Both children are optional in the schema. Nothing here enforces that only one of them is
    // set, so consumers should not assume exclusivity from this class.
    @XmlElement(name = "NoPriceChangeInd")
    protected NoPriceChangeIndType noPriceChangeInd;
    // When this is present its Offer list may still be empty, since the getter yields an empty
    // list rather than null.
    @XmlElement(name = "ReshopOffers")
    protected ReshopOffersType reshopOffers;

    /**
     * Gets the value of the noPriceChangeInd property.
     * 
     * @return
     *     possible object is
     *     {@link NoPriceChangeIndType }
     *     
     */
    public NoPriceChangeIndType getNoPriceChangeInd() {
        return noPriceChangeInd;
    }

    /**
     * Sets the value of the noPriceChangeInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link NoPriceChangeIndType }
     *     
     */
    public void setNoPriceChangeInd(NoPriceChangeIndType value) {
        this.noPriceChangeInd = value;
    }

    /**
     * Gets the value of the reshopOffers property.
     * 
     * @return
     *     possible object is
     *     {@link ReshopOffersType }
     *     
     */
    public ReshopOffersType getReshopOffers() {
        return reshopOffers;
    }

    /**
     * Sets the value of the reshopOffers property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReshopOffersType }
     *     
     */
    public void setReshopOffers(ReshopOffersType value) {
        this.reshopOffers = value;
    }

}
