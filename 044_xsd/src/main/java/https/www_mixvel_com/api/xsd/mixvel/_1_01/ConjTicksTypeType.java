package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps ConjTicksTypeType, which is a list of ConjType strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConjTicksTypeType", propOrder = {
    "conjType"
})
public class ConjTicksTypeType {

    // The strings are stored raw, with no whitespace collapsing. An empty list writes nothing.
    @XmlElement(name = "ConjType")
    protected List<String> conjType;

    /**
     * Gets the live list of the conjType property, creating it on first access.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public List<String> getConjType() {
        // Created lazily, so the getter never returns null and callers change the list in place.
        if (conjType == null) {
            conjType = new ArrayList<String>();
        }
        return this.conjType;
    }

}
