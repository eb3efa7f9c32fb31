package com.evtavan.xtrip.server.model.templates.jr;

import com.evtavan.xtrip.common.jr.JasperUtil;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ItineraryReceiptHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.util.MiscUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperReport;

public class ItineraryReceiptRender {

    /**
     * One row of the itinerary section; a plain holder filled during data source construction and
     * read by the report.
     */
    public static class ItineraryData {
        private String departureData;
        private String arrivalData;
        private String segmentData;
        private String segmentDataTitle;

        public String getDepartureData() {
            return departureData;
        }

        public void setDepartureData(String departureData) {
            this.departureData = departureData;
        }

        public String getArrivalData() {
            return arrivalData;
        }

        public void setArrivalData(String arrivalData) {
            this.arrivalData = arrivalData;
        }

        public String getSegmentDataTitle() {
            return segmentDataTitle;
        }

        public void setSegmentDataTitle(String segmentDataTitle) {
            this.segmentDataTitle = segmentDataTitle;
        }

        public String getSegmentData() {
            return segmentData;
        }

        public void setSegmentData(String segmentData) {
            this.segmentData = segmentData;
        }
    }

    private static final String KEY_AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE_DETALIZATION = "AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE_DETALIZATION";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE = "AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE_DETALIZATION = "AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE_DETALIZATION";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_RATE_SURCHARGE = "AGENCY_FEES_EQUIVALENT_RATE_SURCHARGE";
    private static final String KEY_TARIFF_BASE_AMOUNT_SURCHARGE = "TARIFF_BASE_AMOUNT_SURCHARGE";
    private static final String KEY_TARIFF_EQUIVALENT_AMOUNT_SURCHARGE = "TARIFF_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_SURCHARGE = "TOTAL_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_SURCHARGE = "TOTAL_EQUIVALENT_VAT_SURCHARGE";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_SUPPLIER_FEES = "TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_SUPPLIER_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_SUPPLIER_FEES = "TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_SUPPLIER_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_AGENCY_FEES = "TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_AGENCY_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_AGENCY_FEES = "TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_AGENCY_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_ALL_FEES = "TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_ALL_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_ALL_FEES = "TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_ALL_FEES";
    private static final String KEY_PAYMENTS_FEES_EQUIVALENT_AMOUNT_SURCHARGE = "PAYMENTS_FEES_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_TAXES_EQUIVALENT_AMOUNT_SURCHARGE = "TAXES_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_TAXES_AND_FEES_EQUIVALENT_AMOUNT_SURCHARGE = "TAXES_AND_FEES_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_TAXES_SUM_SURCHARGE = "TAXES_SUM_SURCHARGE";
    private static final String KEY_PAYMENTS_EQUIVALENT_AMOUNT_SURCHARGE = "PAYMENTS_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT_SURCHARGE = "PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_VAT_SUM_SURCHARGE = "VAT_SUM_SURCHARGE";
    private static final String KEY_VAT_RATE_SURCHARGE = "VAT_RATE_SURCHARGE";
    private static final String KEY_VAT_BASIS_SURCHARGE = "VAT_BASIS_SURCHARGE";
    private static final String KEY_VAT_TCH_BASIS_SURCHARGE = "VAT_TCH_BASIS_SURCHARGE";
    private static final String KEY_VAT_TCH_RATE_SURCHARGE = "VAT_TCH_RATE_SURCHARGE";
    private static final String KEY_VAT_TCH_SUM_SURCHARGE = "VAT_TCH_SUM_SURCHARGE";
    /**
     * Unlike its neighbours this constant has no KEY_ prefix; its value is still used as a report
     * parameter name.
     */
    private static final String VAT_SUM_IN_LINE_SURCHARGE = "VAT_SUM_IN_LINE_SURCHARGE";
    private static final String KEY_ITINERARY_PARAMETERS = "ITINERARY_PARAMETERS";
    private static final String KEY_TOTAL_ROWS_COUNT = "TOTAL_ROWS_COUNT";
    /**
     * These maps are keyed by the Locale objects that LocaleHelper returns for "EN", "RU", "AZ"
     * and "KA". A locale with no entry here gives null from get, so callers need a fallback.
     */
    private static final Map<Locale, Map<PaymentType, String>> localizedPaymentTypeNames = new HashMap<>();
    private static final Map<Locale, Map<String, String>> localizedCurrencyNames = new HashMap<>();
    private static final Map<Locale, Map<String, String>> localizedEndorsementVatEntries = new HashMap<>();
    private static final Map<Locale, String> localizedTerminalEntries = new HashMap<>();
    /**
     * Lowercase markers for a terminal entry in Latin and Cyrillic script. Any new script needs
     * its own marker here.
     */
    private static final List<String> terminalKeys = Arrays.asList("term", "терм");
    /**
     * FOP types from both products and fees, filled once in the static block. As a set, it ignores
     * a type that appears in both source lists.
     */
    private static final Set<FopType> fopTypes = new HashSet<>();

