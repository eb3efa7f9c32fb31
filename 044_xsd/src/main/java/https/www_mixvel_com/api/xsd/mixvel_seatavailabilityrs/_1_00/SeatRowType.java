package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The location of the seat in the row and section
 *
 * <p>Java class for SeatRowType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatRowType", propOrder = {
    "rowNumber",
    "section",
    "seat"
})
public class SeatRowType {

    // RowNumber and Section are BigInteger, so their size has no upper bound; both are optional
    // and may be null.
    @XmlElement(name = "RowNumber")
    protected BigInteger rowNumber;
    @XmlElement(name = "Section")
    protected BigInteger section;
    // required is set, yet an empty list marshals no Seat elements at all; the object model does
    // not enforce at least one.
    @XmlElement(name = "Seat", required = true)
    protected List<SeatType> seat;

    /**
     * Gets the value of the rowNumber property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getRowNumber() {
        return rowNumber;
    }

    /**
     * Sets the value of the rowNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setRowNumber(BigInteger value) {
        this.rowNumber = value;
    }

    /**
     * Gets the value of the section property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getSection() {
        return section;
    }

    /**
     * Sets the value of the section property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setSection(BigInteger value) {
        this.section = value;
    }

    /**
     * Gets the value of the seat property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the seat property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSeat().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SeatType }
     *
     *
     */
    public List<SeatType> getSeat() {
        // Returns the live list; items added here are marshalled in insertion order.
        if (seat == null) {
            seat = new ArrayList<SeatType>();
        }
        return this.seat;
    }

}
