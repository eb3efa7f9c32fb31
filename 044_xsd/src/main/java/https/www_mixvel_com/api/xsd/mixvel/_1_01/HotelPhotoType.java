package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelPhotoType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelPhotoType", propOrder = {
    "isMain",
    "photoUrl"
})
public class HotelPhotoType {

    // Boxed Boolean: null means the element was absent, distinct from false, so callers must
    // null-check before unboxing.
    @XmlElement(name = "IsMain")
    protected Boolean isMain;
    // Required photo reference; nothing here enforces non-null before marshalling.
    @XmlElement(name = "PhotoUrl", required = true)
    protected FileDescType photoUrl;

    /**
     * Gets the value of the isMain property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsMain() {
        return isMain;
    }

    /**
     * Sets the value of the isMain property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsMain(Boolean value) {
        this.isMain = value;
    }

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
