package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Maps CarrierCriteriaType: an optional list of carriers plus a required preference ID.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierCriteriaType", propOrder = {
    "carrier",
    "carrierPrefID",
    "prefLevel"
})
public class CarrierCriteriaType {

    // An empty list writes no Carrier elements. The list is live and reached only through
    // getCarrier().
    @XmlElement(name = "Carrier")
    protected List<CarrierFlightType> carrier;
    // Required by the schema, but JAXB does not enforce it when marshalling, so a null value is
    // simply left out.
    @XmlElement(name = "CarrierPrefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String carrierPrefID;
    @XmlElement(name = "PrefLevel")
    protected PrefLevelType prefLevel;

    /**
     * Gets the live list of the carrier property, creating it on first access.
     * 
     * @return
     *     possible object is
     *     {@link CarrierFlightType }
     *     
     */
    public List<CarrierFlightType> getCarrier() {
        // The list is built on first access, so the getter never returns null. Changes to the
        // returned list change this object.
        if (carrier == null) {
            carrier = new ArrayList<CarrierFlightType>();
        }
        return this.carrier;
    }

    /**
     * Gets the value of the carrierPrefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCarrierPrefID() {
        return carrierPrefID;
    }

    /**
     * Sets the value of the carrierPrefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCarrierPrefID(String value) {
        this.carrierPrefID = value;
    }

    /**
     * Gets the value of the prefLevel property.
     * 
     * @return
     *     possible object is
     *     {@link PrefLevelType }
     *     
     */
    public PrefLevelType getPrefLevel() {
        return prefLevel;
    }

    /**
     * Sets the value of the prefLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrefLevelType }
     *     
     */
    public void setPrefLevel(PrefLevelType value) {
        this.prefLevel = value;
    }

}
