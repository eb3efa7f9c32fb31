package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseAmenitiesRSType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="BaseAmenitiesRSType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Type" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseAmenitiesRSType", propOrder = {
    "type"
})
@XmlSeeAlso({
    // XmlSeeAlso makes JAXB load these subclasses with the base type, which is what allows an
    // xsi:type on a Properties element to produce the subclass. A new subclass missing from this
    // list will not be known to a context built from the base type.
    EntertainmentPropertiesRSType.class,
    LayoutPropertiesRSType.class,
    FreshFoodPropertiesRSType.class,
    AircraftPropertiesRSType.class,
    BeveragePropertiesRSType.class,
    WifiPropertiesRSType.class,
    PowerPropertiesRSType.class,
    SeatPropertiesRSType.class
})
public class BaseAmenitiesRSType {

    // Type is inherited by every listed properties subclass and is marshalled before the
    // subclass's own elements.
    @XmlElement(name = "Type")
    protected String type;

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setType(String value) {
        this.type = value;
    }

}
