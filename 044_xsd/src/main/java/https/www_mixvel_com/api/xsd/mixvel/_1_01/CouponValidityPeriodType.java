/*
 * Holds an optional effective date and an optional expiration date for a coupon as
 * XMLGregorianCalendar values, with the effective date written first.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CouponValidityPeriodType", propOrder = {
    "effectiveDate",
    "expirationDate"
})
public class CouponValidityPeriodType {

    // Unlike the date fields in other classes, these carry no XmlSchemaType, so the output form
    // follows whichever calendar fields the caller set. Nothing checks that the expiration comes
    // after the effective date.
    @XmlElement(name = "EffectiveDate")
    protected XMLGregorianCalendar effectiveDate;

    @XmlElement(name = "ExpirationDate")
    protected XMLGregorianCalendar expirationDate;

    public XMLGregorianCalendar getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(XMLGregorianCalendar value) {
        this.effectiveDate = value;
    }

    public XMLGregorianCalendar getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(XMLGregorianCalendar value) {
        this.expirationDate = value;
    }
    
}
