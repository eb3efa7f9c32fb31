package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReservationDocListType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReservationDocListType", propOrder = {"reservationDoc"})
public class ReservationDocListType {

    // Required by the schema, but an empty list still marshals to no ReservationDoc element at
    // all.
    @XmlElement(name = "ReservationDoc", required = true)
    protected List<ReservationDocType> reservationDoc;

    /**
     * Gets the value of the reservationDoc property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the reservationDoc property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getReservationDoc().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link ReservationDocType }
     */
    public List<ReservationDocType> getReservationDoc() {
        // The null check lets unmarshalled objects without any ReservationDoc element return an
        // empty list instead of null.
        if (reservationDoc == null) {
            reservationDoc = new ArrayList<ReservationDocType>();
        }
        return this.reservationDoc;
    }

}
