package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for HotelSubProviderInfoType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelSubProviderInfoType", propOrder = {
    "subProviderConfirmationNumber",
    "subProviderName"
})
public class HotelSubProviderInfoType {

    // Optional token, whitespace-collapsed on read.
    @XmlElement(name = "SubProviderConfirmationNumber")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String subProviderConfirmationNumber;
    // Optional name kept verbatim.
    @XmlElement(name = "SubProviderName")
    protected String subProviderName;

    /**
     * Gets the value of the subProviderConfirmationNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubProviderConfirmationNumber() {
        return subProviderConfirmationNumber;
    }

    /**
     * Sets the value of the subProviderConfirmationNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubProviderConfirmationNumber(String value) {
        this.subProviderConfirmationNumber = value;
    }

    /**
     * Gets the value of the subProviderName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubProviderName() {
        return subProviderName;
    }

    /**
     * Sets the value of the subProviderName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubProviderName(String value) {
        this.subProviderName = value;
    }

}
