/*
 * Mail service that only queues MailDocuments on the JMS topic MailSenderOperationData.topicId and
 * then acts as the callback for the worker that consumes them. configure creates a
 * MailSenderJMSWorker with four threads and registers it for that topic. The worker calls back
 * createSession and buildMessage. Settings are re-read through MailConfigUtil on each call, so
 * changed settings apply to the next session or address lookup. dispose stops the worker if
 * configure created one.
 */
package com.evtavan.xtrip.server.model.mail;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.mail.MailAddress;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.mail.MailPart;
import com.evtavan.xtrip.common.model.mail.MailServerParameters;
import com.evtavan.xtrip.common.model.mail.MailServerSettings;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.jms.JMSFacade;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

/**
 * Mail service: queues mails to the JMS queue that MailSenderJMSWorker sends from, and builds the
 * messages and sessions from the mail server settings.
 */
public class MailSender implements MailSenderJMSWorker.MailSenderCallback {

    /**
     * Passed to the worker as its thread count.
     */
    private static final int THREAD_COUNT = 4;

    private MailSenderJMSWorker worker;

    /**
     * Creates the worker and registers it as the queue consumer; send calls only publish to the
     * queue.
     */
    public void configure() {
        worker = new MailSenderJMSWorker(this, THREAD_COUNT);
        Environment.getPublished(JMSFacade.class).registerQueue(MailSenderOperationData.topicId, worker);
    }

    /**
     * The service is enabled when a mail server host is set.
     */
    public boolean isEnabled() {
        // A blank host disables the service, whatever the port or user settings are.
        return !TextUtil.isBlank(getSettings().getMailServerParameters().getHost());
    }

    /**
     * Queues the document with null server parameters. The overload below carries explicit
     * parameters in the operation data.
     */
    public void send(MailDocument document) {
        Environment.getPublished(JMSFacade.class).publishMessageAsync(MailSenderOperationData.topicId, new MailSenderOperationData(document, null));
    }

    public void send(MailDocument document, MailServerParameters parameters) {
        Environment.getPublished(JMSFacade.class).publishMessageAsync(MailSenderOperationData.topicId, new MailSenderOperationData(document, parameters));
    }

    /**
     * Returns null when the configured default sender is blank, as does getAdminAddress.
     */
    public MailAddress getDefaultFromAddress() {
        return toAddress(getSettings().getDefaultFrom());
    }

    public MailAddress getAdminAddress() {
        return toAddress(getSettings().getAdminAddress());
    }

    @Override
    public Session createSession() {
        final MailServerParameters parameters = getSettings().getMailServerParameters();
        Properties props = new Properties();
        if (parameters.getHost() != null) {
            props.put("mail.smtp.host", parameters.getHost());
        }
        if (parameters.getPort() != null) {
            props.put("mail.smtp.port", parameters.getPort().toString());
        }
        if (TextUtil.isBlank(parameters.getUser())) {
            return Session.getInstance(props);
        }
        props.put("mail.smtp.auth", "true");
        return Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(parameters.getUser(), parameters.getPasswrod());
            }
        });
    }

    @Override
    public Message buildMessage(Session session, MailDocument mailDocument) throws Exception {
        MimeMessage message = new MimeMessage(session);
        if (mailDocument.getFrom() != null) {
            message.setFrom(toInternetAddress(mailDocument.getFrom()));
        }
        for (MailAddress address : mailDocument.getTo()) {
            if (!TextUtil.isBlank(address.getAddress())) {
                message.addRecipient(Message.RecipientType.TO, toInternetAddress(address));
            }
        }
        message.setSubject(mailDocument.getSubject(), StandardCharsets.UTF_8.name());
        message.setSentDate(new Date());
        MimeMultipart multipart = new MimeMultipart();
        if (mailDocument.getBody() != null) {
            multipart.addBodyPart(toBodyPart(mailDocument.getBody()));
        }
        for (MailPart attachment : mailDocument.getAttachments()) {
            MimeBodyPart part = toBodyPart(attachment);
            part.setFileName(attachment.getName());
            multipart.addBodyPart(part);
        }
        message.setContent(multipart);
        message.saveChanges();
        return message;
    }

    /**
     * Does nothing when configure was never called.
     */
    public void dispose() {
        if (worker != null) {
            worker.dispose();
        }
    }

    private MailServerSettings getSettings() {
        return MailConfigUtil.readMailServerParameters();
    }

    /**
     * Turns a blank setting into null rather than an empty MailAddress.
     */
    private static MailAddress toAddress(String address) {
        if (TextUtil.isBlank(address)) {
            return null;
        }
        MailAddress result = new MailAddress();
        result.setAddress(address);
        return result;
    }

    private static InternetAddress toInternetAddress(MailAddress address) throws Exception {
        // The display name may be null, and non-ASCII names are encoded as UTF-8.
        return new InternetAddress(address.getAddress(), address.getName(), StandardCharsets.UTF_8.name());
    }

    private static MimeBodyPart toBodyPart(MailPart mailPart) throws Exception {
        MimeBodyPart part = new MimeBodyPart();
        // Null part data becomes an empty byte array, so the part is still created with its
        // content type.
        byte[] data = mailPart.getData() == null ? new byte[0] : mailPart.getData();
        part.setDataHandler(new DataHandler(new ByteArrayDataSource(data, mimeType(mailPart.getContentType()))));
        return part;
    }

    /**
     * Maps the document content type to a MIME type. Text-based types declare UTF-8, and null or
     * unlisted types fall back to application/octet-stream.
     */
    private static String mimeType(ContentType contentType) {
        if (contentType == null) {
            return "application/octet-stream";
        }
        switch (contentType) {
            case TEXT:
                return "text/plain; charset=UTF-8";
            case HTML:
                return "text/html; charset=UTF-8";
            case XML:
                return "text/xml; charset=UTF-8";
            case JSON:
                return "application/json; charset=UTF-8";
            case PDF:
                return "application/pdf";
            case EXCEL:
                return "application/vnd.ms-excel";
            default:
                return "application/octet-stream";
        }
    }
}
