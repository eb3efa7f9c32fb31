/*
 * Wraps a repeating list of endorsement strings. The only accessor is a getter that creates the
 * list on first use and returns it live, so entries are added to or removed from the returned
 * list, and each entry marshals as its own EndorType element.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndorsTypeType", propOrder = {
    "endorType"
})
public class EndorsTypeType {

    @XmlElement(name = "EndorType")
    protected List<String> endorType;

    public List<String> getEndorType() {
        if (endorType == null) {
            endorType = new ArrayList<String>();
        }
        return this.endorType;
    }

}
