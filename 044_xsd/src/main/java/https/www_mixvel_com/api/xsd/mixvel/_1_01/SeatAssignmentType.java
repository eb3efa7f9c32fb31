package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SeatAssignmentType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatAssignmentType", propOrder = {
    "datedOperatingLegRefID",
    "seat"
})
public class SeatAssignmentType {

    // Optional collapsed token; null omits the element, and only Seat is written.
    @XmlElement(name = "DatedOperatingLegRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String datedOperatingLegRefID;

    // A required child written after DatedOperatingLegRefID per propOrder; a null seat is not
    // rejected here.
    @XmlElement(name = "Seat", required = true)
    protected SeatType seat;

    /**
     * Gets the value of the datedOperatingLegRefID property.
     */
    public String getDatedOperatingLegRefID() {
        return datedOperatingLegRefID;
    }

    /**
     * Sets the value of the datedOperatingLegRefID property.
     */
    public void setDatedOperatingLegRefID(String value) {
        this.datedOperatingLegRefID = value;
    }

    /**
     * Gets the value of the seat property.
     */
    public SeatType getSeat() {
        return seat;
    }

    /**
     * Sets the value of the seat property.
     */
    public void setSeat(SeatType value) {
        this.seat = value;
    }

}
