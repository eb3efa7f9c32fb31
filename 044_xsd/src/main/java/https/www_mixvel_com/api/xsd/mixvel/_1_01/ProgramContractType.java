package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ProgramContractType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProgramContractType", propOrder = {
    "contractID"
})
public class ProgramContractType {

    // A single required ID, collapsed on read, so "  C   1 " becomes "C 1". A null value is not
    // rejected by this class.
    @XmlElement(name = "ContractID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String contractID;

    /**
     * Gets the value of the contractID property.
     */
    public String getContractID() {
        return contractID;
    }

    /**
     * Sets the value of the contractID property.
     */
    public void setContractID(String value) {
        this.contractID = value;
    }

}
