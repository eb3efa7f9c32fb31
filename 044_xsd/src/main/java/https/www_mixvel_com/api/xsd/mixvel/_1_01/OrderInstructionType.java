/*
 * Wraps a single mandatory SpecialService element for XML binding. JAXB fills the field directly,
 * and the getter and setter pass the object through unchanged.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extension for special service order
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderInstructionType", propOrder = {
    "specialService"
})
public class OrderInstructionType {

    // Stays null after unmarshalling if the input lacked the element.
    @XmlElement(name = "SpecialService", required = true)
    protected SpecialServiceOrderType specialService;

    
    public SpecialServiceOrderType getSpecialService() {
        return specialService;
    }

    
    public void setSpecialService(SpecialServiceOrderType value) {
        this.specialService = value;
    }

}
