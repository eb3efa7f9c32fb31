/*
 * Wraps a required, repeating Penalty element as a list of PenaltyType that JAXB binds straight to
 * the field.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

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

    // Creates the list on the first call and returns that live list, so callers add penalties
    // through it, as there is no setter.
    public List<PenaltyType> getPenalty() {
        if (penalty == null) {
            penalty = new ArrayList<PenaltyType>();
        }
        return this.penalty;
    }

}
