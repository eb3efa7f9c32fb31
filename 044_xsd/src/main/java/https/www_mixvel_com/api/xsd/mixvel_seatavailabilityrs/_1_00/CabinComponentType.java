package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import java.math.BigInteger;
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
 * <p>Java class for CabinComponentType.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="CabinComponentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CabinComponentTypeCode"/>
 *         &lt;element name="ColumnID" type="{http://www.w3.org/2001/XMLSchema}token" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="FirstRowNumber" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="PositionCode" type="{https://www.mixvel.com/API/XSD/Mixvel_SeatAvailabilityRS/1_00}ComponentPositionCodeType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CabinComponentType", propOrder = {
        "cabinComponentTypeCode",
        "columnID",
        "firstRowNumber",
        "positionCode"
})
public class CabinComponentType {

    // Required, but a null is not rejected here; it is only left out of the output.
    @XmlElement(name = "CabinComponentTypeCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String cabinComponentTypeCode;
    // Each column ID is collapsed separately as an xs:token.
    @XmlElement(name = "ColumnID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> columnID;
    // BigInteger matches xs:integer, which has no fixed range; any sign or size is accepted here.
    @XmlElement(name = "FirstRowNumber")
    protected BigInteger firstRowNumber;
    // Null when absent; unknown text in the XML cannot map to either enum constant.
    @XmlElement(name = "PositionCode")
    protected ComponentPositionCodeType positionCode;

    /**
     * Gets the value of the cabinComponentTypeCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCabinComponentTypeCode() {
        return cabinComponentTypeCode;
    }

    /**
     * Sets the value of the cabinComponentTypeCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCabinComponentTypeCode(String value) {
        this.cabinComponentTypeCode = value;
    }

    /**
     * Gets the value of the columnID property.
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the columnID property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getColumnID().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getColumnID() {
        // Never returns null; the first call stores an empty list.
        if (columnID == null) {
            columnID = new ArrayList<String>();
        }
        return this.columnID;
    }

    /**
     * Gets the value of the firstRowNumber property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getFirstRowNumber() {
        return firstRowNumber;
    }

    /**
     * Sets the value of the firstRowNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setFirstRowNumber(BigInteger value) {
        this.firstRowNumber = value;
    }

    /**
     * Gets the value of the positionCode property.
     *
     * @return
     *     possible object is
     *     {@link ComponentPositionCodeType }
     *
     */
    public ComponentPositionCodeType getPositionCode() {
        return positionCode;
    }

    /**
     * Sets the value of the positionCode property.
     *
     * @param value
     *     allowed object is
     *     {@link ComponentPositionCodeType }
     *
     */
    public void setPositionCode(ComponentPositionCodeType value) {
        this.positionCode = value;
    }

}
