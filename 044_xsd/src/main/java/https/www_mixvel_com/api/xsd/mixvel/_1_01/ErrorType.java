/*
 * Describes one error returned in a response. It holds a required MixvelErrorTypeEnum category, an
 * optional retry hint made of a flag and a delay, optional ticket ID and code tokens, and any
 * number of description lines. The retry flag and the delay are separate fields that nothing here
 * ties together, so a delay may be present while the flag is false or absent.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorType", propOrder = {
    "errorType",
    "canRetry",
    "retryAfter",
    "ticketId",
    "code",
    "descText"
})
public class ErrorType {

    @XmlElement(name = "ErrorType", required = true)
    protected MixvelErrorTypeEnum errorType;
    // A wrapper Boolean, so null means the element was absent. isCanRetry returns it as is, and
    // unboxing a null throws NullPointerException.
    @XmlElement(name = "CanRetry")
    protected Boolean canRetry;
    // Bound as nonNegativeInteger and held in a BigInteger, so a value of any size fits, but the
    // setter does not reject negative values.
    @XmlElement(name = "RetryAfter")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger retryAfter;
    // The ticket ID and the code are tokens, so their whitespace is collapsed on unmarshal; for
    // example " E42 " is read as "E42".
    @XmlElement(name = "TicketId")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String ticketId;
    @XmlElement(name = "Code")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String code;
    // Each description line marshals as its own DescText element, in list order.
    @XmlElement(name = "DescText")
    protected List<String> descText;

    public MixvelErrorTypeEnum getErrorType() {
        return errorType;
    }

    public void setErrorType(MixvelErrorTypeEnum value) {
        this.errorType = value;
    }

    public Boolean isCanRetry() {
        return canRetry;
    }

    public void setCanRetry(Boolean value) {
        this.canRetry = value;
    }

    public BigInteger getRetryAfter() {
        return retryAfter;
    }

    public void setRetryAfter(BigInteger value) {
        this.retryAfter = value;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String value) {
        this.ticketId = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    // Creates the list on the first call and returns it live, so lines are added to the result,
    // and the result is never null.
    public List<String> getDescText() {
        if (descText == null) {
            descText = new ArrayList<String>();
        }
        return this.descText;
    }

}
