package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for DatedOperatingLegRefType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatedOperatingLegRefType", propOrder = {
    "datedOperatingLegRefID"
})
public class DatedOperatingLegRefType {

    // Access is FIELD, so JAXB binds this field directly and never calls the getter. Whitespace is
    // collapsed only when IDs are read from XML. Strings added from Java are written out exactly
    // as given.
    @XmlElement(name = "DatedOperatingLegRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected List<String> datedOperatingLegRefID;

    /**
     * Gets the value of the datedOperatingLegRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getDatedOperatingLegRefID() {
        // There is no setter, so callers add to the list this returns. An empty list marshals to
        // no DatedOperatingLegRefID elements, even though the element is required.
        if (datedOperatingLegRefID == null) {
            datedOperatingLegRefID = new ArrayList<String>();
        }
        return this.datedOperatingLegRefID;
    }

}
