package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PaxListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxListType", propOrder = {
    "pax"
})
public class PaxListType {

    // There is no required flag, so zero Pax is allowed; getPax then returns an empty list, never
    // null.
    @XmlElement(name = "Pax")
    protected List<PaxType> pax;

    /**
     * Gets the value of the pax property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<PaxType> getPax() {
        if (pax == null) {
            pax = new ArrayList<PaxType>();
        }
        return this.pax;
    }

}
