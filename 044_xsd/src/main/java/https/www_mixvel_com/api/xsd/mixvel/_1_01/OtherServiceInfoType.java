package https.www_mixvel_com.api.xsd.mixvel._1_01;

import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.OtherServiceInfoChangeType;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.OtherServiceInfoCreateType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for OtherServiceInfoType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OtherServiceInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AirlineCode" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="Confidential" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0" default="false" />
 *         &lt;element name="PaxRefID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "OtherServiceInfoType",
        propOrder = {
                "airlineCode",
                "confidential",
                "paxRefID"
        }
)
@XmlSeeAlso({
        // XmlSeeAlso registers these subclasses with the JAXBContext so that they can be bound
        // when the base type is used.
        OtherServiceInfoViewType.class,
        OtherServiceInfoChangeType.class,
        OtherServiceInfoCreateType.class
})
public class OtherServiceInfoType {

    @XmlElement(name = "AirlineCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String airlineCode;
    // The schema default of false applies only to an empty element in XML; an absent element
    // leaves this field null, and the getter does not fall back to false.
    @XmlElement(name = "Confidential", defaultValue = "false")
    protected Boolean confidential;
    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxRefID;

    /**
     * Gets the value of the airlineCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAirlineCode() {
        return airlineCode;
    }

    /**
     * Sets the value of the airlineCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAirlineCode(String value) {
        this.airlineCode = value;
    }

    /**
     * Gets the value of the confidential property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isConfidential() {
        // May return null, so callers should compare with Boolean.TRUE rather than unbox it.
        return confidential;
    }

    /**
     * Sets the value of the confidential property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setConfidential(Boolean value) {
        this.confidential = value;
    }

    /**
     * Gets the value of the paxRefID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPaxRefID() {
        return paxRefID;
    }

    /**
     * Sets the value of the paxRefID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPaxRefID(String value) {
        this.paxRefID = value;
    }
}
