package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SeatType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatType", propOrder = {
    "columnID",
    "occupationStatusCode",
    "offerItemRefID",
    "seatCharacteristicCode"
})
public class SeatType {

    // ColumnID is the only required element. The other three may be absent, which leaves a null
    // status code or empty lists.
    @XmlElement(name = "ColumnID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String columnID;

    // When writing, propOrder puts OccupationStatusCode after ColumnID and before the two lists.
    @XmlElement(name = "OccupationStatusCode")
    protected OccupationStatusCodeType occupationStatusCode;

    // Each entry is collapsed separately, so " OI  1 " and "OI 1" are read as the same value, "OI
    // 1".
    @XmlElement(name = "OfferItemRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> offerItemRefID;

    @XmlElement(name = "SeatCharacteristicCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> seatCharacteristicCode;

    /**
     * Gets the value of the columnID property.
     */
    public String getColumnID() {
        return columnID;
    }

    /**
     * Sets the value of the columnID property.
     */
    public void setColumnID(String value) {
        this.columnID = value;
    }

    /**
     * Gets the value of the occupationStatusCode property.
     */
    public OccupationStatusCodeType getOccupationStatusCode() {
        return occupationStatusCode;
    }

    /**
     * Sets the value of the occupationStatusCode property.
     */
    public void setOccupationStatusCode(OccupationStatusCodeType value) {
        this.occupationStatusCode = value;
    }

    /**
     * Gets the value of the offerItemRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getOfferItemRefID() {
        // Both list getters create their list on the first call. There are no setters, so
        // references and codes are added through the returned list.
        if (offerItemRefID == null) {
            offerItemRefID = new ArrayList<String>();
        }
        return this.offerItemRefID;
    }

    /**
     * Gets the value of the seatCharacteristicCode property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getSeatCharacteristicCode() {
        if (seatCharacteristicCode == null) {
            seatCharacteristicCode = new ArrayList<String>();
        }
        return this.seatCharacteristicCode;
    }

}
