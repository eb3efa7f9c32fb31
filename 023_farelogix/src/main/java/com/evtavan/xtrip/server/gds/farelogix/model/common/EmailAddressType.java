/*
 * Lists email address kinds; each constant carries a one-letter XStreamAlias, such as A for
 * AGENCY, and the converter registered on the enum at priority 1 handles its XML form.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamAliasEnumToStringConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

@XStreamConverter(value = XStreamAliasEnumToStringConverter.class, priority = 1)
public enum EmailAddressType {

    @XStreamAlias("A")
    AGENCY,

    @XStreamAlias("B")
    BUSINESS,

    @XStreamAlias("H")
    HOME,

    @XStreamAlias("E")
    EMERGENCY,

    @XStreamAlias("O")
    OTHER


}
