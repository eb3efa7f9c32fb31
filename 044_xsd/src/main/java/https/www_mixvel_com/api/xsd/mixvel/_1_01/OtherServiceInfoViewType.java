package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for OtherServiceInfoViewType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OtherServiceInfoViewType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel/_1.01}OtherServiceInfoType">
 *       &lt;sequence>
 *         &lt;element name="OtherServiceInfoID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="OrderRefID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="Text" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "OtherServiceInfoViewType",
        propOrder = {
                "otherServiceInfoID",
                "orderRefID",
                "text"
        }
)
public class OtherServiceInfoViewType
        extends OtherServiceInfoType {

    // All three elements are required by the schema and come after the inherited AirlineCode,
    // Confidential and PaxRefID in the XML sequence.
    @XmlElement(name = "OtherServiceInfoID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String otherServiceInfoID;
    @XmlElement(name = "OrderRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderRefID;
    @XmlElement(name = "Text", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String text;

    /**
     * Gets the value of the otherServiceInfoID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOtherServiceInfoID() {
        return otherServiceInfoID;
    }

    /**
     * Sets the value of the otherServiceInfoID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOtherServiceInfoID(String value) {
        this.otherServiceInfoID = value;
    }

    /**
     * Gets the value of the orderRefID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOrderRefID() {
        return orderRefID;
    }

    /**
     * Sets the value of the orderRefID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOrderRefID(String value) {
        this.orderRefID = value;
    }

    /**
     * Gets the value of the text property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setText(String value) {
        this.text = value;
    }
}
