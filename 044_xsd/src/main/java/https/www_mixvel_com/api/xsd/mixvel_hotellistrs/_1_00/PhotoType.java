package https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.FileDescType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Фотографии отеля
 * 
 * <p>Java class for PhotoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PhotoType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PhotoUrl"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhotoType", propOrder = {
    "photoUrl"
})
public class PhotoType {

    // Required, and it references PhotoUrl in the shared _1_01 namespace. With no validation the
    // field may still be null.
    @XmlElement(name = "PhotoUrl", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01", required = true)
    protected FileDescType photoUrl;

    /**
     * Gets the value of the photoUrl property.
     * 
     * @return
     *     possible object is
     *     {@link FileDescType }
     *     
     */
    public FileDescType getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Sets the value of the photoUrl property.
     * 
     * @param value
     *     allowed object is
     *     {@link FileDescType }
     *     
     */
    public void setPhotoUrl(FileDescType value) {
        this.photoUrl = value;
    }

}
