package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ReservationDocType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReservationDocType", propOrder = {"desc", "docCode", "reservationDocID"})
public class ReservationDocType {

    // Desc is optional and stays null when absent; the other two elements are required.
    @XmlElement(name = "Desc")
    protected DescType desc;
    // Unlike the ID this code keeps its whitespace unchanged.
    @XmlElement(name = "DocCode", required = true)
    protected String docCode;
    // The token type with CollapsedStringAdapter trims the text and folds whitespace runs to one
    // space on read, so "  A   1 " becomes "A 1".
    @XmlElement(name = "ReservationDocID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String reservationDocID;

    /**
     * Gets the value of the desc property.
     *
     * @return possible object is {@link DescType }
     */
    public DescType getDesc() {
        return desc;
    }

    /**
     * Sets the value of the desc property.
     *
     * @param value allowed object is {@link DescType }
     */
    public void setDesc(DescType value) {
        this.desc = value;
    }

    /**
     * Gets the value of the docCode property.
     *
     * @return possible object is {@link String }
     */
    public String getDocCode() {
        return docCode;
    }

    /**
     * Sets the value of the docCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDocCode(String value) {
        this.docCode = value;
    }

    /**
     * Gets the value of the reservationDocID property.
     *
     * @return possible object is {@link String }
     */
    public String getReservationDocID() {
        return reservationDocID;
    }

    /**
     * Sets the value of the reservationDocID property.
     *
     * @param value allowed object is {@link String }
     */
    public void setReservationDocID(String value) {
        // Set values are stored as given; whitespace collapsing is applied only when reading XML.
        this.reservationDocID = value;
    }

}
