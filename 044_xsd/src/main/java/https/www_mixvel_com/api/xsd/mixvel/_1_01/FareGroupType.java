package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for FareGroupType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareGroupType", propOrder = {
    "fareBasisCode",
    "fareGroupID"
})
public class FareGroupType {

    // Both elements are required tokens. Whitespace is collapsed only when reading XML, so codes
    // set from Java are marshalled verbatim. Compare against the collapsed form when matching
    // parsed input.
    @XmlElement(name = "FareBasisCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String fareBasisCode;

    // Required is declared but not checked by this class. A null FareGroupID is dropped from
    // output rather than rejected.
    @XmlElement(name = "FareGroupID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String fareGroupID;

    /**
     * Gets the value of the fareBasisCode property.
     */
    public String getFareBasisCode() {
        return fareBasisCode;
    }

    /**
     * Sets the value of the fareBasisCode property.
     */
    public void setFareBasisCode(String value) {
        this.fareBasisCode = value;
    }

    /**
     * Gets the value of the fareGroupID property.
     */
    public String getFareGroupID() {
        return fareGroupID;
    }

    /**
     * Sets the value of the fareGroupID property.
     */
    public void setFareGroupID(String value) {
        this.fareGroupID = value;
    }

}
