/*
 * Maps a schema enumeration whose XML text is each constant's own name.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AccessType")
@XmlEnum
public enum AccessType {

    F,
    C,
    D,
    N;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so matching is case-sensitive and unknown text throws.
     */
    public static AccessType fromValue(String v) {
        return valueOf(v);
    }

}
