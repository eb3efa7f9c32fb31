package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WifiPropertiesRSType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WifiPropertiesRSType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{https://www.mixvel.com/API/XSD/Mixvel/1_01}BaseAmenitiesRSType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Performance" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}WifiPerformanceType" minOccurs="0"/&gt;
 *         &lt;element name="Cost" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}AmenityCostType" minOccurs="0"/&gt;
 *         &lt;element name="Exists" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="Chance" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}WifiExistenceChanceType" minOccurs="0"/&gt;
 *         &lt;element name="Coverage" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}WifiCoverageType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WifiPropertiesRSType", propOrder = {
    "performance",
    "cost",
    "exists",
    "chance",
    "coverage"
})
public class WifiPropertiesRSType
    extends BaseAmenitiesRSType
{

    // These fields come after the inherited BaseAmenitiesRSType content, since in an extension the
    // base elements are written first and then this propOrder.
    @XmlElement(name = "Performance")
    protected WifiPerformanceType performance;
    @XmlElement(name = "Cost")
    protected AmenityCostType cost;
    // Boolean wrapper, so an absent element (null) stays distinct from false.
    @XmlElement(name = "Exists")
    protected Boolean exists;
    // Enum element; a literal that no constant matches does not come through unmarshalling as a
    // valid constant.
    @XmlElement(name = "Chance")
    protected WifiExistenceChanceType chance;
    @XmlElement(name = "Coverage")
    protected WifiCoverageType coverage;

    /**
     * Gets the value of the performance property.
     * 
     * @return
     *     possible object is
     *     {@link WifiPerformanceType }
     *     
     */
    public WifiPerformanceType getPerformance() {
        return performance;
    }

    /**
     * Sets the value of the performance property.
     * 
     * @param value
     *     allowed object is
     *     {@link WifiPerformanceType }
     *     
     */
    public void setPerformance(WifiPerformanceType value) {
        this.performance = value;
    }

    /**
     * Gets the value of the cost property.
     * 
     * @return
     *     possible object is
     *     {@link AmenityCostType }
     *     
     */
    public AmenityCostType getCost() {
        return cost;
    }

    /**
     * Sets the value of the cost property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmenityCostType }
     *     
     */
    public void setCost(AmenityCostType value) {
        this.cost = value;
    }

    /**
     * Gets the value of the exists property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExists() {
        return exists;
    }

    /**
     * Sets the value of the exists property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExists(Boolean value) {
        this.exists = value;
    }

    /**
     * Gets the value of the chance property.
     * 
     * @return
     *     possible object is
     *     {@link WifiExistenceChanceType }
     *     
     */
    public WifiExistenceChanceType getChance() {
        return chance;
    }

    /**
     * Sets the value of the chance property.
     * 
     * @param value
     *     allowed object is
     *     {@link WifiExistenceChanceType }
     *     
     */
    public void setChance(WifiExistenceChanceType value) {
        this.chance = value;
    }

    /**
     * Gets the value of the coverage property.
     * 
     * @return
     *     possible object is
     *     {@link WifiCoverageType }
     *     
     */
    public WifiCoverageType getCoverage() {
        return coverage;
    }

    /**
     * Sets the value of the coverage property.
     * 
     * @param value
     *     allowed object is
     *     {@link WifiCoverageType }
     *     
     */
    public void setCoverage(WifiCoverageType value) {
        this.coverage = value;
    }

}
