/*
 * Binds an accountable document record: an optional issue date and number, plus a required
 * document type drawn from PaymentDocTypeEnum. JAXB reads and writes the fields directly in the
 * order date, number, type.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountableDocType", propOrder = {
    "dateOfIssue",
    "docNumber",
    "docType"
})
public class AccountableDocType {

    // Typed as xs:date; the setter keeps the caller's mutable XMLGregorianCalendar by reference,
    // so later changes to that object alter this record.
    @XmlElement(name = "DateOfIssue")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dateOfIssue;
    @XmlElement(name = "DocNumber")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String docNumber;
    // Marked required, yet the setter accepts null, and a null type is then left out when
    // marshalled.
    @XmlElement(name = "DocType", required = true)
    protected PaymentDocTypeEnum docType;

    public XMLGregorianCalendar getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(XMLGregorianCalendar value) {
        this.dateOfIssue = value;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public void setDocNumber(String value) {
        this.docNumber = value;
    }

    public PaymentDocTypeEnum getDocType() {
        return docType;
    }

    public void setDocType(PaymentDocTypeEnum value) {
        this.docType = value;
    }

}