    // Per-locale payment type, currency, VAT endorsement and terminal names; handlers may extend the payment type maps.
    static {
        Locale enLocale = LocaleHelper.getLocale("EN");
        Map<PaymentType, String> enPaymentTypeNames = new HashMap<>();
        enPaymentTypeNames.put(PaymentType.CASH, "cash");
        enPaymentTypeNames.put(PaymentType.INVOICE, "invoice");
        enPaymentTypeNames.put(PaymentType.CREDIT_CARD, "credit card");
        // Every card-like payment type shares one label, so a receipt does not tell these types
        // apart in the payment name.
        enPaymentTypeNames.put(PaymentType.CREDIT_CARD_AGENCY, "credit card");
        enPaymentTypeNames.put(PaymentType.CREDIT_CARD_TCH, "credit card");
        enPaymentTypeNames.put(PaymentType.CREDIT, "credit card");
        enPaymentTypeNames.put(PaymentType.MTD, "mtd");
        enPaymentTypeNames.put(PaymentType.TICKET, "ticket");
        localizedPaymentTypeNames.put(enLocale, enPaymentTypeNames);
        Map<String, String> enCurrencyNames = new HashMap<>();
        enCurrencyNames.put("USD", "usd");
        enCurrencyNames.put("EUR", "eur");
        enCurrencyNames.put("RUB", "rub");
        enCurrencyNames.put("AZN", "man");
        // KZT keeps its code as its display name in every locale.
        enCurrencyNames.put("KZT", "KZT");
        localizedCurrencyNames.put(enLocale, enCurrencyNames);
        Map<String, String> enEndorsementVatEntries = new HashMap<>();
        // Each format takes two %s arguments in order, so callers must pass exactly two values.
        // With fewer, String.format throws.
        enEndorsementVatEntries.put("\u04281", "NDSA/C%s NDSZZ%s");
        localizedEndorsementVatEntries.put(enLocale, enEndorsementVatEntries);
        localizedTerminalEntries.put(enLocale, "Terminal");
        Locale ruLocale = LocaleHelper.getLocale("RU");
        Map<PaymentType, String> ruPaymentTypeNames = new HashMap<>();
        ruPaymentTypeNames.put(PaymentType.CASH, "\u043d\u0430\u043b\u0438\u0447\u043d\u044b\u0435");
        ruPaymentTypeNames.put(PaymentType.INVOICE,
                "\u043f\u043b\u0430\u0442\u0435\u0436\u043d\u043e\u0435 \u043f\u043e\u0440\u0443\u0447\u0435\u043d\u0438\u0435");
        ruPaymentTypeNames.put(PaymentType.CREDIT_CARD,
                "\u043f\u043b\u0430\u0442\u0435\u0436\u043d\u0430\u044f \u043a\u0430\u0440\u0442\u0430");
        ruPaymentTypeNames.put(PaymentType.CREDIT_CARD_AGENCY,
                "\u043f\u043b\u0430\u0442\u0435\u0436\u043d\u0430\u044f \u043a\u0430\u0440\u0442\u0430");
        ruPaymentTypeNames.put(PaymentType.CREDIT_CARD_TCH,
                "\u043f\u043b\u0430\u0442\u0435\u0436\u043d\u0430\u044f \u043a\u0430\u0440\u0442\u0430");
        ruPaymentTypeNames.put(PaymentType.CREDIT, "\u043a\u0440");
        ruPaymentTypeNames.put(PaymentType.MTD, "\u0432\u043f\u0434");
        ruPaymentTypeNames.put(PaymentType.TICKET, "\u0431\u0438\u043b\u0435\u0442");
        localizedPaymentTypeNames.put(ruLocale, ruPaymentTypeNames);
        Map<String, String> ruCurrencyNames = new HashMap<>();
        ruCurrencyNames.put("USD", "\u0434\u043e\u043b");
        ruCurrencyNames.put("EUR", "\u0435\u0432\u0440");
        ruCurrencyNames.put("RUB", "\u0440\u0443\u0431");
        ruCurrencyNames.put("AZN", "\u043c\u0430\u043d");
        ruCurrencyNames.put("KZT", "KZT");
        localizedCurrencyNames.put(ruLocale, ruCurrencyNames);
        Map<String, String> ruEndorsementVatEntries = new HashMap<>();
        ruEndorsementVatEntries.put("\u04281", "\u041d\u0414\u0421\u0410/\u041a%s \u041d\u0414\u0421ZZ%s");
        localizedEndorsementVatEntries.put(ruLocale, ruEndorsementVatEntries);
        localizedTerminalEntries.put(ruLocale, "\u0422\u0435\u0440\u043c\u0438\u043d\u0430\u043b");
        Locale azLocale = LocaleHelper.getLocale("AZ");
        Map<PaymentType, String> azPaymentTypeNames = new HashMap<>();
        azPaymentTypeNames.put(PaymentType.CASH, "na\u011fd");
        azPaymentTypeNames.put(PaymentType.INVOICE, "i\u0307nvoi\u0307ce");
        azPaymentTypeNames.put(PaymentType.CREDIT_CARD, "kredit karti");
        azPaymentTypeNames.put(PaymentType.CREDIT_CARD_AGENCY, "kredit karti");
        azPaymentTypeNames.put(PaymentType.CREDIT_CARD_TCH, "kredit karti");
        azPaymentTypeNames.put(PaymentType.CREDIT, "kredit karti");
        azPaymentTypeNames.put(PaymentType.MTD, "mtd");
        azPaymentTypeNames.put(PaymentType.TICKET, "bilet");
        localizedPaymentTypeNames.put(azLocale, azPaymentTypeNames);
        Map<String, String> azCurrencyNames = new HashMap<>();
        azCurrencyNames.put("USD", "dol");
        azCurrencyNames.put("EUR", "evr");
        azCurrencyNames.put("RUB", "rub");
        azCurrencyNames.put("AZN", "man");
        azCurrencyNames.put("KZT", "KZT");
        localizedCurrencyNames.put(azLocale, azCurrencyNames);
        Map<String, String> azEndorsementVatEntries = new HashMap<>();
        azEndorsementVatEntries.put("\u04281", "NDSA/C%s NDSZZ%s");
        localizedEndorsementVatEntries.put(azLocale, azEndorsementVatEntries);
        localizedTerminalEntries.put(azLocale, "Terminal");
        Locale kaLocale = LocaleHelper.getLocale("KA");
        Map<PaymentType, String> kaPaymentTypeNames = new HashMap<>();
        kaPaymentTypeNames.put(PaymentType.CASH, "\u10dc\u10d0\u10e6\u10d3\u10d8");
        kaPaymentTypeNames.put(PaymentType.INVOICE,
                "\u10e1\u10d0\u10d2\u10d0\u10d3\u10d0\u10ee\u10d3\u10dd \u10d3\u10d0\u10d5\u10d0\u10da\u10d4\u10d1\u10d0");
        kaPaymentTypeNames.put(PaymentType.CREDIT_CARD,
                "\u10de\u10da\u10d0\u10e1\u10e2\u10d8\u10d9\u10e3\u10e0\u10d8 \u10d1\u10d0\u10e0\u10d0\u10d7\u10d8");
        kaPaymentTypeNames.put(PaymentType.CREDIT_CARD_AGENCY,
                "\u10de\u10da\u10d0\u10e1\u10e2\u10d8\u10d9\u10e3\u10e0\u10d8 \u10d1\u10d0\u10e0\u10d0\u10d7\u10d8");
        kaPaymentTypeNames.put(PaymentType.CREDIT_CARD_TCH,
                "\u10de\u10da\u10d0\u10e1\u10e2\u10d8\u10d9\u10e3\u10e0\u10d8 \u10d1\u10d0\u10e0\u10d0\u10d7\u10d8");
        kaPaymentTypeNames.put(PaymentType.CREDIT,
                "\u10de\u10da\u10d0\u10e1\u10e2\u10d8\u10d9\u10e3\u10e0\u10d8 \u10d1\u10d0\u10e0\u10d0\u10d7\u10d8");
        kaPaymentTypeNames.put(PaymentType.MTD, "mtd");
        kaPaymentTypeNames.put(PaymentType.TICKET, "\u10d1\u10d8\u10da\u10d4\u10d7\u10d8");
        localizedPaymentTypeNames.put(kaLocale, kaPaymentTypeNames);
        Map<String, String> kaCurrencyNames = new HashMap<>();
        kaCurrencyNames.put("USD", "\u10d3\u10dd\u10da");
        kaCurrencyNames.put("EUR", "\u10d4\u10d5\u10e0");
        kaCurrencyNames.put("RUB", "\u10e0\u10e3\u10d1");
        // Only the KA map has GEL, and it lacks AZN, unlike the other locales. A currency missing
        // for a locale gives null from the lookup.
        kaCurrencyNames.put("GEL", "\u10da\u10d0\u10e0\u10d8");
        kaCurrencyNames.put("KZT", "KZT");
        localizedCurrencyNames.put(kaLocale, kaCurrencyNames);
        Map<String, String> kaEndorsementVatEntries = new HashMap<>();
        kaEndorsementVatEntries.put("\u04281", "NDSA/C%s NDSZZ%s");
        localizedEndorsementVatEntries.put(kaLocale, kaEndorsementVatEntries);
        localizedTerminalEntries.put(kaLocale, "Terminal");
        fopTypes.addAll(GeneralProductHelper.productFopTypes);
        fopTypes.addAll(GeneralProductHelper.feeFopTypes);
        // Handlers run once, during class initialization, and receive the live RU, EN, AZ and KA
        // payment type maps, so entries they add or overwrite apply to every later render. A
        // handler that throws here fails the class load, and no receipt can be rendered at all.
        Collection<ItineraryReceiptHandler> handlers = HandlersRegistry.get().getAllItineraryReceiptHandlers();
        for (ItineraryReceiptHandler handler : handlers) {
            // The argument order is RU, EN, AZ, KA, not the order in which the maps are built
            // above. Swapping two arguments would put one language's names under another locale.
            handler.fillPaymentTypeMaps(ruPaymentTypeNames, enPaymentTypeNames, azPaymentTypeNames, kaPaymentTypeNames);
        }
    }

