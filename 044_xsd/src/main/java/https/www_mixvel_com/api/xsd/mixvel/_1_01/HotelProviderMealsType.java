package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for HotelProviderMealsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelProviderMealsType", propOrder = {
    "providerMealID",
    "providerMealName",
    "providerCode"
})
public class HotelProviderMealsType {

    // Required token ID, whitespace-collapsed on read, unlike providerMealName which keeps its
    // text as given.
    @XmlElement(name = "ProviderMealID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String providerMealID;
    // Plain string with no adapter, so spaces and line breaks inside the name survive
    // unmarshalling unchanged.
    @XmlElement(name = "ProviderMealName", required = true)
    protected String providerMealName;
    // Required code object; all three fields are mandatory and must appear in the propOrder
    // sequence when written.
    @XmlElement(name = "ProviderCode", required = true)
    protected ProviderCodeType providerCode;

    /**
     * Gets the value of the providerMealID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProviderMealID() {
        return providerMealID;
    }

    /**
     * Sets the value of the providerMealID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProviderMealID(String value) {
        this.providerMealID = value;
    }

    /**
     * Gets the value of the providerMealName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProviderMealName() {
        return providerMealName;
    }

    /**
     * Sets the value of the providerMealName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProviderMealName(String value) {
        this.providerMealName = value;
    }

    /**
     * Gets the value of the providerCode property.
     * 
     * @return
     *     possible object is
     *     {@link ProviderCodeType }
     *     
     */
    public ProviderCodeType getProviderCode() {
        return providerCode;
    }

    /**
     * Sets the value of the providerCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProviderCodeType }
     *     
     */
    public void setProviderCode(ProviderCodeType value) {
        this.providerCode = value;
    }

}
