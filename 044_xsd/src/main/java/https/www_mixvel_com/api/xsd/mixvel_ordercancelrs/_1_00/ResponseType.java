/*
 * Response payload with the required order reference and any warnings. JAXB writes MixOrderRef
 * first and then one Warning element per list entry.
 */
package https.www_mixvel_com.api.xsd.mixvel_ordercancelrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderRefExtendedType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "mixOrderRef",
    "warning"
})
public class ResponseType {

    // The schema marks this element required. A null value produces a Response without
    // MixOrderRef.
    @XmlElement(name = "MixOrderRef", required = true)
    protected MixOrderRefExtendedType mixOrderRef;
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    
    public MixOrderRefExtendedType getMixOrderRef() {
        return mixOrderRef;
    }

    
    public void setMixOrderRef(MixOrderRefExtendedType value) {
        this.mixOrderRef = value;
    }

    
    // Builds the list on the first call and returns the live list, so warnings are added to it
    // directly. An empty list writes no Warning elements.
    public List<WarningType> getWarning() {
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        return this.warning;
    }

}
