/*
 * Turns a Sabre itinerary and the client and agency organizations into the inputs that
 * quality-check rules are evaluated against. getCategories picks the rule filtering categories for
 * a RedApp action. initProperties fills a caller-supplied QualityCheckPropertySet with carriers,
 * remarks, special fares, locations, profile types, booking classes and document, transatlantic
 * and baggage flags. It then calls initOsiProperties once for the client and once for the agency.
 * Those calls collect configured OSI lines that the itinerary does not yet carry, and they read
 * the marketing carriers, so they must run after those carriers are added.
 */
package com.evtavan.xtrip.server.web.redapp.qualityCheck;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ProfileType;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.common.model.redapp.sws.ProfileIndexType;
import com.evtavan.xtrip.common.model.redapp.sws.SpecialService;
import com.evtavan.xtrip.common.model.rules.standard.TransatlaticRouteHelper;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckFilteringCategories;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckPropertySet;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.web.rest.redapp.RedAppUtils;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappAction;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class RedAppQualityCheckUtils {

    /**
     * END_OF_PNR and TICKETING each yield a warning and a mandatory category. Any other action
     * yields an empty set, which ParseQualityCheckParamsProcessor rejects as an unknown action.
     */
    public static Set<QualityCheckFilteringCategories> getCategories(RedappAction action) {
        Set<QualityCheckFilteringCategories> result = new HashSet<>();
        switch (action) {
            case END_OF_PNR:
                result.add(QualityCheckFilteringCategories.END_PNR_CATEGORY_WARNING);
                result.add(QualityCheckFilteringCategories.END_PNR_CATEGORY_MANDATORY);
                break;
            case TICKETING:
                result.add(QualityCheckFilteringCategories.TICKETING_CATEGORY_WARNING);
                result.add(QualityCheckFilteringCategories.TICKETING_CATEGORY_MANDATORY);
                break;
            default:
        }
        return result;
    }

    /**
     * Every collection in set is added to, not replaced, so entries already in a reused set stay
     * alongside the new ones.
     */
    public static void initProperties(QualityCheckPropertySet set, Itinerary itinerary, EntityContainer<Organization> client, EntityContainer<Organization> agency) {
        set.getValidatingCarriers().addAll(RedAppUtils.getValidatingCarriers(itinerary));
        set.getOperatingCarriers().addAll(RedAppUtils.getOperatingCarriers(itinerary));
        set.getMarketingCarriers().addAll(RedAppUtils.getMarketingCarriers(itinerary));
        set.getOsiCarriers().addAll(itinerary.getOsis().stream().map(SpecialService::getAirlineCode).collect(Collectors.toSet()));
        set.getRemarks().addAll(RedAppUtils.getBypassAckRemarks(itinerary));
        // Each price quote that has a special fare contributes one pair of its isPrywatny flag and
        // account codes; quotes without a special fare are skipped.
        set.getSpecialFares().addAll(itinerary.getPriceQuotes().stream().filter(pq->pq.getSpecialFare()!=null)
                .map(pq->new MiscUtil.Pair(pq.getSpecialFare().isPrywatny(), pq.getSpecialFare().getAccountCodes())).collect(Collectors.toSet()));
        RedAppUtils.initLocations(set, itinerary);
        // Must follow the marketing-carrier line above, because the OSI filter checks
        // set.getMarketingCarriers() and its size.
        initOsiProperties(set, itinerary, client);
        initOsiProperties(set, itinerary, agency);
        // The flag is true only when neither organization added an OSI line that the itinerary
        // lacks, that is when getOsis is empty after both calls.
        set.setOsi(set.getOsis().isEmpty());
        // Each profile type is added at most once, and only when at least one passenger, agency or
        // corporate index of the matching type is present.
        if (itinerary.getPassengers().stream()
                .anyMatch(p -> p.getSabreProfileIndex() != null && p.getSabreProfileIndex().getType() == ProfileIndexType.TRAVELER)) {
            set.getProfileTypes().add(ProfileType.TRAVELER);
        }
        if (itinerary.getAgencies().stream().anyMatch(a -> a.getType() == ProfileIndexType.TAGENCY)) {
            set.getProfileTypes().add(ProfileType.TAGENCY);
        }
        if (itinerary.getCorporants().stream().anyMatch(a -> a.getType() == ProfileIndexType.CORPID)) {
            set.getProfileTypes().add(ProfileType.CORPID);
        }
        set.getBookingClasses().addAll(RedAppUtils.getBookingClasses(itinerary));

        // SsrDocsDb is true when any DOCS SSR exists. SsrDocs is set only in that case, to whether
        // some DOCS SSR has a doc type other than "DB"; otherwise it keeps its previous value.
        set.setSsrDocsDb(itinerary.getSsrs().stream().anyMatch(s -> "DOCS".equals(s.getCode())));
        if (set.hasSsrDocsDb())
            set.setSsrDocs(itinerary.getSsrs().stream()
                .anyMatch(s -> "DOCS".equals(s.getCode()) && !"DB".equals(s.getDocType())));
        set.setTransatlantic(itinerary.getAirSegments().stream().anyMatch(s ->
                TransatlaticRouteHelper.isTransatlanticSegment(s.getDepartureLocation(), s.getArrivalLocation(), DateUtils.toJavaDate(s.getDepartureDateTime()),
                        DateUtils.toJavaDate(s.getArrivalDateTime()), s.getFlightDurationInMinutes())));
        // True only when every air segment has baggage data whose allowance is not "NIL". An
        // itinerary with no air segments gives true, because noneMatch on an empty stream is true.
        set.setHasLuggage(itinerary.getAirSegments().stream()
                .noneMatch(as->as.getBaggage()==null || "NIL".equals(as.getBaggage().getAllowance()))
        );
    }

    /**
     * A null organization adds nothing. A configured line (entry1 carrier, entry2 text) is kept
     * when its carrier is "YY" or one of the itinerary's marketing carriers, and no itinerary OSI
     * with equal text covers it. An itinerary OSI covers it when that OSI has the same airline, or
     * is itself YY, or the configured line is YY and there is exactly one marketing carrier.
     * Example: configured YY "VIP" with itinerary OSI LH "VIP" is covered when the marketing
     * carriers are {LH}, but is added when they are {LH, LO}.
     */
    private static void initOsiProperties(QualityCheckPropertySet set, Itinerary itinerary, EntityContainer<Organization> org) {
        Set<SabreProfileCommand2Osi> osis = new HashSet<>();
        if (org != null) {
            osis.addAll(org.getEntity().getSabreAdditionalCommand2Lines().stream()
                    .filter(o -> "YY".equals(o.getEntry1()) || set.getMarketingCarriers().contains(o.getEntry1()))
                    .filter(o -> itinerary.getOsis().stream().noneMatch(os ->
                            (os.getAirlineCode().equals(o.getEntry1()) || "YY".equals(os.getAirlineCode()) || ("YY".equals(o.getEntry1()) && set.getMarketingCarriers().size() == 1))
                                    && os.getFreeText().equals(o.getEntry2())
                    ))
                    .collect(Collectors.toSet()));
        }
        set.getOsis().addAll(osis);
    }

}
