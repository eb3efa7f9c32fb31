/*
 * Describes one program criterion as a JAXB bean: a required account object, an optional contract
 * object, and three optional token strings for a segment reference, a type code and an owner code.
 * Each field binds by field access to one child element, written in propOrder order. Every
 * accessor stores or returns the value with no checks.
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
@XmlType(name = "ProgramCriteriaType", propOrder = {
    "paxSegmentRefID",
    "programContract",
    "programAccount",
    "typeCode",
    "ownerCode"
})
public class ProgramCriteriaType {

    // Token strings pass through CollapsedStringAdapter when read, so leading, trailing and
    // repeated whitespace is collapsed: " X  1 " becomes "X 1". typeCode and ownerCode are read
    // the same way.
    @XmlElement(name = "PaxSegmentRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxSegmentRefID;
    @XmlElement(name = "ProgramContract")
    protected ProgramContractType programContract;
    // Required by the schema, but setProgramAccount accepts null, and a null account is left out
    // of the XML rather than rejected here.
    @XmlElement(name = "ProgramAccount", required = true)
    protected ProgramAccountType programAccount;
    @XmlElement(name = "TypeCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String typeCode;
    @XmlElement(name = "OwnerCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String ownerCode;

    
    public String getPaxSegmentRefID() {
        return paxSegmentRefID;
    }

    
    public void setPaxSegmentRefID(String value) {
        this.paxSegmentRefID = value;
    }

    
    public ProgramContractType getProgramContract() {
        return programContract;
    }

    
    public void setProgramContract(ProgramContractType value) {
        this.programContract = value;
    }

    
    public ProgramAccountType getProgramAccount() {
        return programAccount;
    }

    
    public void setProgramAccount(ProgramAccountType value) {
        this.programAccount = value;
    }

    
    public String getTypeCode() {
        return typeCode;
    }

    
    public void setTypeCode(String value) {
        this.typeCode = value;
    }

    
    public String getOwnerCode() {
        return ownerCode;
    }

    
    public void setOwnerCode(String value) {
        this.ownerCode = value;
    }

}
