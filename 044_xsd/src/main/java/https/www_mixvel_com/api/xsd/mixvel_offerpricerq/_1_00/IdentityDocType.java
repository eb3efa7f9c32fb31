/*
 * Describes an identity document by its ID, its type code and a residence country code. All three
 * are required, and all are whitespace-collapsed when read.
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
@XmlType(name = "IdentityDocType", propOrder = {
    "identityDocID",
    "identityDocTypeCode",
    "residenceCountryCode"
})
public class IdentityDocType {

    @XmlElement(name = "IdentityDocID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String identityDocID;
    @XmlElement(name = "IdentityDocTypeCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String identityDocTypeCode;
    // Collapsed like the other two fields but not declared as a token, so only the generated
    // schema type differs; the Java value handling is the same.
    @XmlElement(name = "ResidenceCountryCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String residenceCountryCode;

    
    public String getIdentityDocID() {
        return identityDocID;
    }

    
    // Stores the value as given, because whitespace collapsing happens only when JAXB reads XML,
    // not through this setter.
    public void setIdentityDocID(String value) {
        this.identityDocID = value;
    }

    
    public String getIdentityDocTypeCode() {
        return identityDocTypeCode;
    }

    
    public void setIdentityDocTypeCode(String value) {
        this.identityDocTypeCode = value;
    }

     
    public String getResidenceCountryCode() {
        return residenceCountryCode;
    }

    
    public void setResidenceCountryCode(String value) {
        this.residenceCountryCode = value;
    }

}
