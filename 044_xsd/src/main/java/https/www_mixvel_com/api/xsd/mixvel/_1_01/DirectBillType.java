package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for DirectBillType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DirectBillType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BillInfo" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="DocType" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}PaymentDocTypeEnum" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectBillType", propOrder = {
        "billInfo",
        "docType"
})
@SuppressWarnings("checkstyle:VisibilityModifier")
public class DirectBillType {

    // Declaration order must match the propOrder list above, because JAXB writes elements in that
    // order and the schema sequence requires BillInfo before DocType.
    @XmlElement(name = "BillInfo")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String billInfo;
    // Null leaves DocType out of the output, since the schema marks it minOccurs="0".
    @XmlElement(name = "DocType")
    protected PaymentDocTypeEnum docType;

    /**
     * Gets the value of the billInfo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBillInfo() {
        return billInfo;
    }

    /**
     * Sets the value of the billInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBillInfo(String value) {
        // A null value clears the property, and BillInfo is then left out when marshalling. The
        // token collapsing applies only on unmarshal and marshal, not to strings stored here.
        this.billInfo = value;
    }

    /**
     * Gets the value of the docType property.
     *
     * @return
     *     possible object is
     *     {@link PaymentDocTypeEnum }
     *
     */
    public PaymentDocTypeEnum getDocType() {
        return docType;
    }

    /**
     * Sets the value of the docType property.
     *
     * @param value
     *     allowed object is
     *     {@link PaymentDocTypeEnum }
     *
     */
    public void setDocType(PaymentDocTypeEnum value) {
        this.docType = value;
    }

}
