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
 * <p>Java class for BookingInstructionsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingInstructionsType", propOrder = {
    "method",
    "osiText",
    "ssrCode"
})
public class BookingInstructionsType {

    // Optional plain string whose whitespace is kept.
    @XmlElement(name = "Method")
    protected String method;

    // OSIText entries keep their whitespace, while the SSRCode entries below are collapsed as
    // tokens.
    @XmlElement(name = "OSIText")
    protected List<String> osiText;

    @XmlElement(name = "SSRCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> ssrCode;

    /**
     * Gets the value of the method property.
     */
    public String getMethod() {
        return method;
    }

    /**
     * Sets the value of the method property.
     */
    public void setMethod(String value) {
        this.method = value;
    }

    /**
     * Gets the value of the osiText property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getOSIText() {
        // The lists have no setters. Callers add to the list this getter creates on first use.
        if (osiText == null) {
            osiText = new ArrayList<String>();
        }
        return this.osiText;
    }

    /**
     * Gets the value of the ssrCode property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getSSRCode() {
        if (ssrCode == null) {
            ssrCode = new ArrayList<String>();
        }
        return this.ssrCode;
    }

}
