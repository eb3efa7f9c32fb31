package https.www_mixvel_com.api.xsd.mixvel._1_01;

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
 * <p>Java class for SeatProfileType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatProfileType", propOrder = {
    "seatCharacteristicCode",
    "seatProfileID"
})
public class SeatProfileType {

    // Zero or more codes, each collapsed separately. Duplicates are kept, since the list is a
    // plain ArrayList.
    @XmlElement(name = "SeatCharacteristicCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> seatCharacteristicCode;

    // Required, and written after all characteristic codes because of propOrder.
    @XmlElement(name = "SeatProfileID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String seatProfileID;

    /**
     * Gets the value of the seatCharacteristicCode property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getSeatCharacteristicCode() {
        // Created on first access; JAXB fills the field directly when codes are present.
        if (seatCharacteristicCode == null) {
            seatCharacteristicCode = new ArrayList<String>();
        }
        return this.seatCharacteristicCode;
    }

    /**
     * Gets the value of the seatProfileID property.
     */
    public String getSeatProfileID() {
        return seatProfileID;
    }

    /**
     * Sets the value of the seatProfileID property.
     */
    public void setSeatProfileID(String value) {
        this.seatProfileID = value;
    }

}
