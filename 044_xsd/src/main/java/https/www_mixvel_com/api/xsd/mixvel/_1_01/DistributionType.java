/*
 * Binds the XML tokens All and Some to two enum constants; value() returns a constant's token and
 * fromValue() looks a token up.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DistributionType.
 */
@XmlType(name = "DistributionType")
@XmlEnum
public enum DistributionType {

    @XmlEnumValue("All")
    ALL("All"),
    @XmlEnumValue("Some")
    SOME("Some");

    private final String value;

    DistributionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order; a null or unknown token such as "ALL" falls through and
     * throws IllegalArgumentException.
     */
    public static DistributionType fromValue(String v) {
        for (DistributionType c: DistributionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
