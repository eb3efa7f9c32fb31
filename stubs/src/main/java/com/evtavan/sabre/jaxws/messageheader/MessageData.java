package com.evtavan.sabre.jaxws.messageheader;

import javax.xml.bind.annotation.XmlElement;

/**
 * Stand-in for the Sabre web service message part class MessageData, with only the members this
 * project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class MessageData {

    @XmlElement(name = "MessageId")
    private String messageId;
    @XmlElement(name = "Timestamp")
    private String timestamp;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        messageId = value;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String value) {
        timestamp = value;
    }
}
