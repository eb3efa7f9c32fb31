package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.FareDetailType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PriceAndFareDetailsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PriceAndFareDetailsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FareDetail" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}FareDetailType" minOccurs="0"/>
 *         &lt;element name="ServiceAssociations" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}ServiceAssociationsType" minOccurs="0"/>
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
@XmlType(name = "PriceAndFareDetailsType", propOrder = {
    "fareDetail",
    "serviceAssociations",
    "price"
})
public class PriceAndFareDetailsType {

    // Optional, and this class differs from PriceAndFareDetailType by only one letter. This
    // variant allows FareDetail to be absent and adds ServiceAssociations, so check which of the
    // two a caller expects.
    @XmlElement(name = "FareDetail")
    protected FareDetailType fareDetail;
    // Optional. It sits between FareDetail and Price in the sequence, and that position must be
    // kept in propOrder.
    @XmlElement(name = "ServiceAssociations")
    protected ServiceAssociationsType serviceAssociations;
    // Price comes last here, whereas in PriceAndFareDetailType it follows FareDetail directly. It
    // is the only required element in this type.
    @XmlElement(name = "Price", required = true)
    protected PriceType price;

    /**
     * Gets the value of the fareDetail property.
     *
     * @return possible object is
     *         {@link FareDetailType }
     *         
     */
    public FareDetailType getFareDetail() {
        return fareDetail;
    }

    /**
     * Sets the value of the fareDetail property.
     *
     * @param value allowed object is
     *              {@link FareDetailType }
     *              
     */
    public void setFareDetail(FareDetailType value) {
        this.fareDetail = value;
    }

    /**
     * Gets the value of the serviceAssociations property.
     *
     * @return possible object is
     *         {@link ServiceAssociationsType }
     *         
     */
    public ServiceAssociationsType getServiceAssociations() {
        return serviceAssociations;
    }

    /**
     * Sets the value of the serviceAssociations property.
     *
     * @param value allowed object is
     *              {@link ServiceAssociationsType }
     *              
     */
    public void setServiceAssociations(ServiceAssociationsType value) {
        this.serviceAssociations = value;
    }

    /**
     * Gets the value of the price property.
     *
     * @return possible object is
     *         {@link PriceType }
     *         
     */
    public PriceType getPrice() {
        return price;
    }

    /**
     * Sets the value of the price property.
     *
     * @param value allowed object is
     *              {@link PriceType }
     *              
     */
    public void setPrice(PriceType value) {
        this.price = value;
    }

}
