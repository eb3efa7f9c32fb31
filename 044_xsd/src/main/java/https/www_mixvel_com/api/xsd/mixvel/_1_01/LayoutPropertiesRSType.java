package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LayoutPropertiesRSType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LayoutPropertiesRSType", propOrder = {
    "exists"
})
public class LayoutPropertiesRSType extends BaseAmenitiesRSType {

    // Elements bound by the base class are written before Exists. Exists is a Boolean where null
    // means absent, so unboxing the result of isExists can throw NullPointerException.
    @XmlElement(name = "Exists")
    protected Boolean exists;

    /**
     * Gets the value of the exists property.
     */
    public Boolean isExists() {
        return exists;
    }

    /**
     * Sets the value of the exists property.
     */
    public void setExists(Boolean value) {
        this.exists = value;
    }

}
