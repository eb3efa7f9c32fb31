/*
 * Cuts a newline-separated Express entry into typed records and turns short text codes from those
 * records into model enums. getRecords matches each line against the patterns of RecordHandler
 * instances, which are keyed by RecordType. An EntryHandler, keyed by ProductStatus, parses a
 * whole entry using such a map. FopData and TaxData are mutable holders for payment and tax
 * values. Each lookup method returns null for blank or unknown codes.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.railway.model.helpers.RzdServiceConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ExpressHelper {

    public final static String SOURCE_ENCODING = "cp1251";
    public final static String STORE_ENCODING = "utf-8";
    /**
     * getRecords passes this to String.split, so it is read as a regular expression. Only line
     * feeds split, so a carriage return from CRLF text stays at the end of each token.
     */
    public static final String TOKEN_SEPARATOR = "\n";
    public final static String BLANK_TYPE_CODE="РЖД Слип";
    public final static String MCO_BLANK_TYPE_CODE="РЖД КРС";
    public final static String INSURANCE_TAX_CODE = "СТР";

    /**
     * Returns (type, text) pairs in input order. A line matching a single-line handler becomes its
     * own record. A line matching a multiline handler opens a record that takes in every following
     * unmatched line, until the next matching line or the end of the entry. Unmatched lines
     * outside an open record are dropped. Handlers are tried in the map's iteration order, and
     * getPriority is not consulted.
     */
    public static <D extends ExpressData> List<MiscUtil.Pair<RecordType, String>> getRecords(final String entry,
                                                                                            final Map<RecordType,RecordHandler<D>> recordHandlers) {
        final List<MiscUtil.Pair<RecordType, String>> records = new ArrayList<>();
        // String.split drops trailing empty strings, so blank lines at the end vanish; an empty
        // entry still yields one empty token.
        final String[] tokens = entry.split(TOKEN_SEPARATOR);
        RecordType lastType = null;
        StringBuilder lastRecord = null;
        boolean searchingRecordEnd = false;

        for (int i = 0; i < tokens.length; i++) {
            final String token = tokens[i];
            // only the first handler whose pattern matches the token is applied
            handlersLoop:
            for (Map.Entry<RecordType,RecordHandler<D>> recordHandlerEntry:recordHandlers.entrySet()){
                final RecordType type = recordHandlerEntry.getKey();
                final RecordHandler<D> handler =recordHandlerEntry.getValue();
                for (String pattern : handler.getPatterns()) {
                    // Each pattern is compiled anew for every token and tested with find, so it
                    // may match anywhere in the line; the line is trimmed only for this test.
                    if (Pattern.compile(pattern).matcher(token.trim()).find()) {
                        // A new matching line ends the open multiline record, which is emitted
                        // first so records keep input order.
                        if (searchingRecordEnd) {
                            records.add(new MiscUtil.Pair<>(lastType, lastRecord.toString()));
                            searchingRecordEnd = false;
                        }
                        if (handler.isMultiline()) {
                            lastType = type;
                            lastRecord = new StringBuilder();
                            searchingRecordEnd = true;
                        } else {
                            // Stored untrimmed; any open record was just closed, so a single-line
                            // match never joins a multiline record.
                            records.add(new MiscUtil.Pair<>(type, token));
                        }
                        break handlersLoop;
                    }
                }

            }
            // The opening line is added here too, and lines are joined with no separator. Example:
            // A (multiline match), B (no match), C (single-line match) gives (A's type, "AB") and
            // then (C's type, "C").
            if (searchingRecordEnd) {
                lastRecord.append(token);
                // Without this flush, a multiline record that runs to the end of the entry would
                // be lost.
                if (i == tokens.length-1) {
                    records.add(new MiscUtil.Pair<>(lastType, lastRecord.toString()));
                }
            }
        }
        return records;
    }


    /**
     * Compares the whole code exactly and case-sensitively against six single Cyrillic letters;
     * padded or other codes give null.
     */
    public static CarriageType getCarriageType(final String carriageTypeCode) {
        if (!TextUtil.isBlank(carriageTypeCode)) {
            if (carriageTypeCode.equals("Л"))
                return CarriageType.L;
            if (carriageTypeCode.equals("М"))
                return CarriageType.M;
            if (carriageTypeCode.equals("К"))
                return CarriageType.K;
            if (carriageTypeCode.equals("П"))
                return CarriageType.P;
            if (carriageTypeCode.equals("С"))
                return CarriageType.S;
            if (carriageTypeCode.equals("О"))
                return CarriageType.O;
        }
        return null;
    }

    /**
     * Only these exact uppercase words are recognised; any other spelling or casing gives null.
     */
    public static CompartmentType getCompartmentType(final String compartmentTypeCode) {
        if (!TextUtil.isBlank(compartmentTypeCode)) {
            if (compartmentTypeCode.equals("МУЖСКОЕ"))
                return CompartmentType.MEN;
            if (compartmentTypeCode.equals("ЖЕНСКОЕ"))
                return CompartmentType.WOMEN;
        }
        return null;
    }

    /**
     * A non-blank code is passed unchanged to RzdServiceConverter.getServiceClassByName, which
     * decides the result.
     */
    public static ServiceClass getServiceClass(final String serviceClassCode) {
        if (!TextUtil.isBlank(serviceClassCode)) {
            return RzdServiceConverter.getServiceClassByName(serviceClassCode);
        }
        return null;
    }

    /**
     * The cash code and five В-codes are known. Every known В-code yields MTD, and other values,
     * other В-numbers included, yield null.
     */
    public static PaymentType getPaymentType(final String paymentTypeCode) {
        if (!TextUtil.isBlank(paymentTypeCode)) {
            if (paymentTypeCode.equals("Н"))
                return PaymentType.CASH;
            if (paymentTypeCode.equals("В1"))
                return PaymentType.MTD;
            if (paymentTypeCode.equals("В3"))
                return PaymentType.MTD;
            if (paymentTypeCode.equals("В5"))
                return PaymentType.MTD;
            if (paymentTypeCode.equals("В7"))
                return PaymentType.MTD;
            if (paymentTypeCode.equals("В13"))
                return PaymentType.MTD;
        }
        return null;
    }

    /**
     * Reads the same code set as getPaymentType. The cash code has no status here and gives null,
     * while В1 and В5 both give VS_MO.
     */
    public static PassengerStatus getPassengerStatus(final String paymentTypeCode) {
        if (!TextUtil.isBlank(paymentTypeCode)) {
            if (paymentTypeCode.equals("В1"))
                return PassengerStatus.VS_MO;
            if (paymentTypeCode.equals("В3"))
                return PassengerStatus.VS_MVD;
            if (paymentTypeCode.equals("В5"))
                return PassengerStatus.VS_MO;
            if (paymentTypeCode.equals("В7"))
                return PassengerStatus.VS_FSB;
            if (paymentTypeCode.equals("В13"))
                return PassengerStatus.MCHS;
        }
        return null;
    }
    /**
     * Several codes share a result, so the input code cannot be recovered from it. ПН and ПС give
     * INTERNAL, seven codes give PASSPORT and three give IDENTITYCARD.
     */
    public static PassportType getPassportType(final String passportTypeCode) {

        if (!TextUtil.isBlank(passportTypeCode)) {
            if (passportTypeCode.equals("ПН"))  //паспорт гражданина
                return PassportType.INTERNAL;
            if(passportTypeCode.equals("ЗП"))  //загранпаспорт
                return PassportType.FOREIGN;
            if(passportTypeCode.equals("СП"))  //служебный паспорт
                return PassportType.SERVICE_PASSPORT;
            if(passportTypeCode.equals("ДП"))  //дипломатный паспорт
                return PassportType.DIPLOMATIC;
            if(passportTypeCode.equals("ПС"))
                return PassportType.INTERNAL;
            if(passportTypeCode.equals("СР"))  //свидетельство о рождении для ребенка
                return PassportType.BIRTHDAY_NOTIFICATION;

            if (passportTypeCode.equals("ВБ"))  //военный билет военнослужащего рядового, серж. и старшины срочной службы
                return PassportType.MILITARYID;
            if (passportTypeCode.equals("УВ"))  //удостоверение личности офицера
                return PassportType.MILITARYCERTIFICATE;
            if (passportTypeCode.equals("ЗЗ"))
                return PassportType.PASSPORT;
            if (passportTypeCode.equals("БГ"))
                return PassportType.IDENTITYCARD;
            if (passportTypeCode.equals("ВЖ"))  //вид на жительство
                return PassportType.RESIDENCEPERMIT;
            if (passportTypeCode.equals("СУ"))
                return PassportType.PASSPORTLOSSCERTIFICATE;
            if (passportTypeCode.equals("СВ"))
                return PassportType.BACKTOUSSRCERTIFICATE;
            if (passportTypeCode.equals("ПМ"))
                return PassportType.SEAMANSID;

            if(passportTypeCode.equals("СО")){
                return PassportType.CERTIFICATEOFRELEASE;
            }
            if(passportTypeCode.equals("ПБ")){
                return PassportType.PASSPORT;
            }
            if(passportTypeCode.equals("ЗМ")){
                return PassportType.PASSPORT;
            }
            if(passportTypeCode.equals("ПУ")){
                return PassportType.PASSPORT;
            }
            if(passportTypeCode.equals("ПК")){
                return PassportType.PASSPORT;
            }
            if(passportTypeCode.equals("ПТ")){
                return PassportType.PASSPORT;
            }
            if(passportTypeCode.equals("ПЗ")){
                return PassportType.PASSPORT;
            }
            if(passportTypeCode.equals("УЛ")){
                return PassportType.IDENTITYCARD;
            }
            if(passportTypeCode.equals("ИИ")){
                return PassportType.IDENTITYCARD;
            }
        }
        return null;
    }

    /**
     * Accepts both Cyrillic and Latin letters, so М in either script gives MALE. Ж or Latin F
     * gives FEMALE.
     */
    public static Gender getGender(final String genderCode) {
        if (!TextUtil.isBlank(genderCode)) {
            if (genderCode.equals("М"))
                return Gender.MALE;
            if (genderCode.equals("M"))
                return Gender.MALE;
            if (genderCode.equals("Ж"))
                return Gender.FEMALE;
            if (genderCode.equals("F"))
                return Gender.FEMALE;
        }
        return null;
    }

    /**
     * Its fields have the types that getPaymentType and getPassengerStatus return; all start as
     * null.
     */
    public static class FopData {

        private PaymentType paymentType;
        private BigDecimal amount;
        private PassengerStatus passengerStatus;

        public PaymentType getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(PaymentType paymentType) {
            this.paymentType = paymentType;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public PassengerStatus getPassengerStatus() {
            return passengerStatus;
        }

        public void setPassengerStatus(PassengerStatus passengerStatus) {
            this.passengerStatus = passengerStatus;
        }
    }

    public static class TaxData {

        private String code;
        private BigDecimal amount;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }


    /**
     * The handler maps are keyed by this type, so a map holds at most one handler per record type.
     */
    public enum RecordType {
        TERMINAL, GENERAL, INN, SEGMENT, PLACE, PASSENGER, TARIFF, TARIFF_REFUND,TARIFF_VOID, TIME, TIME_REFUND, DEPARTURE, ARRIVE, ENDORSEMENT
    }

    /**
     * Parses one record cut by getRecords into the shared data object D. The caller passes the
     * agent code, the messages list and the registration flag.
     */
    public interface RecordHandler<D extends ExpressData> {
        RecordType getRecordType();

        /**
         * True makes getRecords gather the matching line and the unmatched lines after it into one
         * record. False makes each matching line its own record.
         */
        boolean isMultiline();

        double getPriority();

        /**
         * getRecords tests these with find against each trimmed line; a match on any one of them
         * claims the line.
         */
        List<String> getPatterns();

        void parse(D data, String record, String agentCode, List<Message> messages, boolean registration);

    }

    /**
     * Parses a whole entry for one product status. It is given a record handler map of the type
     * getRecords accepts.
     */
    public interface EntryHandler<D extends ExpressData> {
        ProductStatus getProductStatus();

        void parse(D data, String entry, String agentCode, Map<RecordType,RecordHandler<D>> handlersMap,List<Message> messages,boolean registrationPhase);

    }
}
