/*
 * Wraps one optional ReceiptForm child of type EMDFormType as a JAXB-bound element, which its
 * accessor pair stores and returns unchanged. A null value means the element is absent.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RefundReceiptDataType", propOrder = {
    "receiptForm"
})
public class RefundReceiptDataType {

    @XmlElement(name = "ReceiptForm")
    protected EMDFormType receiptForm;

    
    public EMDFormType getReceiptForm() {
        return receiptForm;
    }

    
    public void setReceiptForm(EMDFormType value) {
        this.receiptForm = value;
    }

}
