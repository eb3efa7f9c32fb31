package com.evtavan.xtrip.server.model.templates.jr;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverter;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverterRegistry;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.air.OBFee;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.ItineraryReceiptHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ItineraryReceiptRender {

    /**
     * Plain holder for the text blocks of one itinerary row; all fields start as null.
     */
    public static class ItineraryData {
        private String departureData = null;
        private String arrivalData = null;
        private String segmentData = null;
        private String segmentDataTitle = null;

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

    /**
     * Sums tax equivalent amounts and the values of OB fees that have an amount. An empty product
     * returns zero, never null.
     */
    private BigDecimal getTaxAndFee(Product product) {
        BigDecimal result = BigDecimal.ZERO;
        if (!product.getTaxes().isEmpty()) {
            for (Tax tax : product.getTaxes()) {
                result = MiscUtil.sum(result, tax.getEquivalentAmount());
            }
        }
        if (!product.getObFees().isEmpty()) {
            for (OBFee fee : product.getObFees()) {
                if (fee.getAmount() != null)
                    result = MiscUtil.sum(result, fee.getAmount().getValue());
            }
        }
        return result;
    }

    /**
     * Sums only product-type fops whose payment type is not TICKET. Returns null, not zero, when
     * no fop matches, so callers must handle a missing total.
     */
    private BigDecimal getExchangeTotal(Product product) {
        List<ProductFop> fops = AirProductHelper.getClientContractRelation(product).getFops();
        BigDecimal result = null;
        // A matching fop with a null amount would throw here.
        for (ProductFop fop : fops)
            if (!PaymentType.TICKET.equals(fop.getType()) && FopType.PRODUCT.equals(AirProductHelper.getFopType(fop)))
                result = MiscUtil.sum(result, fop.getAmount().getValue());
        return result;
    }

    private String getCityNameTui(GeoLocation firstLocation, Locale locale) {
        StringBuilder result = new StringBuilder();
        if (firstLocation == null)
            return null;

        // Prefers the parent location's name (a city rather than an airport, for example), falling
        // back to the location itself when no parent resolves.
        GeoLocation location = DictionaryCache.get().resolveReference(firstLocation.getParent());
        if (location == null)
            location = firstLocation;

        if (location.getTranslations().isEmpty())
            return null;

        Map<Locale, String> translations = location.getTranslations();
        // Uses the requested locale's translation if present, otherwise the first translation the
        // map yields.
        result.append(translations.get(locale) != null
                ? translations.get(locale)
                : translations.values().stream().findFirst().orElse(""));
        if (!firstLocation.getCodeVariants().isEmpty()) {
            Map<String, String> codeVariants = firstLocation.getCodeVariants();
            result
                    .append(", ")
                    .append(codeVariants.get(CodeSystem.IATA.name()) != null ? codeVariants.get(CodeSystem.IATA.name()) :
                            codeVariants.get(CodeSystem.CRT.name()) != null ? codeVariants.get(CodeSystem.CRT.name()) :
                                    codeVariants.values().stream().findFirst().orElse(""));
        }

        // Returns null rather than an empty string, so callers can test for a missing name.
        return TextUtil.nonBlank(result.toString())
                ? result.toString()
                : null;
    }

    private String buildPhoneString(List<Communication> communications, List<CommunicationType> communicationTypes, Locale locale) {
        // Communication types are tried in list order; the first non-blank phone of the earliest
        // type wins, so the order of communicationTypes sets priority.
        for (CommunicationType communicationType : communicationTypes)
            for (Communication communication : ProfileHelper.filterCommunications(communications, Collections.singleton(communicationType))) {
                String phoneString = ProfileHelper.buildFullPhoneNumber(communication);
                if (!TextUtil.isBlank(phoneString)) {
                    return phoneString.trim();
                }
            }

        return null;
    }

    private String getMoneyStr(BigDecimal price, Locale locale, String currency) {
        Number2WordsConverter number2WordsConverter =
                Environment.getPublished(Number2WordsConverterRegistry.class)
                        .findConverter(locale, currency);
        if (number2WordsConverter != null) {
            try {
                // The three false flags are passed straight to the converter. Any conversion
                // failure yields null, the same as when no converter exists for the locale and
                // currency.
                return TextUtil
                        .capitalize(number2WordsConverter
                                .toCurrencyWords(price, currency, false, false, false))
                        .replace("рубля", "рублей");
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    // carrier number of the product two steps back in the previous-product chain
    private String getPreviousCN(Product product) {
        // Null is returned when the chain is shorter than two links.
        if (product.getPreviousProduct() == null)
            return null;

        Product previousProduct = product.getPreviousProduct();
        if (previousProduct.getPreviousProduct() == null)
            return null;

        return previousProduct.getPreviousProduct().getCarrierNumber();
    }

    // system number of the product two steps back in the previous-product chain
    private String getPreviousSN(Product product) {
        if (product.getPreviousProduct() == null)
            return null;

        Product previousProduct = product.getPreviousProduct();
        if (previousProduct.getPreviousProduct() == null)
            return null;

        return previousProduct.getPreviousProduct().getSystemNumber();
    }

    private String getItineraryDataString(String cityName, String airportString, String terminalString, Date date, Locale locale) {

        // The pattern gives, for example, "05 MAR. - 14:30" after upper-casing. The abbreviated
        // month depends on the locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM. - HH:mm", locale);

        StringBuilder builder = new StringBuilder();

        // Each present part ends with a newline before the next part. The date line has no
        // trailing newline; empty inputs give an empty string.
        builder.append(TextUtil.nonBlank(cityName) ? cityName.toUpperCase() : "");
        if (builder.length() > 0)
            builder.append("\n");

        if (TextUtil.nonBlank(airportString)) {
            builder.append("(аэропорт ").append(airportString);
            if (TextUtil.nonBlank(terminalString)) {
                builder.append(" ").append(terminalString).append(")");
            } else
                builder.append(")");
        } else if (TextUtil.nonBlank(terminalString)) {
            builder.append("(").append(terminalString).append(")");
        }

        if (builder.length() > 0)
            builder.append("\n");

        if (date != null)
            builder.append(dateFormat.format(date).toUpperCase());

        return builder.toString();
    }

    /**
     * Экстракт параметров сегмента для строки "Ок/... " в строке предтаблицы
     *
     * @param segment сегмент
     * @param locale  локаль
     * @return строку параметров сегмента
     */
    private String getSegmentDataString(Segment segment, Locale locale) {
        StringBuilder builder = new StringBuilder();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", locale);

        // The six lines here must stay in the same order as the six titles in getSegmentDataTitle.
        // A missing value prints "-" so rows stay aligned.
        builder.append("OK");
        builder.append("\n");
        builder.append(TextUtil.nonBlank(segment.getFareBasis()) ? segment.getFareBasis() : "-");
        builder.append("\n");
        builder.append(segment.getNotValidBefore() != null ? dateFormat.format(segment.getNotValidBefore()) : "-");
        builder.append("\n");
        builder.append(segment.getNotValidAfter() != null ? dateFormat.format(segment.getNotValidAfter()) : "-");
        builder.append("\n");
        String luggageInfo = ItineraryReceiptHelper.luggageInfoToString(segment, locale);
        builder.append(TextUtil.nonBlank(luggageInfo) ? luggageInfo : "-");
        builder.append("\n");
        builder.append(segment.getMealServiceIndicator() != null ? segment.getMealServiceIndicator().getCaption() : "-");

        return builder.toString();
    }

    /**
     * Получение дочернего ключа с учетом количества конъюнктов
     *
     * @param product билет
     * @return дочерний ключ с конъюнктами
     */
    private String getSystemNumberConj(Product product) {
        String sysNumber = product.getSystemNumber();
        int conjCount = product.getConjCount();

        // A conjCount of zero or less returns the system number unchanged.
        while (conjCount > 0) {
            StringBuilder adding = new StringBuilder();
            adding.append("/");
            // Adds 1 to the numeric value of the current last two characters, so each step builds
            // on the suffix just appended. Example: "1234567890", conjCount 2 gives
            // "1234567890/91/92". Throws if the last two characters are not digits or the number
            // is shorter than two characters.
            String digs = String.valueOf(Integer.parseInt(sysNumber.substring(sysNumber.length() - 2)) + 1);
            while (digs.length() < 2) {
                digs = "0".concat(digs);
            }
            // Keeps only the last two digits, so a suffix of 99 wraps: "...99" becomes "...99/00".
            adding.append(digs.substring(digs.length() - 2));

            sysNumber = sysNumber.concat(adding.toString());
            conjCount--;
        }
        return sysNumber;
    }

    /**
     * One title per line, matching the order of the values built in getSegmentDataString.
     */
    private String getSegmentDataTitle() {
        return "Статус\n" +
                "Базовый тариф\n" +
                "НДД\n" +
                "НДП\n" +
                "Норма багажа\n" +
                "Питание";
    }
}
