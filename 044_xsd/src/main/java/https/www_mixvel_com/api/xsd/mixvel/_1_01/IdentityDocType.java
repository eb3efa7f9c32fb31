package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for IdentityDocType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentityDocType", propOrder = {
    "additionalDoc",
    "expiryDate",
    "identityDocID",
    "identityDocTypeCode",
    "issueDate",
    "issuingCountryCode",
    "residenceCountryCode",
    "transitDocument",
    "surname"
})
public class IdentityDocType {

    // Optional nested document block; null omits AdditionalDoc.
    @XmlElement(name = "AdditionalDoc")
    protected AdditionalDocType additionalDoc;
    // xs:date, not dateTime: only year, month, day and an optional zone are written.
    @XmlElement(name = "ExpiryDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar expiryDate;
    // Required token, whitespace-collapsed, so "AB  123" reads as "AB 123".
    @XmlElement(name = "IdentityDocID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String identityDocID;
    // Required token collapsed the same way as identityDocID.
    @XmlElement(name = "IdentityDocTypeCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String identityDocTypeCode;
    // xs:date like expiryDate; no ordering against expiryDate is checked here.
    @XmlElement(name = "IssueDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar issueDate;
    // Collapsed but without the token schema type; only whitespace handling is applied, no length
    // or format check.
    @XmlElement(name = "IssuingCountryCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String issuingCountryCode;
    // Same collapsing as issuingCountryCode.
    @XmlElement(name = "ResidenceCountryCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String residenceCountryCode;
    // Optional; null omits TransitDocument.
    @XmlElement(name = "TransitDocument")
    protected TransitDocumentType transitDocument;
    // Required and collapsed, so internal spaces in a surname are folded to one and edges trimmed
    // on read.
    @XmlElement(name = "Surname", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String surname;

    /**
     * Gets the value of the additionalDoc property.
     * 
     * @return
     *     possible object is
     *     {@link AdditionalDocType }
     *     
     */
    public AdditionalDocType getAdditionalDoc() {
        return additionalDoc;
    }

    /**
     * Sets the value of the additionalDoc property.
     * 
     * @param value
     *     allowed object is
     *     {@link AdditionalDocType }
     *     
     */
    public void setAdditionalDoc(AdditionalDocType value) {
        this.additionalDoc = value;
    }

    /**
     * Gets the value of the expiryDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getExpiryDate() {
        return expiryDate;
    }

    /**
     * Sets the value of the expiryDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setExpiryDate(XMLGregorianCalendar value) {
        this.expiryDate = value;
    }

    /**
     * Gets the value of the identityDocID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentityDocID() {
        return identityDocID;
    }

    /**
     * Sets the value of the identityDocID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentityDocID(String value) {
        this.identityDocID = value;
    }

    /**
     * Gets the value of the identityDocTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentityDocTypeCode() {
        return identityDocTypeCode;
    }

    /**
     * Sets the value of the identityDocTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentityDocTypeCode(String value) {
        this.identityDocTypeCode = value;
    }

    /**
     * Gets the value of the issueDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getIssueDate() {
        return issueDate;
    }

    /**
     * Sets the value of the issueDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setIssueDate(XMLGregorianCalendar value) {
        this.issueDate = value;
    }

    /**
     * Gets the value of the issuingCountryCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIssuingCountryCode() {
        return issuingCountryCode;
    }

    /**
     * Sets the value of the issuingCountryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIssuingCountryCode(String value) {
        this.issuingCountryCode = value;
    }

    /**
     * Gets the value of the residenceCountryCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResidenceCountryCode() {
        return residenceCountryCode;
    }

    /**
     * Sets the value of the residenceCountryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResidenceCountryCode(String value) {
        this.residenceCountryCode = value;
    }

    /**
     * Gets the value of the transitDocument property.
     * 
     * @return
     *     possible object is
     *     {@link TransitDocumentType }
     *     
     */
    public TransitDocumentType getTransitDocument() {
        return transitDocument;
    }

    /**
     * Sets the value of the transitDocument property.
     * 
     * @param value
     *     allowed object is
     *     {@link TransitDocumentType }
     *     
     */
    public void setTransitDocument(TransitDocumentType value) {
        this.transitDocument = value;
    }

    /**
     * Gets the value of the surname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSurname() {
        return surname;
    }

    /**
     * Sets the value of the surname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSurname(String value) {
        this.surname = value;
    }

}
