/*
 * Names the seven weekdays by their XML spelling, declared Monday first, so ordinal() and values()
 * run from MONDAY at 0 to SUNDAY at 6; value() and fromValue convert between constant and text.
 */
package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DayType.
 */
@XmlType(name = "DayType")
@XmlEnum
public enum DayType {

    @XmlEnumValue("Monday")
    MONDAY("Monday"),
    @XmlEnumValue("Tuesday")
    TUESDAY("Tuesday"),
    @XmlEnumValue("Wednesday")
    WEDNESDAY("Wednesday"),
    @XmlEnumValue("Thursday")
    THURSDAY("Thursday"),
    @XmlEnumValue("Friday")
    FRIDAY("Friday"),
    @XmlEnumValue("Saturday")
    SATURDAY("Saturday"),
    @XmlEnumValue("Sunday")
    SUNDAY("Sunday");

    private final String value;

    DayType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static DayType fromValue(String v) {
        for (DayType c: DayType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Only exact, case-sensitive names match: "Sunday" succeeds after seven comparisons, while
        // "SUNDAY", "Sun" or null end here.
        throw new IllegalArgumentException(v);
    }

}
