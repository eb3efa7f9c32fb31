package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BookingEntityType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="BookingEntityType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Carrier" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}CarrierType" minOccurs="0"/>
 *         &lt;element name="Terrestrial" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}TerrestrialType" minOccurs="0"/>
 *         &lt;element name="Org" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}OrgType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingEntityType", propOrder = {
    "carrier",
    "terrestrial",
    "org"
})
public class BookingEntityType {

    // All three entities are optional and independent. The class does not enforce that only one of
    // them is set.
    @XmlElement(name = "Carrier")
    protected CarrierType carrier;
    @XmlElement(name = "Terrestrial")
    protected TerrestrialType terrestrial;
    @XmlElement(name = "Org")
    protected OrgType org;

    /**
     * Gets the value of the carrier property.
     *
     * @return
     *     possible object is
     *     {@link CarrierType }
     *
     */
    public CarrierType getCarrier() {
        // This returns the held reference, so changes to the returned object are reflected in this
        // booking entity.
        return carrier;
    }

    /**
     * Sets the value of the carrier property.
     *
     * @param value
     *     allowed object is
     *     {@link CarrierType }
     *
     */
    public void setCarrier(CarrierType value) {
        this.carrier = value;
    }

    /**
     * Gets the value of the terrestrial property.
     *
     * @return
     *     possible object is
     *     {@link TerrestrialType }
     *
     */
    public TerrestrialType getTerrestrial() {
        return terrestrial;
    }

    /**
     * Sets the value of the terrestrial property.
     *
     * @param value
     *     allowed object is
     *     {@link TerrestrialType }
     *
     */
    public void setTerrestrial(TerrestrialType value) {
        this.terrestrial = value;
    }

    /**
     * Gets the value of the org property.
     *
     * @return
     *     possible object is
     *     {@link OrgType }
     *
     */
    public OrgType getOrg() {
        return org;
    }

    /**
     * Sets the value of the org property.
     *
     * @param value
     *     allowed object is
     *     {@link OrgType }
     *
     */
    public void setOrg(OrgType value) {
        this.org = value;
    }

}
