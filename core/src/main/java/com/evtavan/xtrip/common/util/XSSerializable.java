package com.evtavan.xtrip.common.util;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * An object written to and read from a StAX stream; see {@link com.evtavan.xtrip.common.xml.XSHelper}.
 */
public interface XSSerializable {

    /**
     * fromXML reads the stream forward only, so it must read what toXML writes in the same order.
     */
    void toXML(XMLStreamWriter writer) throws Exception;

    void fromXML(XMLStreamReader reader) throws Exception;
}
