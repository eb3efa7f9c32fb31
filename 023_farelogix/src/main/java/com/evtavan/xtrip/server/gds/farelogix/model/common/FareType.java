/*
 * Fare type codes that XStream's EnumConverter reads and writes using each constant's exact name
 * as the XML text.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.enums.EnumConverter;

@XStreamConverter(EnumConverter.class)
public enum FareType {
	PUBL,
	NEGO,
	UNDF,
	A35F,
	CA35,
	CNFR,
	DDFR,
	A15F,
	CA15,
	CDDF
}
