/*
 * Holds two repeating token lists, OriginDestRefID and RBD_Code, as a JAXB bean whose XML type
 * name is RBD_Type.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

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
@XmlType(name = "RBD_Type", propOrder = {
    "originDestRefID",
    "rbdCode"
})
public class RBDType {

    // The adapter applies to each item, so every string is whitespace-collapsed separately on
    // unmarshalling, rather than the list being treated as a whole.
    @XmlElement(name = "OriginDestRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> originDestRefID;
    @XmlElement(name = "RBD_Code", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> rbdCode;

    
    public List<String> getOriginDestRefID() {
        if (originDestRefID == null) {
            originDestRefID = new ArrayList<>();
        }
        return this.originDestRefID;
    }

    
    // Lazily creates and returns the live list, and codes are added through it since there is no
    // setter. RBD_Code is required, but an empty list is not stopped here.
    public List<String> getRBDCode() {
        if (rbdCode == null) {
            rbdCode = new ArrayList<>();
        }
        return this.rbdCode;
    }

}
