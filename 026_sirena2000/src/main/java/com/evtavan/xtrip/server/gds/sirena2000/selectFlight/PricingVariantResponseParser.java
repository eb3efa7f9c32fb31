/*
 * Reads the Sirena pricing answer and copies its data onto the flight in the context: baggage
 * allowances go into each segment's fare infos, and paid services become the flight's ancillary
 * fees. Only the first variant is used, and an answer without variants raises
 * SeatsNotConfirmedException. Luggage is matched by flight number plus departure date text, and by
 * the passenger type resolved from each price code. Fees are built for each answer flight with a
 * running segment index. Flights with a non-zero part number continue the current leg, so a
 * matching fee gains amount and segment numbers instead of being created again. At the end every
 * fee's id gets its segment list appended.
 */
package com.evtavan.xtrip.server.gds.sirena2000.selectFlight;

import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingVariantAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class PricingVariantResponseParser extends BaseProcessor {

    /**
     * SimpleDateFormat is not thread-safe, so each call gets a new instance. The pattern must
     * print dates exactly as the answer's departure date text, or the luggage keys built in
     * process will not match.
     */
    private static DateFormat createDtf() {
        return new SimpleDateFormat("dd.MM.yy");
    }

    @Override
    public void process(MessageContext ctx) {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // luggage info per flight (number + departure date) and passenger type
        Map<String, HashMap<DictionaryReference<PassengerType>, LuggageInfo>> luggageInfos = new HashMap<>();
        PricingVariantAnswer answer = (PricingVariantAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        // A null or empty variant list goes to the else branch and throws. Fees are cleared only
        // inside parseAncillaryFees, so in that case the flight is not modified.
        if (answer.getVariants() != null && !answer.getVariants().isEmpty()) {
            for (AbstractPricingAnswer.Variant.Flight vfl : answer.getVariants().get(0).getFlights()) {
                // The key is the flight number followed directly by the departure date text, with
                // no separator. The segment loop below rebuilds the same concatenation from the
                // flight's own segments.
                String key = vfl.getNum() + vfl.getDeptdate();
                for (AbstractPricingAnswer.Variant.Flight.Price price : vfl.getPrices()) {
                    // The map for a key is fetched, or created, and put back for every price, so
                    // the first price seen for a key creates the entry. Within a key only the
                    // first price of a passenger type sets the luggage. Later prices of that type
                    // are ignored, including those from other answer flights that produce the same
                    // key.
                    HashMap<DictionaryReference<PassengerType>, LuggageInfo> luggageInfosForSegment = luggageInfos.get(key);
                    if (luggageInfosForSegment == null) {
                        luggageInfosForSegment = new HashMap<>();
                    }
                    DictionaryReference<PassengerType> pt = SirenaHelper.resolveNativeCode(PassengerType.class, price.getCode());
                    if (luggageInfosForSegment.get(pt) == null) {
                        luggageInfosForSegment.put(pt, AirProductHelper.parseLuggageInfo(price.getBaggage()));
                    }
                    luggageInfos.put(key, luggageInfosForSegment);
                }
            }
            // Runs before luggage is applied. It clears the flight's ancillary fees and rebuilds
            // them from the same first variant.
            parseAncillaryFees(answer, flight);
            flight.getSegmentTariffs().forEach(fst -> fst.getSegments().forEach(fs -> {
                // A segment whose key has no entry keeps its fare infos as they are. So does a
                // fare info whose passenger type has no luggage in the entry.
                String key = fs.getFlightNumber() + createDtf().format(fs.getDateBegin());
                HashMap<DictionaryReference<PassengerType>, LuggageInfo> luggageInfosForSegment = luggageInfos.get(key);
                if (luggageInfosForSegment != null) {
                    fs.getFareInfos().forEach(fi -> {
                        if (luggageInfosForSegment.get(fi.getPassengerType()) != null) {
                            fi.setLuggageInfo(luggageInfosForSegment.get(fi.getPassengerType()));
                        }
                    });
                }
            }));
        } else {
            // A missing or empty variant list is reported as seats not being confirmed.
            throw new SeatsNotConfirmedException();
        }
    }

    private void parseAncillaryFees(PricingVariantAnswer answer, Flight flight) {
        // Clearing first means the list reflects only this answer, and parsing again does not pile
        // up fees.
        flight.getAncillaryFees().clear();

        // segIdx rises once for every answer flight, including flights without services. It
        // therefore always equals the flight's position in the first variant, starting from 0.
        int segIdx = 0;
        // Holds the fees of the leg being built. A flight with part number 0 replaces the list,
        // and later flights with a non-zero part number merge into it. If the first flight that
        // has services has a non-zero part number, it merges into this initially empty list.
        List<AncillaryFee> currentLegAncFees = new ArrayList<>();

        for (AbstractPricingAnswer.Variant.Flight vfl : answer.getVariants().get(0).getFlights()) {
            // A flight without services uses up an index but leaves currentLegAncFees unchanged. A
            // continuation flight after it can therefore still merge into the previous leg.
            if (vfl.getSvcs() == null) {
                segIdx++;
                continue;
            }

            //Дополнительные услуги для нового сектора
            if (vfl.getOSegmentPartNum() == 0) {
                // The list is replaced rather than cleared, so fees already added to the flight
                // from the previous leg are not affected.
                currentLegAncFees = getAncillaryFees(vfl, flight, segIdx);
                segIdx++;
                flight.getAncillaryFees().addAll(currentLegAncFees);
            } else { //если в OSegmentPartNum указано не 0, значит данное транспортное плечо продолжается в следующем сегменте (или несколько сегментов)
                //для него нужно обновить список ancFees
                List<AncillaryFee> newAncFees = getOrUpdateAncillaryFees(vfl, flight, currentLegAncFees, segIdx);
                segIdx++;
                currentLegAncFees.addAll(newAncFees);
                flight.getAncillaryFees().addAll(newAncFees);
            }
        }
        // The segment suffix is added only after every flight has been processed, because merging
        // compares fee ids that do not yet include segment numbers.
        flight.getAncillaryFees().forEach(this::updateGdsId);
    }

    private static final String GDS_ID_SEPARATOR = "|";

    /**
     * Appends the separator and then the fee's segment numbers joined with a dash. The result is
     * the rfisc|rfic|emd|serviceType|docId id followed by the segments the fee covers.
     */
    private void updateGdsId(AncillaryFee ancillaryFee) {
        //Нужно добавить номера сегментов, к которым привязаны ancFees
        ancillaryFee.setGdsId(ancillaryFee.getGdsId() + GDS_ID_SEPARATOR + TextUtil.join("-", ancillaryFee.getSegmentNumbers()));
    }

    /**
     * Works like getAncillaryFees, but first looks in the current leg for a fee with the same id.
     * A match is merged only when the price has a doc id: the fare is added to the fee's amount
     * and segIdx is appended to its segments. For example, a leg fee of 500 with segments [0],
     * matched by a price of 300 at segIdx 1, becomes 800 with [0, 1]. Prices without a doc id, or
     * without a match, go to createAncillaryFee and may produce a new fee.
     */
    private List<AncillaryFee> getOrUpdateAncillaryFees(AbstractPricingAnswer.Variant.Flight vfl, Flight flight,
                                                        List<AncillaryFee> currentLegAncFees, int segIdx) {
        List<AncillaryFee> newAncFees = new ArrayList<>();

        List<Svc> svcs = getUniqueSvcsForAllPassengerTypes(getPassengerType2SvcsMap(vfl));

        for (Svc svc : svcs) {
            // Baggage-group services whose first price has reason "is_bagnorm" or "is_free" are
            // skipped as a whole, and only the first price's reason is checked. Each service must
            // have at least one price.
            if ("BG".equals(svc.getGroup()) &&
                    ("is_bagnorm".equals(svc.getPrices().get(0).getReason()) || "is_free".equals(svc.getPrices().get(0).getReason()))) {
                continue;
            }
            // Only the first price for each price code within one service is used. Several
            // passengers of the same type therefore yield one fee per service.
            Set<String> processedTypes = new HashSet<>();
            for (AbstractPricingAnswer.Variant.Flight.Price price : svc.getPrices()) {
                if (!processedTypes.add(price.getCode())) {
                    continue;
                }
                String svcGdsId = getGdsId(svc, price);
                //Если такой же ancFee уже есть в списке currentLegAncFees, то мы не добавляем новый -
                //в таком случае мы обновим сумму и номера сегментов
                Optional<AncillaryFee> ancillaryFeeOpt = currentLegAncFees.stream().filter(fees -> fees.getGdsId().equals(svcGdsId)).findFirst();
                if (price.getDocId() != null && ancillaryFeeOpt.isPresent()) {
                    AncillaryFee ancillaryFee = ancillaryFeeOpt.get();
                    ancillaryFee.setEquivalentAmount(ancillaryFee.getEquivalentAmount().add(new BigDecimal(price.getFare().getValue())));
                    ancillaryFee.getSegmentNumbers().add(segIdx);
                    continue;
                }
                AncillaryFee ancillaryFee = createAncillaryFee(svc, price, segIdx, flight.getGds());
                if (ancillaryFee != null) {
                    newAncFees.add(ancillaryFee);
                }
            }
        }
        return newAncFees;
    }

    /**
     * Builds the fees for a flight that starts a new leg. It makes one fee per service and
     * distinct price code, tagged with segIdx. Baggage-allowance services are dropped, and so is
     * anything createAncillaryFee rejects.
     */
    private List<AncillaryFee> getAncillaryFees(AbstractPricingAnswer.Variant.Flight vfl, Flight flight, int segIdx) {
        List<AncillaryFee> ancillaryFees = new ArrayList<>();

        List<Svc> svcs = getUniqueSvcsForAllPassengerTypes(getPassengerType2SvcsMap(vfl));

        for (Svc svc : svcs) {
            if ("BG".equals(svc.getGroup()) &&
                    ("is_bagnorm".equals(svc.getPrices().get(0).getReason()) || "is_free".equals(svc.getPrices().get(0).getReason()))) {
                continue;
            }
            Set<String> processedTypes = new HashSet<>();
            for (AbstractPricingAnswer.Variant.Flight.Price price : svc.getPrices()) {
                if (!processedTypes.add(price.getCode())) {
                    continue;
                }
                AncillaryFee ancillaryFee = createAncillaryFee(svc, price, segIdx, flight.getGds());
                if (ancillaryFee != null) {
                    ancillaryFees.add(ancillaryFee);
                }
            }
        }
        return ancillaryFees;
    }

    /**
     * Concatenates the per-type lists in the map's iteration order, which a HashMap does not
     * define. Nothing here removes duplicates. Each service appears once because
     * getPassengerType2SvcsMap puts a service under just one passenger id and keeps one list per
     * type.
     */
    private static List<Svc> getUniqueSvcsForAllPassengerTypes(Map<DictionaryReference<PassengerType>, List<Svc>> passengerType2SvcsMap) {
        List<Svc> uniqueSvcsForAllPassengerTypes = new ArrayList<>();

        for (List<Svc> svcs : passengerType2SvcsMap.values()) {
            uniqueSvcsForAllPassengerTypes.addAll(svcs);
        }

        return uniqueSvcsForAllPassengerTypes;
    }

    /**
     * Puts each service under the passenger id of its first price, groups the services by those
     * ids, then re-keys the groups by passenger type. When several ids share a type, the id that
     * comes later in the HashMap's iteration replaces the earlier group, so one passenger's
     * services stand for the whole type. An id that appears only on non-first prices gets an empty
     * list, and that list can be the one kept for its type. An id with no matching price in the
     * flight is stored under a null key.
     */
    private static Map<DictionaryReference<PassengerType>, List<Svc>> getPassengerType2SvcsMap(AbstractPricingAnswer.Variant.Flight vfl) {
        //PassengerId может не совпадать, когда пассажиры одного типа и имеют одинаковый набор услуг. В таком случае нам нужно указывать,
        //что услуга у данного пассажира только один раз.

        Map<String, List<Svc>> passengerId2Svcs = new HashMap<>();
        List<Svc> svcs = vfl.getSvcs();
        List<String> passIds = vfl.getSvcs().stream()
                .flatMap(svc -> svc.getPrices().stream().map(AbstractPricingAnswer.Variant.Flight.Price::getPassengerId)).distinct().collect(Collectors.toList());

        for (String passId : passIds) {
            List<Svc> svcsForPassId = svcs.stream()
                    .filter(svc -> passId.equals(svc.getPrices().get(0).getPassengerId()))
                    .collect(Collectors.toList());
            passengerId2Svcs.put(passId, svcsForPassId);
        }

        Map<String, DictionaryReference<PassengerType>> passengerId2PassengerTypeMap = getPassengerId2PassengerTypeMap(vfl);
        Map<DictionaryReference<PassengerType>, List<Svc>> passengerType2Svcs = new HashMap<>();

        for (String passId : passengerId2Svcs.keySet()) {
            DictionaryReference<PassengerType> passengerType = passengerId2PassengerTypeMap.get(passId);
            passengerType2Svcs.put(passengerType, passengerId2Svcs.get(passId));
        }

        return passengerType2Svcs;
    }

    /**
     * Maps each price's passenger id to the type resolved from its price code. If an id appears on
     * several prices, the last price decides the type.
     */
    private static Map<String, DictionaryReference<PassengerType>> getPassengerId2PassengerTypeMap(AbstractPricingAnswer.Variant.Flight vfl) {
        Map<String, DictionaryReference<PassengerType>> passengerId2PassengerType = new HashMap<>();
        for (AbstractPricingAnswer.Variant.Flight.Price price : vfl.getPrices()) {
            DictionaryReference<PassengerType> passengerTypeDictionaryReference = SirenaHelper.resolveNativeCode(PassengerType.class, price.getCode());
            passengerId2PassengerType.put(price.getPassengerId(), passengerTypeDictionaryReference);
        }
        return passengerId2PassengerType;
    }

    /**
     * Returns null, and no fee is made, in four cases: the service group maps to no fee type, it
     * maps to preferred seating, the passenger type cannot be resolved, or the type is flagged as
     * without seat. The description lookup runs before the passenger checks, so its error log can
     * appear for a fee that is then dropped.
     */
    private AncillaryFee createAncillaryFee(Svc svc, AbstractPricingAnswer.Variant.Flight.Price price, int segIdx, GdsName gdsName) {
        AncillaryFeeType ancillaryFeeType = GdsDictHelper.parseAncillaryFeeType(svc.getGroup());

        if (ancillaryFeeType == null) {
            return null;
        }

        if (ancillaryFeeType == AncillaryFeeType.PREFERRED_SEATING) {
            return null;
        }

        AncillaryFee ancillaryFee = new AncillaryFee();
        ancillaryFee.setType(ancillaryFeeType);
        ancillaryFee.setGdsDescription(svc.getName());
        DictionaryReference<PassengerType> passTypeDict = SirenaHelper.resolveNativeCode(PassengerType.class, price.getCode());
        ancillaryFee.setPassengerType(passTypeDict);
        ancillaryFee.setEquivalentAmount(new BigDecimal(price.getFare().getValue()));
        ancillaryFee.getSegmentNumbers().add(segIdx);
        ancillaryFee.setGdsId(getGdsId(svc, price));
        // The id must be set before this call, because the baggage description lookup reads the
        // first two parts of the id.
        ancillaryFee.setDescription(getAncillaryFeeDescription(ancillaryFee, gdsName));

        PassengerType passType = DictHelper.resolve(passTypeDict);

        if (passType == null) {
            log.warn(String.format("passType is empty or incorrect for svc %s-%s", svc.getRfic(), svc.getRfisc()));
            return null;
        }
        if (passType.isWithoutSeat()) {
            return null;
        }
        return ancillaryFee;
    }

    /**
     * Joins rfisc, rfic, emd, service type and doc id with "|". A missing doc id becomes an empty
     * string, so a fee without a doc id still ends with the separator. String.join writes "null"
     * for any other null part.
     */
    private String getGdsId(Svc svc, AbstractPricingAnswer.Variant.Flight.Price price) {
        return String.join(GDS_ID_SEPARATOR,
                svc.getRfisc(),
                svc.getRfic(),
                svc.getEmd(),
                svc.getServiceType(),
                price.getDocId() != null ? price.getDocId() : ""
        );
    }

    /**
     * Baggage fees look up their description with a key built from the first two id parts, the
     * rfisc and the rfic. For example, an id starting "R|F|" gives the key "F/R". Other types look
     * up by the service name. A description that is not found is logged, and null is passed to
     * DictHelper.toReference.
     */
    private DictionaryReference<AncillaryFeeDescription> getAncillaryFeeDescription(AncillaryFee ancillaryFee, GdsName gdsName) {
        AncillaryFeeType ancillaryFeeType = ancillaryFee.getType();
        // The separator is escaped because split takes a regular expression, in which a bare "|"
        // means alternation. Split also drops trailing empty parts, so an empty doc id does not
        // count toward the length check.
        String[] gdsId = ancillaryFee.getGdsId() == null ? new String[0] : ancillaryFee.getGdsId().split("\\" + GDS_ID_SEPARATOR);
        String ancillaryFeeKey = ancillaryFee.getGdsDescription();

        if (AncillaryFeeType.BAGGAGE.equals(ancillaryFeeType) && gdsId.length > 1) {
            ancillaryFeeKey = buildAncillaryFeeKey(gdsId[0]/*rfiscCode*/, gdsId[1]);
        }

        AncillaryFeeDescription ancillaryFeeDescription = GdsDictHelper.findAncillaryFeeDescriptionByServiceCode(ancillaryFeeType, ancillaryFeeKey, gdsName);

        if (ancillaryFeeDescription == null) {
            log.error(String.format("AncillaryFeeDescription is null for code = %s, type = %s", ancillaryFee.getGdsId(), EnumUtil.nameOf(ancillaryFeeType)));
        }

        return DictHelper.toReference(ancillaryFeeDescription);
    }

    /**
     * Puts serviceType first and rfiscCode second, joined with "/". The caller in this class
     * passes the rfic as serviceType.
     */
    public static String buildAncillaryFeeKey(String rfiscCode, String serviceType) {
        return String.join("/", serviceType, rfiscCode);
    }
}
