package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.FareDetailType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PriceAndFareDetailType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PriceAndFareDetailType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FareDetail" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}FareDetailType"/>
 *         &lt;element name="Price" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PriceType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceAndFareDetailType", propOrder = {
    "fareDetail",
    "price"
})
public class PriceAndFareDetailType {

    // This class holds a single FareDetail, and it is required. That differs from PenaltyType's
    // repeated list and from the optional one in PriceAndFareDetailsType, so mapping code must not
    // treat the three as interchangeable.
    @XmlElement(name = "FareDetail", required = true)
    protected FareDetailType fareDetail;
    // Written after FareDetail, following propOrder. Swapping the order in propOrder would produce
    // XML that fails schema validation.
    @XmlElement(name = "Price", required = true)
    protected PriceType price;

    /**
     * Gets the value of the fareDetail property.
     * 
     * @return
     *     possible object is
     *     {@link FareDetailType }
     *     
     */
    public FareDetailType getFareDetail() {
        return fareDetail;
    }

    /**
     * Sets the value of the fareDetail property.
     * 
     * @param value
     *     allowed object is
     *     {@link FareDetailType }
     *     
     */
    public void setFareDetail(FareDetailType value) {
        this.fareDetail = value;
    }

    /**
     * Gets the value of the price property.
     * 
     * @return
     *     possible object is
     *     {@link PriceType }
     *     
     */
    public PriceType getPrice() {
        return price;
    }

    /**
     * Sets the value of the price property.
     * 
     * @param value
     *     allowed object is
     *     {@link PriceType }
     *     
     */
    public void setPrice(PriceType value) {
        this.price = value;
    }

}
