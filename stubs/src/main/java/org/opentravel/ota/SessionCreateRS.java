package org.opentravel.ota;

/**
 * Stand-in for the Sabre web service message class SessionCreateRS, with only the members this
 * project calls; its XML is bound by JiBX (stubs/src/main/resources/jibx/org.opentravel.ota.xml).
 */
public class SessionCreateRS {

    private String conversationId;

    public String getConversationId() {
        return conversationId;
    }
}
