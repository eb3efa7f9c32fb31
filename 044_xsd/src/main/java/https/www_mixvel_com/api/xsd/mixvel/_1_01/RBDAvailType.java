/*
 * Pairs one required code token with an optional availability number as a JAXB bean. The XML type
 * is named RBD_Avail_Type rather than after the class.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RBD_Avail_Type", propOrder = {
    "rbdCode",
    "availability"
})
public class RBDAvailType {

    @XmlElement(name = "RBD_Code", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String rbdCode;
    // An Integer wrapper, so a missing Availability element reads as null, distinct from 0.
    // Nothing here bounds its sign or size.
    @XmlElement(name = "Availability")
    protected Integer availability;

    
    public String getRBDCode() {
        return rbdCode;
    }

    
    public void setRBDCode(String value) {
        this.rbdCode = value;
    }

    
    public Integer getAvailability() {
        return availability;
    }

    
    public void setAvailability(Integer value) {
        this.availability = value;
    }

}
