package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps ChildrenType, which holds one age value per child.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChildrenType", propOrder = {
    "ageMeasure"
})
public class ChildrenType {

    // type = Integer.class tells JAXB the element type of the list, which it cannot infer from the
    // erased generic type.
    @XmlElement(name = "AgeMeasure", type = Integer.class)
    protected List<Integer> ageMeasure;

    /**
     * Gets the live list of the ageMeasure property, creating it on first access.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public List<Integer> getAgeMeasure() {
        // Built on first use. Duplicate ages are kept, so each entry stands for one child.
        if (ageMeasure == null) {
            ageMeasure = new ArrayList<Integer>();
        }
        return this.ageMeasure;
    }

}
