/*
 * Percent-or-amount kind, each constant tagged with a one-letter XStreamAlias (P or A) for
 * XStreamAliasEnumToStringConverter at priority 1.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamAliasEnumToStringConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

@XStreamConverter(value = XStreamAliasEnumToStringConverter.class, priority = 1)
public enum Type {
	@XStreamAlias("P")
	PERCENT,
	@XStreamAlias("A")
	AMOUNT
}
