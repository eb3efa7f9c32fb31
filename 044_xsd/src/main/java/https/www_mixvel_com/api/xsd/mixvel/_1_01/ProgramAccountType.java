/*
 * Holds one required account identifier token as a JAXB-bound element.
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
@XmlType(name = "ProgramAccountType", propOrder = {
    "accountID"
})
public class ProgramAccountType {

    // On unmarshalling, CollapsedStringAdapter trims the text and turns each run of whitespace
    // into one space, so "  AB   12 " reads as "AB 12". The setter stores its argument unchanged.
    @XmlElement(name = "AccountID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String accountID;

    
    public String getAccountID() {
        return accountID;
    }

    
    public void setAccountID(String value) {
        this.accountID = value;
    }

}
