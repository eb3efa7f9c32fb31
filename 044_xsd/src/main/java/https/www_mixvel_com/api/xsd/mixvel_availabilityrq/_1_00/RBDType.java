package https.www_mixvel_com.api.xsd.mixvel_availabilityrq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for RBDType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RBDType", propOrder = {
    "originDestRefID",
    "rbdCode"
})
public class RBDType {

    @XmlElement(name = "OriginDestRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> originDestRefID;

    // The XML name RBD_Code comes from the annotation, not from getRBDCode. propOrder uses the
    // field name rbdCode and writes the origin-destination IDs first.
    @XmlElement(name = "RBD_Code", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> rbdCode;

    /**
     * Gets the value of the originDestRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getOriginDestRefID() {
        // Both lists are created on the first call and kept. With no setters, entries are added
        // through the returned lists.
        if (originDestRefID == null) {
            originDestRefID = new ArrayList<String>();
        }
        return this.originDestRefID;
    }

    /**
     * Gets the value of the rbdCode property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getRBDCode() {
        // required means at least one code in the schema, but an empty list still marshals with no
        // RBD_Code element.
        if (rbdCode == null) {
            rbdCode = new ArrayList<String>();
        }
        return this.rbdCode;
    }

}
