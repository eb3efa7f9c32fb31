/*
 * Wraps a list of dated operating leg reference IDs, exposed only through a lazily created, live
 * list.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatedOperatingLegRefType", propOrder = {
    "datedOperatingLegRefID"
})
public class DatedOperatingLegRefType {

    // Each entry is whitespace-collapsed on unmarshal. The field is marked required, yet nothing
    // here stops the list being empty.
    @XmlElement(name = "DatedOperatingLegRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected List<String> datedOperatingLegRefID;

    
    // Has no setter; callers add IDs to the list this returns, which is created empty on first
    // call.
    public List<String> getDatedOperatingLegRefID() {
        if (datedOperatingLegRefID == null) {
            datedOperatingLegRefID = new ArrayList<String>();
        }
        return this.datedOperatingLegRefID;
    }

}
