package com.evtavan.xtrip.common.util;

import org.w3c.dom.Element;

/**
 * An object written to and read from a DOM element; see {@link com.evtavan.xtrip.common.xml.XHelper}.
 * Implementations need a public no-argument constructor.
 */
public interface XSerializable {

    /**
     * XHelper sets the attributes "class" and "shared-id" on this element, so toXML must leave
     * them in place.
     */
    void toXML(Element elm) throws Exception;

    void fromXML(Element elm) throws Exception;
}
