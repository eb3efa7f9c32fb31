/*
 * Sends a MailDocument already stored in the context under a configured key. It uses server
 * parameters from a second configured key when present there, and the one-argument send otherwise;
 * the sender comes from getMailSender.
 */
package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.mail.MailServerParameters;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class MailSender extends BaseProcessor {

    public static final String CONTEXT_KEY = "context-key";
    /**
     * These are the parameter names read by configure; this one mixes a hyphen and an underscore,
     * so configurations must spell it exactly.
     */
    public static final String MAIL_SERVER_PARAMETERS_KEY = "mail-server_parameters-key";

    private String contextKey;
    private String mailServerParametersKey;

    @Override
    public void configure(Map<String, String> parameters) {
        contextKey = parameters.get(CONTEXT_KEY);
        mailServerParametersKey = parameters.get(MailSender.MAIL_SERVER_PARAMETERS_KEY);
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        MailDocument maildoc = ctx.getMandatoryObject(contextKey);
        MailServerParameters mailServerParameters = (MailServerParameters) ctx.getObject(mailServerParametersKey);
        com.evtavan.xtrip.server.model.mail.MailSender mailSender = getMailSender();
        if (mailServerParameters != null) mailSender.send(maildoc, mailServerParameters);
        else mailSender.send(maildoc);
    }

    /**
     * MailSenderTest overrides this through a spy to supply a mock sender.
     */
    protected com.evtavan.xtrip.server.model.mail.MailSender getMailSender() {
        return Environment.getPublished(com.evtavan.xtrip.server.model.mail.MailSender.class);
    }
}
