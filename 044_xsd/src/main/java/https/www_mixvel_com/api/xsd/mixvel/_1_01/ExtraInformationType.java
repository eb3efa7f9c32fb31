package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExtraInformationType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="ExtraInformationType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="TextBody" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="TextTitle" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtraInformationType", propOrder = {
    "textBody",
    "textTitle"
})
public class ExtraInformationType {

    // Both elements are optional, so either field may stay null after unmarshalling. A null value
    // is omitted when writing.
    @XmlElement(name = "TextBody")
    protected String textBody;
    // The propOrder on the class fixes TextBody before TextTitle in the output, whatever order the
    // setters are called in.
    @XmlElement(name = "TextTitle")
    protected String textTitle;

    /**
     * Gets the value of the textBody property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTextBody() {
        // Returns null when no TextBody was present.
        return textBody;
    }

    /**
     * Sets the value of the textBody property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTextBody(String value) {
        this.textBody = value;
    }

    /**
     * Gets the value of the textTitle property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTextTitle() {
        return textTitle;
    }

    /**
     * Sets the value of the textTitle property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTextTitle(String value) {
        this.textTitle = value;
    }

}
