/*
 * Holds one required RBD_Code token for the schema type RBD_Type, exposed only through a getter
 * and setter.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RBD_Type", propOrder = {
    "rbdCode"
})
public class RBDType {

    // The Java field rbdCode binds to the element RBD_Code; collapsing turns " Y " into "Y" on
    // read.
    @XmlElement(name = "RBD_Code", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String rbdCode;

    public String getRBDCode() {
        return rbdCode;
    }

    public void setRBDCode(String value) {
        this.rbdCode = value;
    }

}
