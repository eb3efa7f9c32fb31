/*
 * Preference levels, each constant tagged with a capitalised XStreamAlias (Preferred, Required or
 * Exclude) for XStreamAliasEnumToStringConverter at priority 1.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamAliasEnumToStringConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

@XStreamConverter(value = XStreamAliasEnumToStringConverter.class, priority = 1)
public enum PreferencesLevel {
	@XStreamAlias("Preferred")
	PREFERRED,
	@XStreamAlias("Required")
	REQUIRED,
	@XStreamAlias("Exclude")
	EXCLUDE
}
