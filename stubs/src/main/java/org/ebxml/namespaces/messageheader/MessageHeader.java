package org.ebxml.namespaces.messageheader;

/**
 * Stand-in for the ebXML message header class MessageHeader of the Sabre web services, with only
 * the members this project calls: the conversation (session) the message belongs to; its XML is
 * bound by JiBX (stubs/src/main/resources/jibx/org.ebxml.namespaces.messageheader.xml).
 */
public class MessageHeader {

    private ConversationId conversationId;

    public ConversationId getConversationId() {
        return conversationId;
    }

    /**
     * The conversation id element, its id as text.
     */
    public static class ConversationId {

        private String conversationId;

        public String getConversationId() {
            return conversationId;
        }
    }
}
