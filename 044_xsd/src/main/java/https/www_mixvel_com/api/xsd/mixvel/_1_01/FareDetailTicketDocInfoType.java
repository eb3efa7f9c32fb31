package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FareDetailTicketDocInfoType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="FareDetailTicketDocInfoType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="TourCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="FareComponent" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FareComponentType" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="FareCalculationInfo" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FareCalculationInfoType" minOccurs="0"/>
 *         <element name="FarePriceType" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FarePriceType" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareDetailTicketDocInfoType", propOrder = {
    "tourCode",
    "fareComponent",
    "fareCalculationInfo",
    "farePriceType"
})
public class FareDetailTicketDocInfoType {

    // Plain string, so no whitespace collapsing happens here, unlike the token-typed TourCode in
    // FareDetailType.
    @XmlElement(name = "TourCode")
    protected String tourCode;
    // Zero or more FareComponent elements. The list is created lazily by the getter.
    @XmlElement(name = "FareComponent")
    protected List<FareComponentType> fareComponent;
    @XmlElement(name = "FareCalculationInfo")
    protected FareCalculationInfoType fareCalculationInfo;
    // The element name FarePriceType and the Java type FarePriceType share a name; the first is an
    // XML element, the second a class.
    @XmlElement(name = "FarePriceType")
    protected FarePriceType farePriceType;

    /**
     * Gets the value of the tourCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTourCode() {
        return tourCode;
    }

    /**
     * Sets the value of the tourCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTourCode(String value) {
        this.tourCode = value;
    }

    /**
     * Gets the value of the fareComponent property.
     *
     *
     * <p>To modify the contents of the returned list,
     * use the standard getter.</p>
     *
     * @return The returned collection is not a snapshot of the current contents.
     */
    public List<FareComponentType> getFareComponent() {
        // Lazy creation means an empty list and an absent element look the same to callers.
        if (fareComponent == null) {
            fareComponent = new ArrayList<FareComponentType>();
        }
        // Returns the live list. There is no setter, so this list is the only way to change its
        // contents.
        return this.fareComponent;
    }

    /**
     * Gets the value of the fareCalculationInfo property.
     *
     * @return possible object is {@link FareCalculationInfoType }
     *
     */
    public FareCalculationInfoType getFareCalculationInfo() {
        return fareCalculationInfo;
    }

    /**
     * Sets the value of the fareCalculationInfo property.
     *
     * @param value allowed object is {@link FareCalculationInfoType }
     *
     */
    public void setFareCalculationInfo(FareCalculationInfoType value) {
        this.fareCalculationInfo = value;
    }

    /**
     * Gets the value of the farePriceType property.
     *
     * @return possible object is {@link FarePriceType }
     *
     */
    public FarePriceType getFarePriceType() {
        return farePriceType;
    }

    /**
     * Sets the value of the farePriceType property.
     *
     * @param value allowed object is {@link FarePriceType }
     *
     */
    public void setFarePriceType(FarePriceType value) {
        this.farePriceType = value;
    }

}
