/*
 * Wraps a list of penalties for JAXB, which writes them as repeated Penalty elements inside the
 * PenaltyListType element.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PenaltyListType", propOrder = {
    "penalty"
})
public class PenaltyListType {

    @XmlElement(name = "Penalty", required = true)
    protected List<PenaltyType> penalty;

    // Creates the list on the first call and returns it live. Penalties are added through it,
    // since there is no setter.
    public List<PenaltyType> getPenalty() {
        if (penalty == null) {
            penalty = new ArrayList<PenaltyType>();
        }
        return this.penalty;
    }

}
