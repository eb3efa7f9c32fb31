/*
 * Wraps the single required ReshopOrderChoice element, giving the set of reshop actions its own
 * container element.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReshopOrderType", propOrder = {
        "reshopOrderChoice"
})
public class ReshopOrderType {

    // Stays null after construction until it is set or unmarshalled; JAXB writes nothing for it
    // while it is null.
    @XmlElement(name = "ReshopOrderChoice", required = true)
    protected ReshopOrderChoiceType reshopOrderChoice;

    public ReshopOrderChoiceType getReshopOrderChoice() {
        return reshopOrderChoice;
    }

    public void setReshopOrderChoice(ReshopOrderChoiceType value) {
        this.reshopOrderChoice = value;
    }

}
