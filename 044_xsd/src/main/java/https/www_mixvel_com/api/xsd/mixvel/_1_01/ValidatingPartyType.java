package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ValidatingPartyType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ValidatingPartyType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ValidatingPartyID" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
 *         &lt;element name="ValidatingPartyCode" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="ValidatingPartyName" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="ValidatingPartyDesigCode" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidatingPartyType", propOrder = {
    "validatingPartyID",
    "validatingPartyCode",
    "validatingPartyName",
    "validatingPartyDesigCode"
})
public class ValidatingPartyType {

    // Required token; collapsed on read.
    @XmlElement(name = "ValidatingPartyID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String validatingPartyID;
    // Required string that also goes through the collapsing adapter, so its whitespace is
    // normalised even though it is not a token.
    @XmlElement(name = "ValidatingPartyCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String validatingPartyCode;
    // Optional token; null means absent.
    @XmlElement(name = "ValidatingPartyName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String validatingPartyName;
    // Optional token; collapsed on read.
    @XmlElement(name = "ValidatingPartyDesigCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String validatingPartyDesigCode;

    /**
     * Gets the value of the validatingPartyID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValidatingPartyID() {
        return validatingPartyID;
    }

    /**
     * Sets the value of the validatingPartyID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValidatingPartyID(String value) {
        this.validatingPartyID = value;
    }

    /**
     * Gets the value of the validatingPartyCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValidatingPartyCode() {
        return validatingPartyCode;
    }

    /**
     * Sets the value of the validatingPartyCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValidatingPartyCode(String value) {
        this.validatingPartyCode = value;
    }

    /**
     * Gets the value of the validatingPartyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValidatingPartyName() {
        return validatingPartyName;
    }

    /**
     * Sets the value of the validatingPartyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValidatingPartyName(String value) {
        this.validatingPartyName = value;
    }

    /**
     * Gets the value of the validatingPartyDesigCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValidatingPartyDesigCode() {
        return validatingPartyDesigCode;
    }

    /**
     * Sets the value of the validatingPartyDesigCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValidatingPartyDesigCode(String value) {
        this.validatingPartyDesigCode = value;
    }

}
