package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Price Order Item
 * 
 * <p>Java class for UpdatePriceOrderItemType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UpdatePriceOrderItemType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FareDetail" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}FareDetailListType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdatePriceOrderItemType", propOrder = {
    "fareDetail"
})
public class UpdatePriceOrderItemType {

    // FareDetail is the only element and is required; a null value is written as nothing and only
    // fails under schema validation.
    @XmlElement(name = "FareDetail", required = true)
    protected FareDetailListType fareDetail;

    /**
     * Gets the value of the fareDetail property.
     * 
     * @return
     *     possible object is
     *     {@link FareDetailListType }
     *     
     */
    public FareDetailListType getFareDetail() {
        return fareDetail;
    }

    /**
     * Sets the value of the fareDetail property.
     * 
     * @param value
     *     allowed object is
     *     {@link FareDetailListType }
     *     
     */
    public void setFareDetail(FareDetailListType value) {
        this.fareDetail = value;
    }

}
