/*
 * Builds the AirPriceRQParameters sets that price the flight's seats. Seat preferences are grouped
 * by the pricing qualifiers their passenger type yields. Each group is sorted by Sabre passenger
 * code and cut into chunks of at most four. One parameter set is built per chunk, from flight-wide
 * data plus the group's qualifiers. When several sets result, all are flagged incomplete, and the
 * list is stored under AIR_PRICE_RQ_PARAMETERS_SET. The retain and air-extras flags are read in
 * configure, which has to run before process.
 */
package com.evtavan.xtrip.server.gds.sabre.selectFlight;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SeatsPreferencesAirPriceRQParametersProcessor extends BaseProcessor {
    /**
     * Set from the "retain" configuration parameter and copied into every parameter set.
     */
    private boolean retain;
    /**
     * Set from the "air-extras" configuration parameter and copied into every parameter set.
     */
    private boolean airExtras;

    @Override
    public void configure(Map<String, String> parameters) {
        retain = MiscUtil.isTrue(parameters.get("retain"));
        airExtras=MiscUtil.isTrue(parameters.get("air-extras"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        final Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        final SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // Computed once and shared by every group key.
        Boolean isSuOnBsp = SabreHelper.isSuOnBsp(flight, salesContext);
        EntityReference<SpecialTariff> specialTariffRef = flight.getSpecialTariff();
        final GDSParameters gdsParameters = (GDSParameters) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        // Multimaps.index keeps keys in order of first appearance, and grouping depends on
        // UniqueQualifiers equality. For example, adult and child seats with identical qualifiers
        // share one group, while a differing endorsement splits them into two.
        Multimap<AirPriceHelper.UniqueQualifiers, SeatPreferences> spByUniqueQualifiers =
                Multimaps.index(flight.getSeats(), new Function<SeatPreferences, AirPriceHelper.UniqueQualifiers>() {
                    @Override
                    public AirPriceHelper.UniqueQualifiers apply(SeatPreferences sp) {
                        // Function.apply cannot throw checked exceptions, so any failure is
                        // wrapped in RuntimeException and aborts the whole indexing.
                        try {
                            AirPriceHelper.UniqueQualifiers result = new AirPriceHelper.UniqueQualifiers();
                            result.commission = AirPriceHelper.buildCommissionQualifier(SabreHelper.getTotalVendorCommissionForSabre(flight,
                                    sp.getPassengerType()), flight.getGdsCurrencyCode());
                            result.endorsement = SabreServerHelper.buildEndorsement(gdsParameters, flight,
                                    sp.getPassengerType(), salesContext, null, null);
                            result.suOnBsp = isSuOnBsp;
                            result.brandIds = AirPriceHelper.getBrandIds(flight, sp.getPassengerType());
                            // Fare bases are taken for the adult passenger type whatever this
                            // seat's type is, and only under smart price pricing.
                            if (flight.isSabreSmartPricePricing())
                                result.smartPriceFareBasises = AirPriceHelper.getSmartPriceFareBasises(flight, DictHelper.getAdultPassengerType());
                            result.publicFare = AirPriceHelper.getPublicFare(flight, sp.getPassengerType());
                            result.refundableAny = AirPriceHelper.getRefundableAny(flight, sp.getPassengerType());
                            // A missing or null map entry counts as not private.
                            result.privateFare = Boolean.TRUE.equals(flight.getPrivateFare().get(sp.getPassengerType()));
                            result.vatInfo = SabreServerHelper.buildEndorsementVatInfo(flight,sp.getPassengerType());
                            return result;
                        } catch (Exception ex) {
                            throw new RuntimeException(ex);
                        }
                    }
                });
        // Orders seats by their native Sabre passenger code, so passenger types appear in a stable
        // order inside each request.
        Comparator<SeatPreferences> spComparator = new Comparator<SeatPreferences>() {
            @Override
            public int compare(SeatPreferences sp1, SeatPreferences sp2) {
                String pt1 = SabreHelper.getNativeCode(sp1.getPassengerType());
                String pt2 = SabreHelper.getNativeCode(sp2.getPassengerType());
                return MiscUtil.compare(pt1, pt2);
            }
        };
        List<AirPriceRQParameters> result = new ArrayList<>();
        for (Map.Entry<AirPriceHelper.UniqueQualifiers, Collection<SeatPreferences>> entry : spByUniqueQualifiers.asMap().entrySet()) {
            AirPriceHelper.UniqueQualifiers uq = entry.getKey();
            List<SeatPreferences> spsList = new ArrayList<>(entry.getValue());
            Collections.sort(spsList, spComparator);
            // Chunks hold at most four seat preferences; six in one group give requests of four
            // and two. An empty seat list gives no groups and an empty result list.
            for (List<SeatPreferences> atomicSps : Lists.partition(spsList, 4)) {
                AirPriceRQParameters parameters = new AirPriceRQParameters();
                parameters.setGdsAccount(flight.getGdsAccount());
                if (!StringUtils.isBlank(flight.getAccountCode()))
                    parameters.getAccountCodes().add(flight.getAccountCode());
                parameters.setCorporateId(flight.getCorporateId());
                if (gdsParameters.getValidatingCarrier() != null)
                    parameters.setCarrier(gdsParameters.getValidatingCarrier());
                else
                    parameters.setCarrier(flight.getCarrier());
                parameters.setGdsCurrencyCode(flight.getGdsCurrencyCode());
                // The commission comes from the chunk's first passenger type; the group key
                // already includes a commission qualifier derived from that value.
                parameters.setCommission(SabreHelper.getTotalVendorCommissionForSabre(flight, atomicSps.get(0).getPassengerType()));
                for (SeatPreferences atomicSp : atomicSps) {
                    parameters.getPassengerTypes().add(new MiscUtil.Pair<>(SabreHelper.getNativeCode(atomicSp.getPassengerType()), atomicSp.getCount()));
                }
                parameters.setRetain(retain);
                parameters.setTourCode(flight.getTourCode());
                parameters.setTripartiteContractDetails(flight.getTripartiteContractDetails());
                // The special tariff is resolved through EntityStorage for each chunk. Without
                // one, tax exemption and resident country stay unset.
                if (specialTariffRef != null) {
                    SpecialTariff specialTariff = EntityStorage.get().resolve(specialTariffRef).getEntity();
                    parameters.setExemptAllTaxes(specialTariff.isExcludeTaxes());
                    parameters.setResidentCountry(specialTariff.getResidentCountry());
                }
                parameters.setEndorsement(uq.endorsement);
                // Every set lists the GDS ids of all segments, so each chunk prices the whole
                // itinerary.
                for(FlightSegment fs : FlightHelper.getSegments(flight))
                    parameters.getSegmentNumbers().add(fs.getGdsId());
                parameters.setAirExtras(airExtras);
                if (uq.brandIds != null)
                    parameters.getBrandIds().addAll(uq.brandIds);
                if (uq.smartPriceFareBasises != null)
                    parameters.getSmartPriceFareBasises().addAll(uq.smartPriceFareBasises);
                parameters.setPublicFare(uq.publicFare);
                parameters.setRefundableAny(uq.refundableAny);
                // TCH validation is chosen only when SabreHelper reports the blank owner as TCH.
                if(SabreHelper.isTchBlankOwner(flight.getBlankOwner()))
                    parameters.setValidationMethod("TCH");
                parameters.setVatInfo(uq.vatInfo);
                parameters.setSupplier(GeneralProductHelper.getContractor(flight.getSalesChain(), PredefinedContractorType.SUPPLIER));
                parameters.setBlankOwner(flight.getBlankOwner());
                result.add(parameters);
            }
        }
        // Several sets mean the passengers are split across requests, so each is marked
        // incomplete; a single set stays complete.
        if(result.size() > 1) {
            for(AirPriceRQParameters parameters: result){
                parameters.setIncomplete(true);
            }
        }
        ctx.putObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS_SET, result);
    }
}
