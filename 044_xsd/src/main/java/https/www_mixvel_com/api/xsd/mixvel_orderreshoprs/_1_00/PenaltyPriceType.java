/*
 * Holds the total amount of a penalty, bound by JAXB to a single required TotalAmount element.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PenaltyPriceType", propOrder = {
    "totalAmount"
})
public class PenaltyPriceType {

    // Required by the schema but null until set; a null value leaves TotalAmount out of the
    // output.
    @XmlElement(name = "TotalAmount", required = true)
    protected AmountType totalAmount;

    public AmountType getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(AmountType value) {
        this.totalAmount = value;
    }

}
