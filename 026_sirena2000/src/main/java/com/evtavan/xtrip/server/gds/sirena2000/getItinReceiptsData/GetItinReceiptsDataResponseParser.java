/*
 * Copies itinerary-receipt data from a Sirena answer onto the matching air products of a
 * reservation. process walks the ticket forms and uses findProduct to pick a product for each. It
 * then calls updateProduct, or updateMcoProduct for MCO products, to write validator, cashier,
 * endorsement, fare calculation, segment and locator data. Each form adds a context message: a
 * warning when no product matches, otherwise an informational one.
 */
package com.evtavan.xtrip.server.gds.sirena2000.getItinReceiptsData;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetItinReceiptsDataAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetItinReceiptsDataAnswer.Receipts.TicketForm;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Optional;

public class GetItinReceiptsDataResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetItinReceiptsDataAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // docNum counts every form from 1, matched or not, so the warning names the form's
        // position in the answer. An unmatched form is skipped and the remaining forms are still
        // processed.
        int docNum = 0;
        for (TicketForm ticketForm : answer.getReceipts().getTicketForms()) {
            docNum++;
            Product prod = findProduct(reservation, ticketForm);
            if (prod == null) {
                ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "при получении данных по МК не найден билет для квитанции {0}", docNum));
                continue;
            }
            // MCO products get the reduced update, which leaves segment luggage, validity dates,
            // status and the EMD identifier unchanged.
            if (ProductCategory.MCO.equals(prod.getProductCategory())) {
                updateMcoProduct(prod, ticketForm);
            } else {
                updateProduct(prod, ticketForm);
            }
            ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE, "получены данные по МК для пассажира {0} и билета {1}", prod.getTraveller().getName(), prod.getSystemNumber()));
        }
    }

    /**
     * Returns the first air Product, in reservation order, that matches the form, or null;
     * products of any other type are skipped.
     */
    private Product findProduct(Reservation reservation, TicketForm ticketForm) {
        String passengerId = ticketForm.getPassId();
        for (BaseProduct baseProduct : reservation.getProducts()) {
            if (!(baseProduct instanceof Product)) continue;
            Product prod = (Product) baseProduct;
            String emdNum = ticketForm.getEmdNum();
            boolean productFound;
            // With no EMD number, a product matches by passenger id against its GDS id when the
            // form carries one, otherwise by passport. In both cases at least one itinerary entry
            // must also map to one of its segments.
            if (TextUtil.isBlank(emdNum)) {
                productFound = ((passengerId != null)
                        ? passengerId.equals(prod.getGdsId())
                        : matchPassportData(prod, ticketForm)) && matchSegments(prod, ticketForm);
            } else {
                // With an EMD number, the passport must match, and the number, stripped of all
                // whitespace and its first three characters, must equal the system number; for
                // example "123 4567890123" becomes "4567890123".
                productFound = matchPassportData(prod, ticketForm) &&
                        emdNum.replaceAll("\\s+", "").substring(3).equals(prod.getSystemNumber());
            }
            if (productFound) {
                return prod;
            }
        }
        return null;
    }

    /**
     * Keeps only the digits of the traveller's passport number and checks that the form's trimmed
     * document text contains them, so "45 06 123456" needs "4506123456" in that text. A missing
     * passport or blank number never matches.
     */
    private boolean matchPassportData(Product prod, TicketForm ticketForm) {
        Passport pspt = prod.getTraveller().getPassport();
        if (pspt == null || TextUtil.isBlank(pspt.getNumber())) return false;
        String psptNumber = normalizePassportNumber(pspt.getNumber());
        String psptData = ticketForm.getDocOfPassenger().trim();
        return !TextUtil.isBlank(psptData) && psptData.contains(psptNumber);
    }

    private String normalizePassportNumber(String number) {
        StringBuilder result = new StringBuilder();
        for (char c : number.toCharArray()) {
            if (Character.isDigit(c)) {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * True as soon as any itinerary entry finds a segment through findSegment.
     */
    private boolean matchSegments(Product prod, TicketForm ticketForm) {
        for (TicketForm.Itinerary.Itin itin : ticketForm.getItinerary().getItins()) {
            if (findSegment(prod, itin) != null) return true;
        }
        return false;
    }

    /**
     * Reads the validator number and cashier code from the place-of-issue lines. In a line, the
     * first non-blank token is looked up as a validator number within the product's sales point.
     * Once a validator is found, the next non-blank token becomes the cashier code. Lines with
     * fewer than two parts are skipped, and scanning stops once both values are set.
     */
    void updateValidator(Product prod, TicketForm ticketForm) {
        EntityStorage es = EntityStorage.get();

        if (ticketForm.getPlaceOfIssue() == null || ticketForm.getPlaceOfIssue().getVlds().isEmpty()) {
            return;
        }
        boolean validatorRead = false;
        boolean agentRead = false;
        for (String vld : ticketForm.getPlaceOfIssue().getVlds()) {
            if (agentRead && validatorRead) {
                return;
            }
            // Splitting on single whitespace characters leaves empty tokens where spaces repeat,
            // and the blank check below skips them.
            String[] parts = vld.split("\\s");
            if (parts.length < 2) continue;
            for (String str : parts) {
                if (!TextUtil.isBlank(str)) {
                    if (!validatorRead) {
                        SearchQuery q = new SearchQuery();
                        q.getCriteria().getCriterions().add(SearchCriterion.eq(ValidatorIndex.Property.number.name(), str));
                        q.getCriteria().getCriterions().add(SearchCriterion.eq(ValidatorIndex.Property.salesPoint.name(), prod.getSalesPoint()));
                        List<ValidatorIndex> validators = es.search(ValidatorIndex.class, q).getData();
                        // When no validator has this number, the current line is abandoned and the
                        // next line is tried from its first token.
                        if (validators.size() == 0) {
                            break;
                        } else {
                            ValidatorIndex validatorIndex;
                            // A single hit is used as is. Several hits are narrowed by the
                            // product's pcc, ignoring case, and if none has that pcc an admin
                            // Xeption is thrown out of process.
                            if (validators.size() == 1) {
                                validatorIndex = validators.get(0);
                            } else {
                                Optional<ValidatorIndex> opt = validators.stream().filter(v -> prod.getPcc().equalsIgnoreCase(v.getPcc())).findAny();
                                if (!opt.isPresent()) {
                                    throw Xeption.forAdmin("В точке продаж {0} не найден валидатор с номером {1} и pcc {2}", prod.getSalesPoint(), str, prod.getPcc());
                                } else {
                                    validatorIndex = opt.get();
                                }
                            }
                            prod.setValidatorCode(str);
                            prod.setValidatorRef(new NestedEntityReference(prod.getSalesPoint(),
                                    validatorIndex.getNavigationKey(),
                                    Validator.class,
                                    validatorIndex.toString()));
                            validatorRead = true;
                        }
                    } else if (!agentRead) {
                        prod.setCashierCode(str);
                        agentRead = true;
                    }
                }
            }
        }
    }

    /**
     * Updates a ticket product in this order: validator data, endorsement and fare calculation,
     * then each matched segment's luggage, validity window and status, then locator, tour code, QR
     * link and EMD identifier.
     */
    private void updateProduct(Product prod, TicketForm ticketForm) {
        updateValidator(prod, ticketForm);
        prod.setEndorsement(ticketForm.getEndorsementsRestrictions());
        prod.setFareCalculationData(ticketForm.getFareCalculation());
        for (TicketForm.Itinerary.Itin itin : ticketForm.getItinerary().getItins()) {
            Segment seg = findSegment(prod, itin);
            if (seg == null) continue;
            seg.setLuggageInfo(AirProductHelper.parseLuggageInfo(itin.getLuggNorm()));
            // The validity bounds carry day and month only. The year comes from the segment's
            // start date for notValidBefore and from its end date for notValidAfter.
            seg.setNotValidBefore(parseDate(itin.getMinvis(), seg.getStartDate()));
            seg.setNotValidAfter(parseDate(itin.getMaxvis(), seg.getEndDate()));
            seg.setStatus(itin.getStatus());
        }
        String airlineLocator = ticketForm.getOtherRegnum();
        if (!TextUtil.isBlank(airlineLocator)) {
            // The airline locator goes on every segment of every tariff, not only on segments
            // matched to itinerary entries; a blank locator leaves existing values in place.
            for (SegmentTariff st : prod.getSegmentTariffs()) {
                for (Segment seg : st.getSegments()) {
                    seg.setAirlineLocator(airlineLocator);
                }
            }
        }

        String tourCode = ticketForm.getTourCode();
        if (!TextUtil.isBlank(tourCode)) {
            prod.setTourCode(tourCode);
        }
        prod.setSirenaQrLink(ticketForm.getQrLink());

        // The identifier is regNumber, "/", cba and a space, followed by the other regnum, when
        // airline data is present; otherwise it is just the other regnum.
        StringBuilder emdIdentifier = new StringBuilder();
        if (ticketForm.getAirlineData() != null) {
            emdIdentifier
                    .append(ticketForm.getAirlineData().getRegNumber())
                    .append("/")
                    .append(ticketForm.getAirlineData().getCba())
                    .append(" ");
        }
        emdIdentifier.append(ticketForm.getOtherRegnum());
        prod.setSirenaEmdIdentifier(emdIdentifier.toString());
    }

    /**
     * Validator, endorsement, fare calculation, locator, tour code and QR link are updated here
     * the same way as for a ticket.
     */
    private void updateMcoProduct(Product prod, TicketForm ticketForm) {
        updateValidator(prod, ticketForm);
        prod.setEndorsement(ticketForm.getEndorsementsRestrictions());
        prod.setFareCalculationData(ticketForm.getFareCalculation());

        String airlineLocator = ticketForm.getOtherRegnum();
        if (!TextUtil.isBlank(airlineLocator)) {
            for (SegmentTariff st : prod.getSegmentTariffs()) {
                for (Segment seg : st.getSegments()) {
                    seg.setAirlineLocator(airlineLocator);
                }
            }
        }

        String tourCode = ticketForm.getTourCode();
        if (!TextUtil.isBlank(tourCode)) {
            prod.setTourCode(tourCode);
        }
        prod.setSirenaQrLink(ticketForm.getQrLink());
    }

    /**
     * Parses text in ddMM form with the year of base appended, zero-padded to four digits, so
     * "0503" with a base in year Y reads as 5 March of Y. Blank text or a null base gives null.
     * Unparseable text is logged as a warning and also gives null.
     */
    private Date parseDate(String str, Date base) {
        if (TextUtil.isBlank(str) || base == null) return null;
        try {
            Calendar cldr = Calendar.getInstance();
            cldr.setTime(base);
            return new SimpleDateFormat("ddMMyyyy").parse(str + new DecimalFormat("0000").format(cldr.get(Calendar.YEAR)));
        } catch (ParseException pe) {
            log.warn("failed parsing date " + str, pe);
            return null;
        }
    }

    /**
     * Resolves the form's airline native code to a dictionary airline. It returns the first
     * segment, across all tariffs, with that airline and exactly the trimmed flight number. A
     * blank airline or flight gives null.
     */
    private Segment findSegment(Product prod, TicketForm.Itinerary.Itin itin) {
        String airlineCode = itin.getAwk();
        String flightNum = itin.getFlight();
        if (TextUtil.isBlank(airlineCode) || TextUtil.isBlank(flightNum)) return null;
        airlineCode = airlineCode.trim();
        flightNum = flightNum.trim();
        DictionaryReference<Airline> airline = SirenaHelper.resolveNativeCode(Airline.class, airlineCode);
        for (SegmentTariff st : prod.getSegmentTariffs()) {
            for (Segment seg : st.getSegments()) {
                if (MiscUtil.equals(airline, seg.getAirline())) {
                    if (flightNum.equals(seg.getFlightNo())) {
                        return seg;
                    }
                }
            }
        }
        return null;
    }

}
