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

/**
 * <p>Java class for LoyaltyProgramAccountViewType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoyaltyProgramAccountViewType", propOrder = {
    "accountNumber",
    "loyaltyProgram",
    "paxRefID",
    "paxSegmentRefID",
    "loyaltyProgramAccountID"
})
public class LoyaltyProgramAccountViewType {

    // Field access means JAXB reads and writes these fields directly and skips the setters. On
    // read, the collapsing adapter trims the ends and squeezes inner whitespace, so "  AB   123 "
    // arrives as "AB 123".
    @XmlElement(name = "AccountNumber", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String accountNumber;

    // This element is optional. A null value leaves LoyaltyProgram out of the output.
    @XmlElement(name = "LoyaltyProgram")
    protected LoyaltyProgramType loyaltyProgram;

    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxRefID;

    // The adapter applies to each list item separately. There is no setter, so fill the list
    // returned by the getter. Duplicates and document order are kept.
    @XmlElement(name = "PaxSegmentRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxSegmentRefID;

    @XmlElement(name = "LoyaltyProgramAccountID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String loyaltyProgramAccountID;

    /**
     * Gets the value of the accountNumber property.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Sets the value of the accountNumber property.
     */
    public void setAccountNumber(String value) {
        this.accountNumber = value;
    }

    /**
     * Gets the value of the loyaltyProgram property.
     */
    public LoyaltyProgramType getLoyaltyProgram() {
        return loyaltyProgram;
    }

    /**
     * Sets the value of the loyaltyProgram property.
     */
    public void setLoyaltyProgram(LoyaltyProgramType value) {
        this.loyaltyProgram = value;
    }

    /**
     * Gets the value of the paxRefID property.
     */
    public String getPaxRefID() {
        return paxRefID;
    }

    /**
     * Sets the value of the paxRefID property.
     */
    public void setPaxRefID(String value) {
        this.paxRefID = value;
    }

    /**
     * Gets the value of the paxSegmentRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getPaxSegmentRefID() {
        // The list is created lazily. JAXB fills this field during unmarshal, so the getter
        // returns the same list the parser built.
        if (paxSegmentRefID == null) {
            paxSegmentRefID = new ArrayList<String>();
        }
        return this.paxSegmentRefID;
    }

    /**
     * Gets the value of the loyaltyProgramAccountID property.
     */
    public String getLoyaltyProgramAccountID() {
        return loyaltyProgramAccountID;
    }

    /**
     * Sets the value of the loyaltyProgramAccountID property.
     */
    public void setLoyaltyProgramAccountID(String value) {
        this.loyaltyProgramAccountID = value;
    }

}
