package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DirectCarriageType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DirectCarriageType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Direct" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="TrainNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectCarriageType", propOrder = {
        "direct",
        "trainNumber"
})
@SuppressWarnings("checkstyle:VisibilityModifier")
public class DirectCarriageType {

    // Boxed Boolean rather than boolean so that an absent Direct element can stay null instead of
    // reading as false.
    @XmlElement(name = "Direct")
    protected Boolean direct;
    // Plain string with no adapter, so whitespace inside TrainNumber is kept as read.
    @XmlElement(name = "TrainNumber")
    protected String trainNumber;

    /**
     * Gets the value of the direct property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isDirect() {
        // Returns null when Direct was absent, so callers that unbox it directly can throw a
        // NullPointerException.
        return direct;
    }

    /**
     * Sets the value of the direct property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setDirect(Boolean value) {
        this.direct = value;
    }

    /**
     * Gets the value of the trainNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTrainNumber() {
        return trainNumber;
    }

    /**
     * Sets the value of the trainNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTrainNumber(String value) {
        this.trainNumber = value;
    }

}
