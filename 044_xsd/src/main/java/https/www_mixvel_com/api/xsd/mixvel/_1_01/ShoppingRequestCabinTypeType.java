package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ShoppingRequestCabinTypeType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShoppingRequestCabinTypeType", propOrder = {"cabinTypeCode", "prefLevel"})
public class ShoppingRequestCabinTypeType {

    // Collapsed like a token on read but not declared as xs:token, so the schema type comes from
    // the element declaration.
    @XmlElement(name = "CabinTypeCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String cabinTypeCode;
    // Both elements are required and written in the order CabinTypeCode then PrefLevel.
    @XmlElement(name = "PrefLevel", required = true)
    protected PrefLevelType prefLevel;

    /**
     * Gets the value of the cabinTypeCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCabinTypeCode() {
        return cabinTypeCode;
    }

    /**
     * Sets the value of the cabinTypeCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCabinTypeCode(String value) {
        this.cabinTypeCode = value;
    }

    /**
     * Gets the value of the prefLevel property.
     *
     * @return possible object is
     * {@link PrefLevelType }
     */
    public PrefLevelType getPrefLevel() {
        return prefLevel;
    }

    /**
     * Sets the value of the prefLevel property.
     *
     * @param value allowed object is
     *              {@link PrefLevelType }
     */
    public void setPrefLevel(PrefLevelType value) {
        this.prefLevel = value;
    }

}
