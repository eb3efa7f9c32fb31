/*
 * Describes one penalty for XML binding: a repeatable Desc list, then optional PenaltyID and Type
 * tokens, in that element order. JAXB fills the fields directly, and the accessors do no checking.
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
@XmlType(name = "PenaltyType", propOrder = {
        "desc",
        "penaltyID",
        "type"
})
public class PenaltyType {

    @XmlElement(name = "Desc")
    protected List<DescType> desc;

    @XmlElement(name = "PenaltyID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String penaltyID;

    // Type is a collapsed token like PenaltyID, so surrounding and repeated whitespace is squeezed
    // out on unmarshal.
    @XmlElement(name = "Type")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String type;

    // Creates the list lazily, so it never returns null. An empty list writes no Desc elements,
    // and changes to the returned list show up in the object.
    public List<DescType> getDesc() {
        if (desc == null) {
            desc = new ArrayList<DescType>();
        }
        return this.desc;
    }

    public String getPenaltyID() {
        return penaltyID;
    }

    public void setPenaltyID(String value) {
        this.penaltyID = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
