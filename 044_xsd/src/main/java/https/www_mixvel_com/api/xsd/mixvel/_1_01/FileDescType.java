package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FileDescType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="FileDescType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="DescText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="MarkupStyleText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="MediaObject" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}MediaObjectType" minOccurs="0"/>
 *         <element name="URL" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileDescType", propOrder = {
    "descText",
    "markupStyleText",
    "mediaObject",
    "url"
})
public class FileDescType {

    // All four elements are optional. A null field means the element is left out.
    @XmlElement(name = "DescText")
    protected String descText;
    @XmlElement(name = "MarkupStyleText")
    protected String markupStyleText;
    @XmlElement(name = "MediaObject")
    protected MediaObjectType mediaObject;
    // anyURI is held as a plain String. No URI syntax check happens in this class.
    @XmlElement(name = "URL")
    @XmlSchemaType(name = "anyURI")
    protected String url;

    /**
     * Gets the value of the descText property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescText() {
        return descText;
    }

    /**
     * Sets the value of the descText property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescText(String value) {
        this.descText = value;
    }

    /**
     * Gets the value of the markupStyleText property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMarkupStyleText() {
        return markupStyleText;
    }

    /**
     * Sets the value of the markupStyleText property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMarkupStyleText(String value) {
        this.markupStyleText = value;
    }

    /**
     * Gets the value of the mediaObject property.
     *
     * @return possible object is {@link MediaObjectType }
     *
     */
    public MediaObjectType getMediaObject() {
        return mediaObject;
    }

    /**
     * Sets the value of the mediaObject property.
     *
     * @param value allowed object is {@link MediaObjectType }
     *
     */
    public void setMediaObject(MediaObjectType value) {
        this.mediaObject = value;
    }

    /**
     * Gets the value of the url property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getURL() {
        // Returns the raw string with no parsing. It may be null.
        return url;
    }

    /**
     * Sets the value of the url property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setURL(String value) {
        this.url = value;
    }

}
