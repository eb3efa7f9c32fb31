/*
 * Phone kinds, each constant tagged with a one-letter XStreamAlias (A, B, F, H, M or O) for
 * XStreamAliasEnumToStringConverter, which is registered at priority 1.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamAliasEnumToStringConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

@XStreamConverter(value = XStreamAliasEnumToStringConverter.class, priority = 1)
public enum PhoneType {
    @XStreamAlias("A")
    AGENCY,
    @XStreamAlias("B")
    BUSINESS,
    @XStreamAlias("F")
    FAX,
    @XStreamAlias("H")
    HOME,
    @XStreamAlias("M")
    MOBILE,
    @XStreamAlias("O")
    OTHER
}
