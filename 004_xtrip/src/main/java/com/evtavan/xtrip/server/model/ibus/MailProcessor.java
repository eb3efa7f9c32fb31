/*
 * Sends one mail built from context values. process reads the mail server settings and builds a
 * MailDocument whose sender falls back to the settings' default when the context has none. It
 * sends the document through the MailSender published in the Environment, with the settings'
 * server parameters when they exist and with the one-argument send otherwise.
 */
package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.helpers.MailHelper;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.mail.MailServerParameters;
import com.evtavan.xtrip.common.model.mail.MailServerSettings;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.server.ibus.IBusMailContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.mail.MailConfigUtil;

import java.util.List;

public class MailProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        MailServerSettings settings = MailConfigUtil.readMailServerParameters();
        MailDocument mailDocument = buildMailDocument(ctx, settings.getDefaultFrom());
        MailServerParameters mailServerParameters = settings.getMailServerParameters();
        com.evtavan.xtrip.server.model.mail.MailSender mailSender = Environment.getPublished(com.evtavan.xtrip.server.model.mail.MailSender.class);
        if(mailServerParameters != null) {
            mailSender.send(mailDocument,mailServerParameters);
        }
        else{
            mailSender.send(mailDocument);
        }
    }

    private MailDocument buildMailDocument (MessageContext ctx, String defaultFrom){
        // The recipient list is read with getMandatoryObject; subject and body are read with
        // getObject and set as returned, null included.
        List<String> to = ctx.getMandatoryObject(IBusMailContextKeys.MAIL_TO);
        String from = (String) ctx.getObject(IBusMailContextKeys.MAIL_FROM);
        from = from == null ? defaultFrom : from;
        String subject = (String) ctx.getObject(IBusMailContextKeys.MAIL_SUBJ);
        String body = (String) ctx.getObject(IBusMailContextKeys.MAIL_BODY);
        MailDocument result = new MailDocument();
        // Each recipient string becomes its own address entry, in list order.
        to.forEach(m -> result.getTo().add(MailHelper.createMailAddress(m)));
        result.setFrom(MailHelper.createMailAddress(from));
        result.setSubject(subject);
        // The body is wrapped as a part of type ContentType.TEXT.
        result.setBody(MailHelper.createMailPart(body ,ContentType.TEXT));
        return result;
    }

}
