/*
 * Binds a price-details element pair to Java fields through JAXB field access, so marshalling
 * reads and writes the two fields directly and the accessors only pass values through.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceDetailsType", propOrder = {
    "agentComission",
    "totalAmount"
})
public class PriceDetailsType {

    @XmlElement(name = "AgentComission")
    protected AmountType agentComission;
    // Marked required for the schema, but setTotalAmount accepts null and nothing here checks the
    // value before marshalling.
    @XmlElement(name = "TotalAmount", required = true)
    protected AmountType totalAmount;

    
    public AmountType getAgentComission() {
        return agentComission;
    }

    
    public void setAgentComission(AmountType value) {
        this.agentComission = value;
    }

    
    public AmountType getTotalAmount() {
        return totalAmount;
    }

    
    public void setTotalAmount(AmountType value) {
        this.totalAmount = value;
    }

}
