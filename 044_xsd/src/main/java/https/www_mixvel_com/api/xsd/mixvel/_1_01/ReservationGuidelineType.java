package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ReservationGuidelineType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReservationGuidelineType", propOrder = {"reservationLang"})
public class ReservationGuidelineType {

    // CollapsedStringAdapter trims and folds internal whitespace while unmarshalling, so " ru " is
    // read as "ru".
    @XmlElement(name = "ReservationLang", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String reservationLang;

    /**
     * Gets the value of the reservationLang property.
     *
     * @return possible object is {@link String }
     */
    public String getReservationLang() {
        return reservationLang;
    }

    /**
     * Sets the value of the reservationLang property.
     *
     * @param value allowed object is {@link String }
     */
    public void setReservationLang(String value) {
        // Stored as given, without collapsing; null means the required element is left out on
        // marshalling.
        this.reservationLang = value;
    }

}
