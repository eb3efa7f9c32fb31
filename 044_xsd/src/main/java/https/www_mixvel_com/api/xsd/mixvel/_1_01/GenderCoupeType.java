/*
 * Enum of the XML codes M, F and X, where each constant's name is its XML text.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GenderCoupeType.
 * 
 */
@XmlType(name = "GenderCoupeType")
@XmlEnum
public enum GenderCoupeType {

    M,
    F,
    X;

    public String value() {
        return name();
    }

    /**
     * A lowercase or unknown code throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static GenderCoupeType fromValue(String v) {
        return valueOf(v);
    }

}
