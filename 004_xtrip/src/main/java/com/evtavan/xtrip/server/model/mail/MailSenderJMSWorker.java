/*
 * Sends mail documents taken off a JMS queue on a fixed pool of named threads. processRequest
 * hands each message to the pool and returns at once. The task sends through a session built by
 * the MailSenderCallback, or through explicit server parameters when the message carries them.
 * Send results go to the log and, when the document has an owner, to the audit trail. A socket
 * timeout puts the message back on the SEND_EMAIL topic. A recipient failure that involves hotel
 * addresses queues a notice to the remaining valid non-hotel recipients.
 */
package com.evtavan.xtrip.server.model.mail;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.mail.MailAddress;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.mail.MailPart;
import com.evtavan.xtrip.common.model.mail.MailServerParameters;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MailSecurityHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.jms.JMSQueueWorker;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.io.ByteArrayOutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MailSenderJMSWorker implements JMSQueueWorker<MailSenderOperationData>{
    /**
     * Builds the javax.mail Message and, on the default path, the Session. The worker does not
     * assemble message content itself.
     */
    private final MailSenderCallback clb;

    private final ExecutorServiceFacade service;

    final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * The pool comes from the published ExecutorServiceFacade and has threadCount threads.
     * JmsSenderMailFactory names each of them.
     */
    public MailSenderJMSWorker(MailSenderCallback callback, int threadCount) {
        this.clb = callback;
        this.service = (Environment.getPublished(ExecutorServiceFacade.class))
                .newFixedThreadPool(threadCount, new JmsSenderMailFactory());
    }

    @Override
    public boolean processRequest(final MailSenderOperationData message) throws Exception {
        service.execute(new Runnable() {
            @Override
            public void run() {
                // The thread is renamed after the document for the duration of the send. The
                // finally block restores the name so that pooled threads do not keep it.
                DebugUtil.setThreadName(String.format("send-mail-%s", message.getMailDocument().getName()));
                try{
                    // When the message has no server parameters, the callback's session decides
                    // the SMTP settings. Only the branch with explicit parameters writes a success
                    // audit entry.
                    if(message.getServerParameters()==null) {
                        send(message.getMailDocument());
                        log.debug(String.format("message %s for document %s, subject \"%s\", and addresses %s was successfully sent"
                                , message.getMailDocument().getName()
                                , message.getMailDocument().getOwner()
                                , message.getMailDocument().getSubject()
                                , getRecipients(message)));
                    }else{
                        send(message.getMailDocument(),message.getServerParameters());
                        log.debug(String.format("message %s for document %s, subject \"%s\", and addresses %s was successfully sent"
                                , message.getMailDocument().getName()
                                , message.getMailDocument().getOwner()
                                , message.getMailDocument().getSubject()
                                , getRecipients(message)));
                        createLogItem(message,null);
                    }

                }catch(MessagingException e){
                    String recipients = getRecipients(message);
                    log.error(String.format("message with subject \"%s\" was not send %s to addresses %s",message.getMailDocument().getSubject(),message.getMailDocument().getName(),recipients),e);
                    // Only a SocketTimeoutException chained as the next exception counts as
                    // transient. Such a message is republished to the topic for another attempt,
                    // and no audit entry is written for it.
                    if(e.getNextException() instanceof SocketTimeoutException){
                        log.debug(String.format("exception for message with subject \"%s\" and addresses %s is a TimeoutException, returning message to queue",message.getMailDocument().getSubject(),recipients));
                        Environment.getPublished(JMSFacade.class).publishMessageAsync(MailSenderOperationData.topicId, message);
                    }else{
                        createLogItem(message,e);
                        // SendFailedException can also come from the partial-resend path in send.
                        // In that case its invalid addresses are still available for the hotel
                        // check.
                        if (e instanceof SendFailedException) {
                            handleFailedHotelNotification(message, e);
                        }
                    }
                } catch (Exception e) {
                    // Any non-messaging failure, such as an error from buildMessage, is logged and
                    // audited. It is not retried.
                    log.error(String.format("message with subject \"%s\" was not send %s to addresses %s"
                            , message.getMailDocument().getSubject()
                            , message.getMailDocument().getName()
                            , getRecipients(message))
                            ,e);
                    createLogItem(message,e);
                }finally{
                    DebugUtil.restoreThreadName();
                }
            }
        });
        return true;
    }

    /**
     * The caller must pass a SendFailedException, because the cast relies on the instanceof check
     * at the call site. Example: To = [hotel h@x, a@y, b@z] with invalid {h@x, b@z}. Then
     * invalidHotelAddresses = [h@x], which is non-empty, and addressesTo = [a@y], so one notice
     * goes to a@y. If every remaining address is a hotel or invalid, nothing is sent.
     */
    private void handleFailedHotelNotification(final MailSenderOperationData message, MessagingException e) {
        SendFailedException ex = (SendFailedException) e;
        Set<String> invalidAddresses = Arrays.stream(ex.getInvalidAddresses()).map(Address::toString).collect(Collectors.toSet());
        List<String> invalidHotelAddresses = message.getMailDocument().getTo().stream()
                .filter(MailAddress::isHotelAddress)
                .map(MailAddress::getAddress)
                .filter(invalidAddresses::contains)
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(invalidHotelAddresses)) {
            List<MailAddress> addressesTo = message.getMailDocument().getTo().stream()
                    .filter(address -> !address.isHotelAddress())
                    .filter(address -> !invalidAddresses.contains(address.getAddress()))
                    .collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(addressesTo)) {
                MailDocument mailDoc = new MailDocument();
                mailDoc.setFrom(message.getMailDocument().getFrom());
                mailDoc.getTo().addAll(addressesTo);
                // The subject carries the owner's caption, so this path expects the failed
                // document to have an owner.
                mailDoc.setSubject(String.format("Не удалось отправить письмо в отель. Заказ №%s", message.getMailDocument().getOwner().getCaption()));
                MailPart mailPart = new MailPart();
                mailPart.setContentType(ContentType.TEXT);
                mailPart.setData(String.format("При отправке сообщения \"%s\" произошла ошибка", message.getMailDocument().getName()).getBytes());
                mailDoc.setBody(mailPart);
                // The notice reuses the original server parameters and goes through the same
                // topic. It is therefore processed by this worker like any other message.
                MailSenderOperationData failedMessage = new MailSenderOperationData(mailDoc, message.getServerParameters());
                Environment.getPublished(JMSFacade.class).publishMessageAsync(MailSenderOperationData.topicId, failedMessage);
            }

        }
    }


    /**
     * Documents without an owner produce no audit record. A null exception means success, and a
     * non-null one records an error entry that includes the exception.
     */
    void createLogItem(MailSenderOperationData message, Exception e) {
        if(message.getMailDocument().getOwner()==null)
            return;
        if(e==null){
            SysLogHelper.audit(
                    message.getMailDocument().getOwner()
                    , "notification"
                    , SystemHelper.createMessage(MessageType.MESSAGE, "сообщение {0} успешно отправлено", message.getMailDocument().getName()));
        }else{
            SysLogHelper.audit(
                    message.getMailDocument().getOwner()
                    , "notification"
                    , SystemHelper.createMessage(MessageType.ERROR, "При отправке сообщения {0} произошла ошибка", e, message.getMailDocument().getName()));
        }
    }

    /**
     * This builds text only for log lines. Blank addresses are skipped and a null To list gives
     * "[]", so [a@x, " ", b@y] renders as "[a@x,b@y]".
     */
    private String getRecipients(MailSenderOperationData message){
        StringBuilder sb = new StringBuilder("[");
        if (message.getMailDocument().getTo() != null) {
            List<String> addresses = new ArrayList<>();
            for (MailAddress ma : message.getMailDocument().getTo())
                if (!TextUtil.isBlank(ma.getAddress()))
                    addresses.add(ma.getAddress());
            sb.append(TextUtil.join(",", addresses));
        }
        sb.append("]");
        return sb.toString();
    }

    private void send(MailDocument mailDocument, MailServerParameters parameters) throws Exception {
        // The context class loader is switched to this class's loader for the duration of the
        // send, so that javax.mail resolves its providers against it. The outer finally puts the
        // caller's loader back even when the send fails.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().setContextClassLoader(getClass().getClassLoader());

            Properties props = new Properties();
            // The protocol also forms the property keys. With SSL the keys become
            // "mail.smtps.auth" and "mail.smtps.host", and server identity checking is turned on.
            String protocol = parameters.isSsl() ? "smtps" : "smtp";

            if (parameters.isAuth()) {
                props.put("mail." + protocol +".auth", "true");
            }
            props.put("mail."+protocol+".host", parameters.getHost());
            if(parameters.isSsl())
                props.put("mail.smtps.ssl.checkserveridentity", "true");

            Session session = Session.getDefaultInstance(props);

            Message message = clb.buildMessage(session, mailDocument);

            ByteArrayOutputStream strm = new ByteArrayOutputStream();
            message.writeTo(strm);

            Transport transport = session.getTransport(protocol);
            // Host, port and user come straight from the parameters. The stored password is passed
            // through MailSecurityHelper.decode before it is used.
            transport.connect(
                    parameters.getHost(),
                    parameters.getPort(),
                    parameters.getUser(),
                    MailSecurityHelper.decode(parameters.getPasswrod()));
            try {
                transport.sendMessage(message, message.getAllRecipients());
            } catch (SendFailedException ex) {
                // On a partial rejection, the message is resent only to the valid addresses the
                // server did not accept. A new SendFailedException is then thrown. It lists those
                // addresses as sent and keeps the original invalid addresses, so the caller still
                // sees a failure.
                Address[] validUnsentAddresses = ex.getValidUnsentAddresses();
                if (validUnsentAddresses != null && validUnsentAddresses.length > 0) {
                    transport.sendMessage(message, validUnsentAddresses);
                    throw new SendFailedException("mail was sent only to valid addresses " + Arrays.asList(validUnsentAddresses), ex, validUnsentAddresses, null, ex.getInvalidAddresses());
                } else {
                    throw ex;
                }
            } finally {
                // The transport is closed whether sending succeeded, was retried or failed.
                transport.close();
            }
        } finally {
            Thread.currentThread().setContextClassLoader(cl);
        }
    }

    private void send(MailDocument mailDocument) throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().setContextClassLoader(getClass().getClassLoader());

            // Here the callback supplies the Session. The static Transport.send therefore connects
            // using whatever settings that session holds.
            Message message = clb.buildMessage(clb.createSession(), mailDocument);

            ByteArrayOutputStream strm = new ByteArrayOutputStream();
            message.writeTo(strm);

            try {
                Transport.send(message);
            } catch (SendFailedException ex) {
                // This is the same partial-resend rule as the parameterized path: resend to the
                // valid unsent addresses, then report a failure that carries the invalid ones.
                Address[] validUnsentAddresses = ex.getValidUnsentAddresses();
                if (validUnsentAddresses != null && validUnsentAddresses.length > 0) {
                    Transport.send(message, validUnsentAddresses);
                    throw new SendFailedException("mail was sent only to valid addresses " + Arrays.asList(validUnsentAddresses), ex, validUnsentAddresses, null, ex.getInvalidAddresses());
                } else {
                    throw ex;
                }
            }
        } finally {
            Thread.currentThread().setContextClassLoader(cl);
        }
    }

    /**
     * Builds messages and sessions for sending
     */
    interface MailSenderCallback {
        Message buildMessage(Session session, MailDocument mailDocument) throws Exception;

        Session createSession();
    }

    /**
     * This delegates to the executor facade's dispose for the pool created in the constructor.
     */
    public void dispose() {
        service.dispose();
    }

    /**
     * Creates sequentially named sender threads
     */
    static final class JmsSenderMailFactory implements ThreadFactory {
        /**
         * The counter is static and shared by every factory instance. A second worker's threads
         * continue the numbering, for example "JMS Mail Sender 3", instead of starting again at 1.
         */
        private final static AtomicInteger idx = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("JMS Mail Sender " + idx.addAndGet(1));
            return thread;
        }
    }
}
