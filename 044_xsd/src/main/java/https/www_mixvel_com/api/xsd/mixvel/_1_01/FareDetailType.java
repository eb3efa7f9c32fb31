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
 * <p>Java class for FareDetailType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="FareDetailType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="AccountCode" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         <element name="ClosedFare" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="FareCalculationInfo" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FareCalculationInfoType" minOccurs="0"/>
 *         <element name="FareComponent" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FareComponentType" maxOccurs="unbounded"/>
 *         <element name="FarePriceType" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FarePriceType" minOccurs="0"/>
 *         <element name="PaxRefID" type="{http://www.w3.org/2001/XMLSchema}token" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="Price" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}PriceType" minOccurs="0"/>
 *         <element name="TourCode" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareDetailType", propOrder = {
    "accountCode",
    "closedFare",
    "fareCalculationInfo",
    "fareComponent",
    "farePriceType",
    "paxRefID",
    "price",
    "tourCode"
})
public class FareDetailType {

    // Token element. The adapter collapses whitespace on both read and write.
    @XmlElement(name = "AccountCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String accountCode;
    // Declared as Boolean rather than boolean so that an absent element can be told apart from
    // false.
    @XmlElement(name = "ClosedFare")
    protected Boolean closedFare;
    @XmlElement(name = "FareCalculationInfo")
    protected FareCalculationInfoType fareCalculationInfo;
    // The schema requires at least one FareComponent. An empty list marshals to no elements at
    // all, which breaks that rule.
    @XmlElement(name = "FareComponent", required = true)
    protected List<FareComponentType> fareComponent;
    @XmlElement(name = "FarePriceType")
    protected FarePriceType farePriceType;
    // Each string becomes one PaxRefID element, and each one's whitespace is collapsed by the
    // adapter.
    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxRefID;
    @XmlElement(name = "Price")
    protected PriceType price;
    // Token element with whitespace collapsing, unlike the plain-string TourCode in
    // FareDetailTicketDocInfoType.
    @XmlElement(name = "TourCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String tourCode;

    /**
     * Gets the value of the accountCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAccountCode() {
        return accountCode;
    }

    /**
     * Sets the value of the accountCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAccountCode(String value) {
        this.accountCode = value;
    }

    /**
     * Gets the value of the closedFare property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isClosedFare() {
        // Can return null when ClosedFare was absent. Unboxing it straight into a boolean throws
        // NullPointerException.
        return closedFare;
    }

    /**
     * Sets the value of the closedFare property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setClosedFare(Boolean value) {
        this.closedFare = value;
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
     * Gets the value of the fareComponent property.
     *
     *
     * <p>To modify the contents of the returned list,
     * use the standard getter.</p>
     *
     * @return The returned collection is not a snapshot of the current contents.
     */
    public List<FareComponentType> getFareComponent() {
        // Lazy init keeps the getter non-null. The required minimum of one entry is left to the
        // caller.
        if (fareComponent == null) {
            fareComponent = new ArrayList<FareComponentType>();
        }
        return this.fareComponent;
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

    /**
     * Gets the value of the paxRefID property.
     *
     *
     * <p>To modify the contents of the returned list,
     * use the standard getter.</p>
     *
     * @return The returned collection is not a snapshot of the current contents.
     */
    public List<String> getPaxRefID() {
        // The list is created on first access. Adding null entries is not guarded against.
        if (paxRefID == null) {
            paxRefID = new ArrayList<String>();
        }
        // Live list, not a copy.
        return this.paxRefID;
    }

    /**
     * Gets the value of the price property.
     *
     * @return possible object is {@link PriceType }
     *
     */
    public PriceType getPrice() {
        return price;
    }

    /**
     * Sets the value of the price property.
     *
     * @param value allowed object is {@link PriceType }
     *
     */
    public void setPrice(PriceType value) {
        this.price = value;
    }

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

}
