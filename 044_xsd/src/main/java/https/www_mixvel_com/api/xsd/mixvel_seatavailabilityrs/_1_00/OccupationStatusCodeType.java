/*
 * Binds the OccupationStatusCodeType XML enumeration, and each constant's XML text is exactly its
 * Java name.
 */
package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OccupationStatusCodeType.
 *
 */
@XmlType(name = "OccupationStatusCodeType")
@XmlEnum
public enum OccupationStatusCodeType {

    F,

    O,

    Q;

    public String value() {
        return name();
    }

    /**
     * Text outside F, O and Q throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static OccupationStatusCodeType fromValue(String v) {
        return valueOf(v);
    }

}
