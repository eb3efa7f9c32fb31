/*
 * Enum of the XML codes F, M, U and X, where each constant's name is its XML text.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GenderCodeType.
 * 
 */
@XmlType(name = "GenderCodeType")
@XmlEnum
public enum GenderCodeType {

    F,
    M,
    U,
    X;

    public String value() {
        return name();
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for an unknown code, such as "f", and
     * NullPointerException for null.
     */
    public static GenderCodeType fromValue(String v) {
        return valueOf(v);
    }

}
