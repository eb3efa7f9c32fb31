package com.evtavan.bof.midoffice.helper;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.mail.MailPart;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.server.model.mail.MailSender;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared steps of the midoffice operations: the reservations an operation works on, and the mails
 * the server sends to its administrator.
 */
public final class MidofficeHelper {

    private static final Logger log = LoggerFactory.getLogger(MidofficeHelper.class);

    private MidofficeHelper() {
    }

    /**
     * The reservations chosen for the operation; all those of the booking file where none were
     * chosen.
     */
    public static Collection<Reservation> getReservations(BookingFile bookingFile, Collection<Reservation> reservations) {
        // Only null means none were chosen. An empty collection is kept as it is, so the operation
        // then covers no reservations.
        return reservations != null ? reservations : bookingFile.getReservations();
    }

    public static Collection<Reservation> getReservations(EntityContainer<BookingFile> bookingFileCtr, Collection<Reservation> reservations) {
        return getReservations(bookingFileCtr.getEntity(), reservations);
    }

    /**
     * nl is the line ending of the caller's body, e.g. "\r\n". With "\n" the result is "\n--\nThis
     * message ...\n".
     */
    public static String getStandardPlainTextFooter(String nl) {
        return nl + "--" + nl + "This message was generated automatically by the server, please do not reply to it." + nl;
    }

    /**
     * Mails the text to the administrator of the server; where no mail server or administrator
     * address is set, it is only logged.
     */
    public static void sendSystemEmail(String subject, String text) {
        // This is null when no mail sender is published.
        MailSender sender = Environment.getPublished(MailSender.class);
        // The send is skipped, not failed, so a missing configuration never breaks the operation
        // that reports.
        if (sender == null || !sender.isEnabled() || sender.getAdminAddress() == null) {
            log.warn("system email not sent, no mail server or administrator address: " + subject + "\n" + text);
            return;
        }
        MailDocument mail = new MailDocument();
        mail.setFrom(sender.getDefaultFromAddress());
        mail.getTo().add(sender.getAdminAddress());
        mail.setSubject(subject);
        MailPart body = new MailPart();
        body.setContentType(ContentType.TEXT);
        // The text must not be null here, although the log branch accepts null.
        body.setData(text.getBytes(StandardCharsets.UTF_8));
        mail.setBody(body);
        sender.send(mail);
    }
}