    /**
     * Builds one filled Jasper document for a single product of a booking file. The boolean flags
     * choose what the receipt shows: fees, VAT, logo, passport and similar. They are passed
     * through unchanged to the data source and the parameter builders, and the result is tied to
     * the booking file as owner and to the product as navigation key.
     */
    public FilledTemplateDocument renderReport(EntityContainer<BookingFile> bookingFile, Product product,
            EntityContainer<TemplateDocument> template, List<InformationNote> notes, boolean itTariff,
            boolean useCyrillicName, boolean usePayer, boolean useVat, boolean useLogo, boolean useAgencyFees,
            boolean includeAgencyFeesIntoTaxes, boolean useVendorFees, boolean includeVendorFeesIntoTaxes,
            boolean showTaxesSum, boolean useVatDetalization, boolean hidePassport) throws Exception {
        // LinkedHashSet drops duplicate messages but keeps the order in which they were first
        // added.
        Set<Message> messages = new LinkedHashSet<>();
        Map<String, Object> parameters = new HashMap<>();
        List<ItineraryData> itineraryDataList = new ArrayList<>();
        // The compiled report comes from the template content, and the locale used for every
        // localized lookup comes from the same template entity. A receipt's language therefore
        // depends on the template, not on the booking.
        JasperReport jasperReport = JasperUtil.getReport(template.getEntity().getContent());
        Locale locale = getLocale(template.getEntity());
        // The data source is built before the parameters and gets the same itineraryDataList and
        // parameters objects, so anything it adds to them is visible to fillParameters. Calling
        // fillParameters first would leave it working on empty collections.
        JRDataSource dataSource = getDataSource(product, locale, notes, itTariff, useCyrillicName, usePayer, useVat,
                useLogo, showTaxesSum, useVatDetalization, hidePassport, itineraryDataList, parameters);
        fillParameters(product, locale, notes, itTariff, useCyrillicName, usePayer, useVat, useLogo, useAgencyFees,
                includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, showTaxesSum, useVatDetalization,
                hidePassport, itineraryDataList, parameters, bookingFile.getUid(),
                Boolean.TRUE.equals(SystemHelper.getMetadataAsBoolean(template.getEntity().getMetadata(),
                        MetadataKey.KEY_HAS_DOWNLOAD_QR_CODE)));
        // A null result from filling the report makes this method return null rather than a
        // document. Callers must handle null as "nothing rendered".
        byte[] content = JasperUtil.fillReport(jasperReport, parameters, dataSource, null);
        if (content == null) {
            return null;
        }
        // A single timestamp is taken once so the created date reflects when the filled content
        // was finished, not when rendering started.
        Date date = new Date();
        FilledTemplateDocument file = new FilledTemplateDocument();
        // Title and file name both come from the product and the template, so two renders of the
        // same pair share a name and differ only in creation time and content.
        file.setTitle(getReportTitle(product, template.getEntity()));
        file.setContentType(ContentType.JASPERPRINT);
        file.setContent(content);
        file.setName(getFileName(product, template.getEntity()));
        file.setType(getDocumentType());
        file.setCreated(date);
        file.setNavigationKey(product.getUid());
        file.setOwner(bookingFile.toReference());
        // The checksum is taken over the content already stored on the file, so it has to come
        // after setContent. Setting the content later would leave a checksum for different bytes.
        file.setCheckSum(MiscUtil.getCheckSum(file.getContent()));
        file.setTemplate(template.toReference());
        // The message list is cleared and then refilled from the insertion-ordered set, so it
        // keeps the order in which messages were first added, without duplicates. In this method
        // nothing is added to that set, so the list ends up empty.
        file.getMessages().clear();
        file.getMessages().addAll(messages);
        return file;
    }
}
