/*
 * Binds the eligibility conditions for a service that is not tied to a flight: a required provider
 * code plus an optional service date, service point and two forms of time limit. The dates use
 * XMLGregorianCalendar, so the JAXB runtime converts them to and from the schema's date and
 * dateTime forms. The time limit exists both as a free string and as a typed timestamp, and
 * nothing here keeps the two consistent.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EligibilityNotFlightAssociationsType", propOrder = {
    "providerCode",
    "serviceDate",
    "servicePoint",
    "serviceTimeLimit",
    "serviceTimeLimitDateTime"
})
public class EligibilityNotFlightAssociationsType {

    // Marked required in the binding, but the setter accepts null and nothing in this class checks
    // it.
    @XmlElement(name = "ProviderCode", required = true)
    protected String providerCode;
    // Bound as xs:date, so the value is read and written in the schema's date-only form.
    @XmlElement(name = "ServiceDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar serviceDate;
    @XmlElement(name = "ServicePoint")
    protected String servicePoint;
    @XmlElement(name = "ServiceTimeLimit")
    protected String serviceTimeLimit;
    // The typed counterpart of the string time limit above, bound as xs:dateTime. Either one, both
    // or neither may be set.
    @XmlElement(name = "ServiceTimeLimitDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar serviceTimeLimitDateTime;

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String value) {
        this.providerCode = value;
    }

    public XMLGregorianCalendar getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(XMLGregorianCalendar value) {
        this.serviceDate = value;
    }

    public String getServicePoint() {
        return servicePoint;
    }

    public void setServicePoint(String value) {
        this.servicePoint = value;
    }

    public String getServiceTimeLimit() {
        return serviceTimeLimit;
    }

    public void setServiceTimeLimit(String value) {
        this.serviceTimeLimit = value;
    }

    public XMLGregorianCalendar getServiceTimeLimitDateTime() {
        return serviceTimeLimitDateTime;
    }

    public void setServiceTimeLimitDateTime(XMLGregorianCalendar value) {
        this.serviceTimeLimitDateTime = value;
    }

}
