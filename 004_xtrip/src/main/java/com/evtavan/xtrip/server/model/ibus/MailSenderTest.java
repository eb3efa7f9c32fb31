/*
 * Checks that MailSender, configured with both keys and given a context holding server parameters,
 * reads the document and parameters under those keys and calls the two-argument send.
 */
package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.mail.MailServerParameters;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.mockito.Mockito;

import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.when;

public class MailSenderTest {

    @Test
    public void process() throws Exception {

        Map<String, String> parameters = new HashMap<>();
        String ctxKey = "bla";
        parameters.put(MailSender.CONTEXT_KEY, ctxKey);
        String mailServerParametersKey = "mailServerParametersKey";
        parameters.put(MailSender.MAIL_SERVER_PARAMETERS_KEY, mailServerParametersKey);

        // A spy keeps the real configure and process while getMailSender can be stubbed.
        MailSender sut = Mockito.spy(new MailSender());

        MessageContext ctx = Mockito.mock(MessageContext.class);
        MailDocument maildoc = Mockito.mock(MailDocument.class);
        when(ctx.getMandatoryObject(ctxKey)).thenReturn(maildoc);
        com.evtavan.xtrip.server.model.mail.MailSender mailSender = Mockito.mock(com.evtavan.xtrip.server.model.mail.MailSender.class);
        // doReturn stubs the spy without invoking the real getMailSender, which when(...) would
        // call during stubbing.
        doReturn(mailSender).when(sut).getMailSender();
        MailServerParameters mailServerParameters = Mockito.mock(MailServerParameters.class);
        when(ctx.getObject(mailServerParametersKey)).thenReturn(mailServerParameters);

        // configure must run before process, since process reads the keys it sets.
        sut.configure(parameters);

        sut.process(ctx);

        Mockito.verify(ctx).getMandatoryObject(ctxKey);
        Mockito.verify(ctx).getObject(mailServerParametersKey);
        Mockito.verify(mailSender).send(maildoc, mailServerParameters);
    }
}
