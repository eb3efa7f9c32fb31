package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaggagePricingCriteriaType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="BaggagePricingCriteriaType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BaggageOptionCode" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}BaggageFilterEnum" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="PreferenceFilter" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}PreferenceFilterRP" default="Required" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaggagePricingCriteriaType", propOrder = {
    "baggageOptionCode",
    "preferenceFilter"
})
public class BaggagePricingCriteriaType {

    // Each entry must be a BaggageFilterEnum constant. An unknown code in the input does not reach
    // this list as a string.
    @XmlElement(name = "BaggageOptionCode")
    protected List<BaggageFilterEnum> baggageOptionCode;
    // defaultValue applies only when the element is present but empty on unmarshal. If the element
    // is absent, the field stays null and is not set to Required.
    @XmlElement(name = "PreferenceFilter", defaultValue = "Required")
    protected PreferenceFilterRP preferenceFilter;

    /**
     * Gets the value of the baggageOptionCode property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the baggageOptionCode property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBaggageOptionCode().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BaggageFilterEnum }
     *
     *
     */
    public List<BaggageFilterEnum> getBaggageOptionCode() {
        // The list is created on first use, so an empty filter list and an absent one look the
        // same to callers.
        if (baggageOptionCode == null) {
            baggageOptionCode = new ArrayList<BaggageFilterEnum>();
        }
        return this.baggageOptionCode;
    }

    /**
     * Gets the value of the preferenceFilter property.
     *
     * @return
     *     possible object is
     *     {@link PreferenceFilterRP }
     *
     */
    public PreferenceFilterRP getPreferenceFilter() {
        // This may return null when PreferenceFilter was omitted, so the schema default of
        // Required has to be applied by the caller.
        return preferenceFilter;
    }

    /**
     * Sets the value of the preferenceFilter property.
     *
     * @param value
     *     allowed object is
     *     {@link PreferenceFilterRP }
     *
     */
    public void setPreferenceFilter(PreferenceFilterRP value) {
        this.preferenceFilter = value;
    }

}
