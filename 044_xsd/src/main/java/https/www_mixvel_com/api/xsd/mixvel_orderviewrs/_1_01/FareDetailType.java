/*
 * Maps a FareDetailType element that ties a list of fare components to a list of passenger
 * reference tokens. Both lists start null and are created on the first getter call. JAXB appends
 * to them during unmarshalling, and callers add entries the same way, since no setters exist.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareDetailType", propOrder = {
    "fareComponent",
    "paxRefID"
})
public class FareDetailType {

    @XmlElement(name = "FareComponent")
    protected List<FareComponentType> fareComponent;
    // These IDs are collapsed on unmarshal, so surrounding whitespace never reaches the stored
    // values.
    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxRefID;

    public List<FareComponentType> getFareComponent() {
        if (fareComponent == null) {
            fareComponent = new ArrayList<FareComponentType>();
        }
        return this.fareComponent;
    }

    public List<String> getPaxRefID() {
        if (paxRefID == null) {
            paxRefID = new ArrayList<String>();
        }
        return this.paxRefID;
    }

}
