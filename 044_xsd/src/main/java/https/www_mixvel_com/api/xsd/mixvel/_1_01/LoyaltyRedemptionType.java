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
 * <p>Java class for LoyaltyRedemptionType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoyaltyRedemptionType", propOrder = {
    "accountNumber",
    "certificateNumber"
})
public class LoyaltyRedemptionType {

    // Unlike the account view type, AccountNumber is optional here, so callers must handle null
    // after unmarshal.
    @XmlElement(name = "AccountNumber")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String accountNumber;

    // Each certificate number is collapsed on its own. The list keeps document order and keeps
    // repeated values.
    @XmlElement(name = "CertificateNumber")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> certificateNumber;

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
     * Gets the value of the certificateNumber property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getCertificateNumber() {
        // The list is created on first call. There is no setter, so replacing its contents means
        // clearing and refilling this list.
        if (certificateNumber == null) {
            certificateNumber = new ArrayList<String>();
        }
        return this.certificateNumber;
    }

}
