/*
 * Traveler gender, each constant tagged with a one-letter XStreamAlias (M or F) for
 * XStreamAliasEnumToStringConverter, which is registered at priority 1.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamAliasEnumToStringConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

@XStreamConverter(value = XStreamAliasEnumToStringConverter.class, priority = 1)
public enum Gender {
	@XStreamAlias("M")
	MALE,
	@XStreamAlias("F")
	FEMALE

}
