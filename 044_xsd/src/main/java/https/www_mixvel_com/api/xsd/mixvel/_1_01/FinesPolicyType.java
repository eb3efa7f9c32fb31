package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for FinesPolicyType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="FinesPolicyType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="PenaltyAmount" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}AmountType" minOccurs="0"/>
 *         <element name="PolicyStartsFrom" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         <element name="PolicyDescription" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinesPolicyType", propOrder = {
    "penaltyAmount",
    "policyStartsFrom",
    "policyDescription"
})
public class FinesPolicyType {

    // Optional. Null means no PenaltyAmount element is written.
    @XmlElement(name = "PenaltyAmount")
    protected AmountType penaltyAmount;
    // xs:dateTime is mapped to XMLGregorianCalendar. A missing timezone in the input stays unset
    // rather than being defaulted.
    @XmlElement(name = "PolicyStartsFrom")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar policyStartsFrom;
    // Plain string, so whitespace is kept exactly as given.
    @XmlElement(name = "PolicyDescription")
    protected String policyDescription;

    /**
     * Gets the value of the penaltyAmount property.
     *
     * @return possible object is {@link AmountType }
     *
     */
    public AmountType getPenaltyAmount() {
        return penaltyAmount;
    }

    /**
     * Sets the value of the penaltyAmount property.
     *
     * @param value allowed object is {@link AmountType }
     *
     */
    public void setPenaltyAmount(AmountType value) {
        this.penaltyAmount = value;
    }

    /**
     * Gets the value of the policyStartsFrom property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getPolicyStartsFrom() {
        // May return null. The timezone field may be undefined if the source had no offset.
        return policyStartsFrom;
    }

    /**
     * Sets the value of the policyStartsFrom property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setPolicyStartsFrom(XMLGregorianCalendar value) {
        // The stored calendar is written as-is, so its fields set the output lexical form.
        this.policyStartsFrom = value;
    }

    /**
     * Gets the value of the policyDescription property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPolicyDescription() {
        return policyDescription;
    }

    /**
     * Sets the value of the policyDescription property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPolicyDescription(String value) {
        this.policyDescription = value;
    }

}
