package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for DictionaryBaseCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DictionaryBaseCType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" use="required" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}id-u10-type" />
 *       &lt;attribute name="ChangeDate" use="required" type="{http://www.w3.org/2001/XMLSchema}date" />
 *       &lt;attribute name="ChangeType" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}UpdateTypeEnum" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DictionaryBaseCType")
@XmlSeeAlso({
    AircraftCType.class,
    CarrierCType.class,
    TCHBlankCType.class,
    CityCtype.class,
    StationCtype.class,
    CountryCtype.class,
    HotelCType.class,
    PaymentSystemCType.class,
    FeeCType.class,
    FormOfPaymentCType.class
})
public class DictionaryBaseCType {

    // Base for every dictionary entry type; @XmlSeeAlso below makes JAXB bind each subclass along
    // with it.
    @XmlAttribute(name = "id", required = true)
    protected String id;
    // The xs:date schema type makes the value marshal as a date alone, with no time part.
    @XmlAttribute(name = "ChangeDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar changeDate;
    // Optional attribute; null leaves ChangeType out of the output.
    @XmlAttribute(name = "ChangeType")
    protected UpdateTypeEnum changeType;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        // Returns null when the id was not set, even though the schema marks id as required.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the changeDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getChangeDate() {
        return changeDate;
    }

    /**
     * Sets the value of the changeDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setChangeDate(XMLGregorianCalendar value) {
        // Only the date fields of the calendar are used on output, because the schema type is
        // xs:date.
        this.changeDate = value;
    }

    /**
     * Gets the value of the changeType property.
     * 
     * @return
     *     possible object is
     *     {@link UpdateTypeEnum }
     *     
     */
    public UpdateTypeEnum getChangeType() {
        return changeType;
    }

    /**
     * Sets the value of the changeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link UpdateTypeEnum }
     *     
     */
    public void setChangeType(UpdateTypeEnum value) {
        this.changeType = value;
    }

}
