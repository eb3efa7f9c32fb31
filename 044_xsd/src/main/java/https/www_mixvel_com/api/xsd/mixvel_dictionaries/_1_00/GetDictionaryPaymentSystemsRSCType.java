package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetDictionaryPaymentSystemsRSCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryPaymentSystemsRSCType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GetDictionaryRSCType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="PaymentSystem" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}PaymentSystemCType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryPaymentSystemsRSCType", propOrder = {
    "paymentSystem"
})
public class GetDictionaryPaymentSystemsRSCType
    extends GetDictionaryRSCType
{

    // One PaymentSystem element is written per entry, after the inherited ChangeDate attribute is
    // handled on the parent element. The entries are written in list order.
    @XmlElement(name = "PaymentSystem", required = true)
    protected List<PaymentSystemCType> paymentSystem;

    /**
     * Gets the value of the paymentSystem property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paymentSystem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPaymentSystem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PaymentSystemCType }
     * 
     * 
     * @return
     *     The value of the paymentSystem property.
     */
    public List<PaymentSystemCType> getPaymentSystem() {
        // The list is built on first access, so getPaymentSystem never returns null, even when
        // nothing was unmarshalled.
        if (paymentSystem == null) {
            paymentSystem = new ArrayList<PaymentSystemCType>();
        }
        // The live list is returned so that callers can fill it in place, since there is no setter
        // for this property.
        return this.paymentSystem;
    }

}
