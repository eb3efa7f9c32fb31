package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for VoucherType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="VoucherType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="OrderRefID" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
 *         &lt;element name="OrderVoucher" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OrderVoucherType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoucherType", propOrder = {
    "orderRefID",
    "orderVoucher"
})
public class VoucherType {

    // Required token; collapsed on read, and a null leaves the element out unless validation is
    // on.
    @XmlElement(name = "OrderRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderRefID;
    // Required nested element; JAXB does not check that it is non-null.
    @XmlElement(name = "OrderVoucher", required = true)
    protected OrderVoucherType orderVoucher;

    /**
     * Gets the value of the orderRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderRefID() {
        return orderRefID;
    }

    /**
     * Sets the value of the orderRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderRefID(String value) {
        this.orderRefID = value;
    }

    /**
     * Gets the value of the orderVoucher property.
     * 
     * @return
     *     possible object is
     *     {@link OrderVoucherType }
     *     
     */
    public OrderVoucherType getOrderVoucher() {
        return orderVoucher;
    }

    /**
     * Sets the value of the orderVoucher property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderVoucherType }
     *     
     */
    public void setOrderVoucher(OrderVoucherType value) {
        this.orderVoucher = value;
    }

}
