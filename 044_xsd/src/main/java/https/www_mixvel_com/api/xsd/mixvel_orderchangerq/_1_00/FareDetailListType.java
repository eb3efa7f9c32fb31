/*
 * Holds the fare components of a fare detail list.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareDetailListType", propOrder = {
        "fareComponent"
})
public class FareDetailListType {

    @XmlElement(name = "FareComponent", required = true)
    protected List<FareComponentType> fareComponent;


    // Lazily creates and returns the live list. An empty list marshals without FareComponent
    // elements even though the schema marks them required.
    public List<FareComponentType> getFareComponent() {
        if (fareComponent == null) {
            fareComponent = new ArrayList<>();
        }
        return this.fareComponent;
    }

}
