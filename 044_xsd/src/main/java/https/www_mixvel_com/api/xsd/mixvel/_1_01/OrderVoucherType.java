package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OrderVoucherType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OrderVoucherType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OrderVoucherUrl" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}FileDescType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "OrderVoucherType",
        propOrder = {
                "orderVoucherUrl"
        }
)
public class OrderVoucherType {

    // Required by the schema; a null value marshals with no OrderVoucherUrl element and fails
    // validation.
    @XmlElement(name = "OrderVoucherUrl", required = true)
    protected FileDescType orderVoucherUrl;

    /**
     * Gets the value of the orderVoucherUrl property.
     *
     * @return possible object is
     * {@link FileDescType }
     */
    public FileDescType getOrderVoucherUrl() {
        return orderVoucherUrl;
    }

    /**
     * Sets the value of the orderVoucherUrl property.
     *
     * @param value allowed object is
     *              {@link FileDescType }
     */
    public void setOrderVoucherUrl(FileDescType value) {
        this.orderVoucherUrl = value;
    }
}
