/*
 * Holds one remark: required text plus an optional xsd:dateTime timestamp, both bound by JAXB
 * field access.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemarkType", propOrder = {
    "remarkText",
    "timestamp"
})
public class RemarkType {

    // A plain String with no adapter, so whitespace in the text is kept as written, unlike the
    // token fields that use CollapsedStringAdapter.
    @XmlElement(name = "RemarkText", required = true)
    protected String remarkText;
    // A null value leaves the Timestamp element out. XMLGregorianCalendar is mutable, and the
    // getter returns the stored instance itself, so changing it changes this remark.
    @XmlElement(name = "Timestamp")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;

    
    public String getRemarkText() {
        return remarkText;
    }

    
    public void setRemarkText(String value) {
        this.remarkText = value;
    }

    
    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    
    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

}
