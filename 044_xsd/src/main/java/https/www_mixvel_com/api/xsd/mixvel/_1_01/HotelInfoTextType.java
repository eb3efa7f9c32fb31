package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelInfoTextType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelInfoTextType", propOrder = {
    "textBody",
    "textTitle"
})
public class HotelInfoTextType {

    // Both parts are optional and may be null independently.
    @XmlElement(name = "TextBody")
    protected String textBody;
    @XmlElement(name = "TextTitle")
    protected String textTitle;

    /**
     * Gets the value of the textBody property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTextBody() {
        return textBody;
    }

    /**
     * Sets the value of the textBody property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTextBody(String value) {
        this.textBody = value;
    }

    /**
     * Gets the value of the textTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTextTitle() {
        return textTitle;
    }

    /**
     * Sets the value of the textTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTextTitle(String value) {
        this.textTitle = value;
    }

}
