/*
 * Maps the XML payment document type to Java constants, where each constant's name is its XML
 * text, so value and fromValue convert through name and valueOf.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Payment Document Type.
 * 
 */

@XmlType(name = "PaymentDocTypeEnum")
@XmlEnum
@SuppressWarnings({ "squid:S1192" })
public enum PaymentDocTypeEnum {

	KR, VT, VZ, SU, AV, KI, CK, ST, EC, IN, GB, FF, KP, PD, SP, PV, BP, MP, WG, YP, XX, AI, SD, CH, MS, SB, KK, SV, AC,
	TK, QR, DT, PP, IZ, ZR, RA, TI, MI;

	public String value() {
		return name();
	}

	public static PaymentDocTypeEnum fromValue(String v) {
		// Unknown or differently cased text throws IllegalArgumentException, and null throws
		// NullPointerException.
		return valueOf(v);
	}

}
