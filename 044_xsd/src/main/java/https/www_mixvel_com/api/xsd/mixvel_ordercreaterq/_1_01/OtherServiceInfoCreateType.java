package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OtherServiceInfoType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Элемент с необходимой информацией для выставления услуги.
 * 
 * <p>Java class for OtherServiceInfoCreateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OtherServiceInfoCreateType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OtherServiceInfoType">
 *       &lt;sequence>
 *         &lt;element name="OfferRefID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="Text" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OtherServiceInfoCreateType", propOrder = {
    "offerRefID",
    "text"
})
public class OtherServiceInfoCreateType
    extends OtherServiceInfoType
{

    // Order in the XML output follows propOrder, not field order, so OfferRefID is written before
    // Text. Both elements come after whatever the base OtherServiceInfoType contributes.
    @XmlElement(name = "OfferRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerRefID;
    // CollapsedStringAdapter trims the token and collapses inner runs of whitespace on unmarshal.
    // "a  b " therefore arrives here as "a b". required = true only marks the schema; a null is
    // not rejected when it is set.
    @XmlElement(name = "Text", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String text;

    /**
     * Gets the value of the offerRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOfferRefID() {
        // This may be null if the element was absent or never set. JAXB does not enforce required
        // = true unless a schema is attached.
        return offerRefID;
    }

    /**
     * Sets the value of the offerRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOfferRefID(String value) {
        // No check is made here. On marshal a null value omits the element, which breaks the
        // schema's required rule.
        this.offerRefID = value;
    }

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

}
