/*
 * Binds an additional document as an ID and a type code, both marked required but neither checked
 * by the setters.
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
@XmlType(name = "AdditionalDocType", propOrder = {
    "additionalDocID",
    "additionalDocTypeCode"
})
public class AdditionalDocType {

    // Declared a token and collapsed on read, so ' X  1 ' arrives as 'X 1'.
    @XmlElement(name = "AdditionalDocID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String additionalDocID;
    // Unlike the ID, the type code has no adapter, so it keeps leading, trailing and inner
    // whitespace exactly as received; compare it with care.
    @XmlElement(name = "AdditionalDocTypeCode", required = true)
    protected String additionalDocTypeCode;

    public String getAdditionalDocID() {
        return additionalDocID;
    }

    public void setAdditionalDocID(String value) {
        this.additionalDocID = value;
    }

    public String getAdditionalDocTypeCode() {
        return additionalDocTypeCode;
    }

    public void setAdditionalDocTypeCode(String value) {
        this.additionalDocTypeCode = value;
    }

}
