/*
 * Describes one passenger: identity document, personal details, passenger ID, subsidy program and
 * subsidy type, all required and written in that order. Each of the three string fields is a
 * whitespace-collapsed token on reading.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxType", propOrder = {
    "identityDoc",
    "individual",
    "paxID",
    "subsidyProgram",
    "subsidyType"
})
public class PaxType {

    @XmlElement(name = "IdentityDoc", required = true)
    protected IdentityDocType identityDoc;
    @XmlElement(name = "Individual", required = true)
    protected IndividualType individual;
    // Collapsed on reading, so " P1 " is stored as "P1"; a value set through the setter is kept
    // exactly as passed.
    @XmlElement(name = "PaxID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxID;
    @XmlElement(name = "SubsidyProgram", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String subsidyProgram;
    // Nothing here checks that the subsidy type and the subsidy program belong together, so any
    // string is accepted.
    @XmlElement(name = "SubsidyType", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String subsidyType;

    
    public IdentityDocType getIdentityDoc() {
        return identityDoc;
    }

    
    // Keeps a reference to the given object, so later edits to that IdentityDocType are seen
    // through this passenger.
    public void setIdentityDoc(IdentityDocType value) {
        this.identityDoc = value;
    }

     
    public IndividualType getIndividual() {
        return individual;
    }

    
    public void setIndividual(IndividualType value) {
        this.individual = value;
    }

    
    public String getPaxID() {
        return paxID;
    }

    
    public void setPaxID(String value) {
        this.paxID = value;
    }

     
    public String getSubsidyProgram() {
        return subsidyProgram;
    }

    
    public void setSubsidyProgram(String value) {
        this.subsidyProgram = value;
    }

     
    public String getSubsidyType() {
        return subsidyType;
    }

    
    public void setSubsidyType(String value) {
        this.subsidyType = value;
    }

}
