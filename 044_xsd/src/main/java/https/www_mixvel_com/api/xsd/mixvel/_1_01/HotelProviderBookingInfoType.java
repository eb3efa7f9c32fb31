package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for HotelProviderBookingInfoType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelProviderBookingInfoType", propOrder = {
    "providerOrderItemID",
    "subProviderInfo"
})
public class HotelProviderBookingInfoType {

    // Optional token; whitespace is collapsed on read, so stored IDs never carry leading or
    // trailing spaces from the XML.
    @XmlElement(name = "ProviderOrderItemID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String providerOrderItemID;
    // Optional nested block; when null the whole SubProviderInfo element is omitted.
    @XmlElement(name = "SubProviderInfo")
    protected HotelSubProviderInfoType subProviderInfo;

    /**
     * Gets the value of the providerOrderItemID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProviderOrderItemID() {
        return providerOrderItemID;
    }

    /**
     * Sets the value of the providerOrderItemID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProviderOrderItemID(String value) {
        this.providerOrderItemID = value;
    }

    /**
     * Gets the value of the subProviderInfo property.
     * 
     * @return
     *     possible object is
     *     {@link HotelSubProviderInfoType }
     *     
     */
    public HotelSubProviderInfoType getSubProviderInfo() {
        return subProviderInfo;
    }

    /**
     * Sets the value of the subProviderInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelSubProviderInfoType }
     *     
     */
    public void setSubProviderInfo(HotelSubProviderInfoType value) {
        this.subProviderInfo = value;
    }

}
