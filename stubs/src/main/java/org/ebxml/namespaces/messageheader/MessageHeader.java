package org.ebxml.namespaces.messageheader;

/**
 * Stand-in for the ebXML message header class MessageHeader of the Sabre web services, with only
 * the members this project calls: the conversation (session) the message belongs to, the
 * agency's PCC (CPAId), the service and the action called; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/org.ebxml.namespaces.messageheader.xml).
 */
public class MessageHeader {

    private ConversationId conversationId;
    private String cpaId;
    private String service;
    private String action;

    public ConversationId getConversationId() {
        return conversationId;
    }

    public void setConversationId(ConversationId value) {
        conversationId = value;
    }

    public String getCPAId() {
        return cpaId;
    }

    public void setCPAId(String value) {
        cpaId = value;
    }

    public String getService() {
        return service;
    }

    public void setService(String value) {
        service = value;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        action = value;
    }

    /**
     * The conversation id element, its id as text.
     */
    public static class ConversationId {

        private String conversationId;

        public String getConversationId() {
            return conversationId;
        }

        public void setConversationId(String value) {
            conversationId = value;
        }
    }
}
