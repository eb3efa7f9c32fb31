/*
 * JAXB maps each field to the element named in its annotation; Version alone is written as an
 * attribute of MessageHeader rather than as a child element.
 */
package com.evtavan.sabre.jaxws.messageheader;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stand-in for the Sabre web service message part class MessageHeader, with only the members this
 * project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
@XmlRootElement(name = "MessageHeader")
public class MessageHeader {

    @XmlElement(name = "Action")
    private String action;
    @XmlElement(name = "CPAId")
    private String cpaId;
    @XmlElement(name = "ConversationId")
    private String conversationId;
    @XmlElement(name = "From")
    private From from;
    @XmlElement(name = "MessageData")
    private MessageData messageData;
    @XmlElement(name = "Service")
    private Service service;
    @XmlElement(name = "To")
    private To to;
    @XmlAttribute(name = "Version")
    private String version;

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        action = value;
    }

    public String getCPAId() {
        return cpaId;
    }

    public void setCPAId(String value) {
        cpaId = value;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String value) {
        conversationId = value;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From value) {
        from = value;
    }

    public MessageData getMessageData() {
        return messageData;
    }

    public void setMessageData(MessageData value) {
        messageData = value;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service value) {
        service = value;
    }

    public To getTo() {
        return to;
    }

    public void setTo(To value) {
        to = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
