package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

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
 * <p>Java class for MixvelErrorCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixvelErrorCType", propOrder = {
    "errorType",
    "canRetry",
    "retryAfter",
    "ticketId",
    "code",
    "descText"
})
public class MixvelErrorCType {

    // The only required element; the marshaller does not enforce it, so null still yields output
    // without it.
    @XmlElement(name = "ErrorType", required = true)
    protected MixvelErrorTypeEnum errorType;
    // A primitive cannot be absent, so a missing CanRetry element reads as false and is always
    // written back out.
    @XmlElement(name = "CanRetry")
    protected boolean canRetry;
    // Schema allows zero and up only; BigInteger itself accepts negatives, so callers must keep
    // the range.
    @XmlElement(name = "RetryAfter")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger retryAfter;
    // Collapsed on read, so surrounding whitespace is dropped before the value is stored.
    @XmlElement(name = "TicketId")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String ticketId;
    @XmlElement(name = "Code")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String code;
    // Repeats once per DescText element; left null until first accessed through the getter.
    @XmlElement(name = "DescText")
    protected List<String> descText;

    /**
     * Gets the value of the errorType property.
     *
     * @return
     *     possible object is
     *     {@link MixvelErrorTypeEnum }
     *
     */
    public MixvelErrorTypeEnum getErrorType() {
        return errorType;
    }

    /**
     * Sets the value of the errorType property.
     *
     * @param value
     *     allowed object is
     *     {@link MixvelErrorTypeEnum }
     *
     */
    public void setErrorType(final MixvelErrorTypeEnum value) {
        this.errorType = value;
    }

    /**
     * Gets the value of the canRetry property.
     *
     */
    public boolean isCanRetry() {
        return canRetry;
    }

    /**
     * Sets the value of the canRetry property.
     *
     */
    public void setCanRetry(final boolean value) {
        this.canRetry = value;
    }

    /**
     * Gets the value of the retryAfter property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getRetryAfter() {
        return retryAfter;
    }

    /**
     * Sets the value of the retryAfter property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setRetryAfter(final BigInteger value) {
        this.retryAfter = value;
    }

    /**
     * Gets the value of the ticketId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTicketId() {
        return ticketId;
    }

    /**
     * Sets the value of the ticketId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTicketId(final String value) {
        this.ticketId = value;
    }

    /**
     * Gets the value of the code property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCode(final String value) {
        this.code = value;
    }

    /**
     * Gets the value of the descText property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the descText property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getDescText().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     * @return DescText
     */
    public List<String> getDescText() {
        // Lazily creates the list so callers can add without a null check; the same list object is
        // returned each time.
        if (descText
                == null) {
            descText = new ArrayList<String>();
        }
        return this.descText;
    }

}
