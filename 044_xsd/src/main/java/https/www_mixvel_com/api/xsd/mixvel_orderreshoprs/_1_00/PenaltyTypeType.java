package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for PenaltyTypeType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PenaltyTypeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PenaltyID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="Price" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}PenaltyPriceType"/>
 *         &lt;element name="TypeCode" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}PenaltyTypeCodeType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PenaltyTypeType", propOrder = {
    "penaltyID",
    "price",
    "typeCode"
})
public class PenaltyTypeType {

    // Unlike PenaltyType, all three elements here are mandatory in the schema. Price and TypeCode
    // are typed from this package, not from the shared 1_01 namespace.
    @XmlElement(name = "PenaltyID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String penaltyID;
    // A null value is not blocked by this annotation at marshal time, so callers have to fill
    // every field before sending.
    @XmlElement(name = "Price", required = true)
    protected PenaltyPriceType price;
    // This TypeCode is the local PenaltyTypeCodeType from this package. It is a different class
    // from the 1_01 one used in PenaltyType, so values cannot be passed from one to the other
    // directly.
    @XmlElement(name = "TypeCode", required = true)
    protected PenaltyTypeCodeType typeCode;

    /**
     * Gets the value of the penaltyID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPenaltyID() {
        return penaltyID;
    }

    /**
     * Sets the value of the penaltyID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPenaltyID(String value) {
        this.penaltyID = value;
    }

    /**
     * Gets the value of the price property.
     * 
     * @return
     *     possible object is
     *     {@link PenaltyPriceType }
     *     
     */
    public PenaltyPriceType getPrice() {
        return price;
    }

    /**
     * Sets the value of the price property.
     * 
     * @param value
     *     allowed object is
     *     {@link PenaltyPriceType }
     *     
     */
    public void setPrice(PenaltyPriceType value) {
        this.price = value;
    }

    /**
     * Gets the value of the typeCode property.
     * 
     * @return
     *     possible object is
     *     {@link PenaltyTypeCodeType }
     *     
     */
    public PenaltyTypeCodeType getTypeCode() {
        return typeCode;
    }

    /**
     * Sets the value of the typeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link PenaltyTypeCodeType }
     *     
     */
    public void setTypeCode(PenaltyTypeCodeType value) {
        this.typeCode = value;
    }

}
