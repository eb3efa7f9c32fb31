package https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for MixOrderType complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="MixOrderType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="MixOrderRefID" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
 *         &lt;element name="Paxes" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}MixOrderPaxesType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixOrderType", propOrder = {
    "mixOrderRefID",
    "paxes"
})
public class MixOrderType {

    // MixOrderRefID is a required token, collapsed on read so surrounding whitespace is dropped.
    @XmlElement(name = "MixOrderRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixOrderRefID;
    // Paxes is optional and may be null after unmarshalling.
    @XmlElement(name = "Paxes")
    protected MixOrderPaxesType paxes;

    /**
     * Gets the value of the mixOrderRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMixOrderRefID() {
        return mixOrderRefID;
    }

    /**
     * Sets the value of the mixOrderRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMixOrderRefID(String value) {
        // The value is stored as given, without trimming.
        this.mixOrderRefID = value;
    }

    /**
     * Gets the value of the paxes property.
     * 
     * @return
     *     possible object is
     *     {@link MixOrderPaxesType }
     *     
     */
    public MixOrderPaxesType getPaxes() {
        return paxes;
    }

    /**
     * Sets the value of the paxes property.
     * 
     * @param value
     *     allowed object is
     *     {@link MixOrderPaxesType }
     *     
     */
    public void setPaxes(MixOrderPaxesType value) {
        this.paxes = value;
    }

}
