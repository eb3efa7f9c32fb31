package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Ticket doc. information.
 *
 * <p>Java class for TicketDocInfoType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketDocInfoType", propOrder = {"ticketIssueDate"})
public class TicketDocInfoType {

    // This is an optional xs:date. A null value omits TicketIssueDate, and only date fields are
    // meaningful.
    @XmlElement(name = "TicketIssueDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar ticketIssueDate;

    /**
     * Gets the value of the ticketIssueDate property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTicketIssueDate() {
        return ticketIssueDate;
    }

    /**
     * Sets the value of the ticketIssueDate property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setTicketIssueDate(XMLGregorianCalendar value) {
        this.ticketIssueDate = value;
    }

}
