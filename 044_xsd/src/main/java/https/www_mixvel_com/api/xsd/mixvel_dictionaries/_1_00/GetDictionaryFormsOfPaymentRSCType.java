package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Справочник форм оплаты ответ
 * 
 * <p>Java class for GetDictionaryFormsOfPaymentRSCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryFormsOfPaymentRSCType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GetDictionaryRSCType">
 *       &lt;sequence>
 *         &lt;element name="FormOfPayment" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}FormOfPaymentCType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryFormsOfPaymentRSCType", propOrder = {
    "formOfPayment"
})
public class GetDictionaryFormsOfPaymentRSCType
    extends GetDictionaryRSCType
{

    // Required list; emptiness is not enforced.
    @XmlElement(name = "FormOfPayment", required = true)
    protected List<FormOfPaymentCType> formOfPayment;

    /**
     * Gets the value of the formOfPayment property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the formOfPayment property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFormOfPayment().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FormOfPaymentCType }
     * 
     * 
     */
    public List<FormOfPaymentCType> getFormOfPayment() {
        // Created on first access; a response without forms of payment gives an empty list.
        if (formOfPayment == null) {
            formOfPayment = new ArrayList<FormOfPaymentCType>();
        }
        return this.formOfPayment;
    }

}
