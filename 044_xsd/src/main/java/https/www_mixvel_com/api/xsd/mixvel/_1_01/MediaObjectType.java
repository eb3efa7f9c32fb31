package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MediaObjectType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MediaObjectType", propOrder = {
    "binaryObject",
    "fileName"
})
public class MediaObjectType {

    // A null value omits the BinaryObject element.
    @XmlElement(name = "BinaryObject")
    protected BinaryObjectType binaryObject;

    // Unlike the token fields, this field has no collapsing adapter. Leading, trailing and inner
    // spaces in the file name are kept as written.
    @XmlElement(name = "FileName")
    protected String fileName;

    /**
     * Gets the value of the binaryObject property.
     */
    public BinaryObjectType getBinaryObject() {
        return binaryObject;
    }

    /**
     * Sets the value of the binaryObject property.
     */
    public void setBinaryObject(BinaryObjectType value) {
        this.binaryObject = value;
    }

    /**
     * Gets the value of the fileName property.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

}
