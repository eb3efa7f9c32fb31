package com.evtavan.xtrip.server.railway.parsers.express;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;
import com.evtavan.xtrip.server.railway.model.helpers.RzdServiceConverter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

@Deprecated
public class ExpressExchangeProcessor
        extends BaseExchangeProcessor<ExpressExchangeDocument> {

    /**
     * Matches single Cyrillic letters exactly, with no trimming and case-sensitive, so a Latin
     * look-alike or a padded value gives null.
     */
    private CarriageType getCarriageType(String code) {
        if (!TextUtil.isBlank(code)) {
            if (code.equals("Л"))
                return CarriageType.L;
            if (code.equals("М"))
                return CarriageType.M;
            if (code.equals("К"))
                return CarriageType.K;
            if (code.equals("П"))
                return CarriageType.P;
            if (code.equals("С"))
                return CarriageType.S;
            if (code.equals("О"))
                return CarriageType.O;
        }
        return null;
    }

    /**
     * Blank codes give null without calling the converter.
     */
    private ServiceClass getServiceClass(String code) {
        if (!TextUtil.isBlank(code)) {
            return RzdServiceConverter.getServiceClassByName(code);
        }
        return null;
    }

    /**
     * Only cash and a fixed set of "В" codes are recognised; every listed "В" code maps to MTD,
     * and any other code gives null.
     */
    private PaymentType getPaymentType(String code) {
        if (!TextUtil.isBlank(code)) {
            if (code.equals("Н"))//Наличный
                return PaymentType.CASH;
            // The first character is written as a Unicode escape for Cyrillic "В", so it matches
            // the Cyrillic form of the code, not a Latin "B".
            if (code.equals("\u0412" + "1"))//Военнослужащий , МО"
                return PaymentType.MTD;
            if (code.equals("\u0412" + "3"))//Военнослужащий , МВД"
                return PaymentType.MTD;
            if (code.equals("\u0412" + "5"))//Военнослужащий , МО"
                return PaymentType.MTD;
            if (code.equals("\u0412" + "7"))//Военнослужащий , ФСБ"
                return PaymentType.MTD;
            if (code.equals("\u0412" + "13"))//Военнослужащий , МЧС"
                return PaymentType.MTD;
        }
        return null;
    }

    /**
     * Codes "В1" and "В5" both map to VS_MO; the same codes are recognised here as in
     * getPaymentType, except "Н".
     */
    private PassengerStatus getPassengerStatus(String code) {
        if (!TextUtil.isBlank(code)) {
            if (code.equals("В1"))//МО
                return PassengerStatus.VS_MO;
            if (code.equals("В3"))//МВД
                return PassengerStatus.VS_MVD;
            if (code.equals("В5"))//МО
                return PassengerStatus.VS_MO;
            if (code.equals("В7"))//ФСБ
                return PassengerStatus.VS_FSB;
            if (code.equals("В13"))//МЧС
                return PassengerStatus.MCHS;
        }
        return null;
    }

    /**
     * Several codes share one result, for example "ПН" and "ПС" both give INTERNAL and six codes
     * give PASSPORT; unknown or blank codes give null.
     */
    private PassportType getPassportType(String code) {
        if (!TextUtil.isBlank(code)) {
            if (code.equals("ПН"))//Паспорт гражданина РФ
                return PassportType.INTERNAL;
            if (code.equals("ЗП"))//Загранпаспорт
                return PassportType.FOREIGN;
            if (code.equals("СП"))//Служебный паспорт
                return PassportType.SERVICE_PASSPORT;
            if (code.equals("ДП"))//Дипломатический паспорт
                return PassportType.DIPLOMATIC;
            if (code.equals("ПС"))
                return PassportType.INTERNAL;
            if (code.equals("СР"))//Свидетельство о рождении ребенка
                return PassportType.BIRTHDAY_NOTIFICATION;
            if (code.equals("ВБ"))//Военный билет
                return PassportType.MILITARYID;
            if (code.equals("УВ"))//Удостоверение офицера
                return PassportType.MILITARYCERTIFICATE;
            if (code.equals("ЗЗ"))
                return PassportType.PASSPORT;
            if (code.equals("БГ"))
                return PassportType.IDENTITYCARD;
            if (code.equals("ВЖ"))//Вид на жительство
                return PassportType.RESIDENCEPERMIT;
            if (code.equals("СУ"))//Справка об утере документов
                return PassportType.PASSPORTLOSSCERTIFICATE;
            if (code.equals("СВ"))//Удостоверение о возвращении
                return PassportType.BACKTOUSSRCERTIFICATE;
            if (code.equals("ПМ"))//Паспорт моряка
                return PassportType.SEAMANSID;
            if (code.equals("СО"))//Справка об освобождении
                return PassportType.CERTIFICATEOFRELEASE;
            if (code.equals("ПБ"))
                return PassportType.PASSPORT;
            if (code.equals("ЗМ"))
                return PassportType.PASSPORT;
            if (code.equals("ПУ"))//Паспорт
                return PassportType.PASSPORT;
            if (code.equals("ПК"))//Паспорт
                return PassportType.PASSPORT;
            if (code.equals("ПТ"))//Паспорт
                return PassportType.PASSPORT;
            if (code.equals("ПЗ"))//Паспорт
                return PassportType.PASSPORT;
            if (code.equals("УЛ"))
                return PassportType.IDENTITYCARD;
            if (code.equals("ИИ"))
                return PassportType.IDENTITYCARD;
        }
        return null;
    }

    /**
     * Accepts both Cyrillic and Latin letters for male and female; any other value gives null.
     */
    private Gender getGender(String code) {
        if (!TextUtil.isBlank(code)) {
            if (code.equals("М"))
                return Gender.MALE;
            if (code.equals("M"))//латинская
                return Gender.MALE;
            if (code.equals("Ж"))
                return Gender.FEMALE;
            if (code.equals("F"))//латинская
                return Gender.FEMALE;
        }
        return null;
    }

    /**
     * Builds a record flagged corrupted from raw data that could not be parsed, with one error
     * message saying the record was cropped.
     */
    protected ExpressData createCorruptedData(String data, TransactionType transactionType, ObjectFactory<ExpressData>
            recordFactory) throws Exception {
        if (data != null) {
            ExpressData record = null;
            HashSet<Message> messages = new HashSet<>();
            messages.add(MessageHelper.createErrorMessage(Messages.ExpressExchangeProcessor_corruptedRecord, L10nResourcesManager.
                            getStr(Messages.ExpressExchangeProcessor_recordCropped, new Object[0]),
            new Object[0]));
            record = recordFactory.createObject();

            // Fixed blank type code; every corrupted record gets it, whatever the source data
            // held.
            String blankTypeCode = "РЖД Слип";
            String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(GdsName.EXPRESS);
            TicketType ticketType = TicketType.OWN;

            // Stores the raw text unparsed so the corrupted record still carries what was
            // received.
            record.setContent(data);
            record.setCorrupted(true);
            record.setBlankTypeCode(blankTypeCode);
            record.setBlankOwnerCode(blankOwnerCode);
            record.setTransactionType(transactionType);
            record.setTicketType(ticketType);

            //Messages
            record.getMessages().clear();
            record.getMessages().addAll(messages);
            return record;
        } else {
            // A null payload cannot become a corrupted record; the caller gets an exception
            // instead of a record with no content.
            throw new Exception("Corrupted record!");
        }
    }

    /*
     * Stores an error document for a file that could not be processed and logs the error.
     */
    protected void addFakeDocument(ObjectFactory<EntityContainer<ExpressExchangeDocument>> documentFactory,
                                   String userId, ExchangeFile file, String message, Exception exception, Object... args) throws Exception {
        EntityContainer<ExpressExchangeDocument> container = documentFactory.createObject();
        container.setCreatedBy(userId);
        container.setModifiedBy(userId);
        container.setCreated(new Date());
        container.setModified(new Date());

        ExpressExchangeDocument document = container.getEntity();
        document.setCreated(file.getCreated());
        // No checksum is stored for an error document.
        document.setCheckSum(null);
        document.setLocation(file.getLocation());
        document.setContent(file.getContent());
        // An interrupted run is left UNPROCESSED rather than ERROR, so the document's status keeps
        // it apart from files that genuinely failed.
        document.setStatus(ExceptionUtil.isInterruptedError(exception) ?
                ProcessingStatus.UNPROCESSED : ProcessingStatus.ERROR);
        document.setContentType(ContentType.TEXT);

        Message logMessage = MessageHelper.createErrorMessage(message, args);
        document.getMessages().add(logMessage);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The stack trace is rendered into memory as UTF-8 and attached as the message
            // details; the same charset must be used to read it back.
            exception.printStackTrace(new PrintStream(out, true, "utf-8"));
            logMessage.setDetails(out.toString("utf-8"));
        } catch (Exception e) {
            log.error("failed writing error details", exception);
            logMessage.setDetails(null);
        } finally {
            out.close();
        }

        // The container is saved before logging, so the error document exists even if logging
        // throws.
        EntityStorage.get().save(container, true);
        logErorMessage(logMessage, file.getLocation());
    }

    /**
     * Logs the message text resolved in English, with the details appended only when they are not
     * blank.
     */
    void logErorMessage(Message logMessage, String fileLocation) {
        String messageStr = LocaleManager.get().getL10nResourceManager()
                .getMessage(logMessage.getMessage(), Locale.ENGLISH);
        if (TextUtil.isBlank(logMessage.getDetails())) {
            log.error(String.format("File \"%s\" was processed with error:\n%s", fileLocation, messageStr));
        } else {
            log.error(String.format("File \"%s\" was processed with error:\n%s\nDetails: %s", fileLocation, messageStr, logMessage.getDetails()));
        }
    }

    /**
     * Without details the warning goes to the warn level; with details the whole text goes only to
     * debug, so it is hidden at higher log levels.
     */
    protected void logWarning(Message logMessage, String fileLocation) {
        String messageStr = LocaleManager.get().getL10nResourceManager()
                .getMessage(logMessage.getMessage(), Locale.ENGLISH);
        if (TextUtil.isBlank(logMessage.getDetails())) {
            log.warn(String.format("File \"%s\" was processed with warning:\n%s", fileLocation, messageStr));
        } else {
            log.debug(String.format("File \"%s\" was processed with warning:\n%s\nDetails: %s", fileLocation, messageStr, logMessage.getDetails()));
        }
    }

    private class UnexpectedRecoredEndException extends Exception {
        private static final long serialVersionUID = 6544484120792764777L;

        public UnexpectedRecoredEndException(String message) {
            super(message);
        }
    }

    private enum RecordType {
        AGENT, SELL, REFUND, VOID, REFUSE, COUPON
    }
}
