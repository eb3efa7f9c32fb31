/*
 * Wraps a repeating list of program criteria as a JAXB element.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProgramCriteriaListType", propOrder = {
    "programCriteria"
})
public class ProgramCriteriaListType {

    // Marked required, yet the getter hands back an empty list when nothing was added, and nothing
    // here stops it from being marshalled empty.
    @XmlElement(name = "ProgramCriteria", required = true)
    protected List<ProgramCriteriaType> programCriteria;

    
    public List<ProgramCriteriaType> getProgramCriteria() {
        if (programCriteria == null) {
            programCriteria = new ArrayList<>();
        }
        return this.programCriteria;
    }

}
