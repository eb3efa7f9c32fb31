/*
 * Holds the single required TicketNumber token of TicketRefIdentificationType, which JAXB fills
 * and reads through the field itself because field access is declared.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for TicketRefIdentificationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketRefIdentificationType", propOrder = {
    "ticketNumber"
})
public class TicketRefIdentificationType {

    @XmlElement(name = "TicketNumber", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String ticketNumber;

    /**
     * Gets the value of the ticketNumber property.
     */
    public String getTicketNumber() {
        return ticketNumber;
    }

    /**
     * Sets the value of the ticketNumber property.
     */
    public void setTicketNumber(String value) {
        // No trimming happens here or on writing, so a value such as "12  34" goes out with both
        // spaces; only unmarshalled text is collapsed.
        this.ticketNumber = value;
    }

}
