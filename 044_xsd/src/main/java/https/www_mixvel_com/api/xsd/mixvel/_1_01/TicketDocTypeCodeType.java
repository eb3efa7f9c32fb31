/*
 * Binds the two schema codes J and Y to constants whose names are the XML text. fromValue uses
 * valueOf, so any other text throws IllegalArgumentException and null throws NullPointerException.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TicketDocTypeCodeType")
@XmlEnum
public enum TicketDocTypeCodeType {

    J,
    Y;

    public String value() {
        return name();
    }

    public static TicketDocTypeCodeType fromValue(String v) {
        return valueOf(v);
    }

}
