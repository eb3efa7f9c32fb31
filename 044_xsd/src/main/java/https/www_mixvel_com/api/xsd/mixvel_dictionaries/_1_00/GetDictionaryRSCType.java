package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for GetDictionaryRSCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryRSCType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="ChangeDate" type="{http://www.w3.org/2001/XMLSchema}date" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryRSCType")
@XmlSeeAlso({
    // Listing the subclasses here lets one JAXB context bind every dictionary response type
    // through this base class. A new response type extending this class must be added to this list
    // too.
    GetDictionaryCitiesRSCType.class,
    GetDictionaryHotelCitiesRSCType.class,
    GetDictionaryFeesRSCType.class,
    GetDictionaryTCHBlanksRSCType.class,
    GetDictionaryAircraftsRSCType.class,
    GetDictionaryCountriesRSCType.class,
    GetDictionaryCarriersRSCType.class,
    GetDictionaryHotelsRSCType.class,
    GetDictionaryStationsRSCType.class,
    GetDictionaryFormsOfPaymentRSCType.class,
    GetDictionaryPaymentSystemsRSCType.class
})
public class GetDictionaryRSCType {

    // ChangeDate is an optional date attribute that all dictionary responses inherit. A null value
    // leaves the attribute out.
    @XmlAttribute(name = "ChangeDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar changeDate;

    /**
     * Gets the value of the changeDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getChangeDate() {
        // The result is null when the response carried no ChangeDate.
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
        this.changeDate = value;
    }

}
