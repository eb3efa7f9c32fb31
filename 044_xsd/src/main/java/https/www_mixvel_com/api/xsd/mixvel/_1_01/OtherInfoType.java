package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OtherInfoType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OtherInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ElectronicRegistration" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="CrossBorder" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "OtherInfoType",
        propOrder = {
                "electronicRegistration",
                "crossBorder"
        }
)
public class OtherInfoType {

    // Boolean wrappers distinguish an absent element (null) from an explicit false.
    @XmlElement(name = "ElectronicRegistration")
    protected Boolean electronicRegistration;
    @XmlElement(name = "CrossBorder")
    protected Boolean crossBorder;

    /**
     * Gets the value of the electronicRegistration property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isElectronicRegistration() {
        // Returns null when the element was absent; unboxing the result into a boolean then throws
        // NullPointerException.
        return electronicRegistration;
    }

    /**
     * Sets the value of the electronicRegistration property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setElectronicRegistration(Boolean value) {
        this.electronicRegistration = value;
    }

    /**
     * Gets the value of the crossBorder property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isCrossBorder() {
        return crossBorder;
    }

    /**
     * Sets the value of the crossBorder property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setCrossBorder(Boolean value) {
        this.crossBorder = value;
    }
}
