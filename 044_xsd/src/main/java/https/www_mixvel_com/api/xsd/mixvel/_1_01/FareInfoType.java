package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for FareInfoType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="FareInfoType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="FareCalculationInfo" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FareCalculationInfoType" minOccurs="0"/>
 *         <element name="FareCalculationMode" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         <element name="FareDesc" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         <element name="Price" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}PriceType"/>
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
@XmlType(name = "FareInfoType", propOrder = {
    "fareCalculationInfo",
    "fareCalculationMode",
    "fareDesc",
    "price",
    "tourCode"
})
public class FareInfoType {

    // Optional. Null leaves the FareCalculationInfo element out.
    @XmlElement(name = "FareCalculationInfo")
    protected FareCalculationInfoType fareCalculationInfo;
    // Token element. The adapter trims and collapses whitespace, so "  A   B " is read as "A B".
    @XmlElement(name = "FareCalculationMode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String fareCalculationMode;
    // Same collapsing as FareCalculationMode.
    @XmlElement(name = "FareDesc")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String fareDesc;
    // Required by the schema, but nothing enforces it. A null price is omitted when writing, and
    // the resulting document fails validation.
    @XmlElement(name = "Price", required = true)
    protected PriceType price;
    // Token element with whitespace collapsing.
    @XmlElement(name = "TourCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String tourCode;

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
     * Gets the value of the fareCalculationMode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFareCalculationMode() {
        return fareCalculationMode;
    }

    /**
     * Sets the value of the fareCalculationMode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFareCalculationMode(String value) {
        this.fareCalculationMode = value;
    }

    /**
     * Gets the value of the fareDesc property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFareDesc() {
        return fareDesc;
    }

    /**
     * Sets the value of the fareDesc property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFareDesc(String value) {
        this.fareDesc = value;
    }

    /**
     * Gets the value of the price property.
     *
     * @return possible object is {@link PriceType }
     *
     */
    public PriceType getPrice() {
        // Returns null if Price was missing from the input.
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
