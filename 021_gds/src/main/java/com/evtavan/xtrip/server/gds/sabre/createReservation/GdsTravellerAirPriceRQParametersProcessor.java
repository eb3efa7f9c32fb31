/*
 * Builds the list of Sabre air-price request parameter sets for a reservation and publishes it to
 * the message context, together with a map of endorsement text keyed by traveller uid. The
 * travellers from the reservation creation parameters are first grouped by a computed set of
 * pricing qualifiers, such as commission, endorsement, brands, public or refundable fare and VAT
 * info, so travellers that price alike share one request. Each group is then split by passenger
 * type code into chunks of at most four types, and each chunk becomes one request. Flight-wide
 * settings, such as account, carrier, currency, segments, tour code and supplier, are copied into
 * every request, and per-group values come from the group's qualifiers. Flight, sales context,
 * customer, parameters, name numbers, GDS parameters and travellers must already be in the
 * context, because each is read as a mandatory object.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.util.CollectionUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class GdsTravellerAirPriceRQParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Customer customer = ctx.getMandatoryObject(IBusMidofficeContextKeys.CUSTOMER);
        // Computed once here and stored on every group key, so it never splits travellers into
        // different groups.
        Boolean isSuOnBsp = SabreHelper.isSuOnBsp(flight, salesContext);
        GdsReservationCreationParameters params = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Map<String, String> nameNumbers = ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBERS);
        // Stays null when the flight has no special tariff, and then the tax exemption and
        // resident country are never set on the requests.
        SpecialTariff specialTariff = null;
        if (flight.getSpecialTariff() != null)
            specialTariff = EntityStorage.get().resolve(flight.getSpecialTariff()).getEntity();
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        // Multimaps.index keys each traveller by the qualifiers built in apply, so travellers
        // whose qualifier objects are equal fall into the same group. Groups are then walked in
        // the order their keys first appeared in the traveller list.
        Multimap<AirPriceHelper.UniqueQualifiers, GdsTraveller> gdsTravellerByUniqueQualifiers = Multimaps.index(params
                .getGdsTravellers(), new Function<GdsTraveller, AirPriceHelper.UniqueQualifiers>() {
            @Override
            public AirPriceHelper.UniqueQualifiers apply(GdsTraveller gdsTraveller) {
                try {
                    // The passenger type is corrected against the flight before the commission,
                    // brand, fare and refundability lookups, while the endorsement and VAT info
                    // below use the uncorrected type.
                    DictionaryReference<PassengerType> ptRef = SabreHelper.autocorrectPassengerType(gdsTraveller.getPassengerType(), flight);
                    Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
                    AirPriceHelper.UniqueQualifiers result = new AirPriceHelper.UniqueQualifiers();
                    result.commission = AirPriceHelper.buildCommissionQualifier(SabreHelper.getTotalVendorCommissionForSabre(flight, ptRef), flight.getGdsCurrencyCode());
                    result.endorsement = SabreServerHelper.buildEndorsement(
                            gdsParameters,
                            flight,
                            gdsTraveller.getPassengerType(),
                            salesContext,
                            traveller,
                            customer
                    );
                    result.suOnBsp = isSuOnBsp;
                    result.brandIds = AirPriceHelper.getBrandIds(flight, ptRef);
                    if(flight.isSabreSmartPricePricing()) {
                        // Smart-price fare bases are always looked up for the adult passenger
                        // type, whatever this traveller's own type is.
                        result.smartPriceFareBasises = AirPriceHelper.getSmartPriceFareBasises(flight, DictHelper.getAdultPassengerType());
                    }
                    result.publicFare = AirPriceHelper.getPublicFare(flight,ptRef);
                    result.refundableAny = AirPriceHelper.getRefundableAny(flight, ptRef);
                    result.privateFare = Boolean.TRUE.equals(flight.getPrivateFare().get(ptRef));
                    result.vatInfo = SabreServerHelper.buildEndorsementVatInfo(flight, gdsTraveller.getPassengerType());
                    return result;
                } catch (Exception ex) {
                    // Function.apply cannot throw checked exceptions, so any failure while
                    // building qualifiers is wrapped and ends the whole indexing.
                    throw new RuntimeException(ex);
                }
            }
        });
        List<AirPriceRQParameters> result = new ArrayList<AirPriceRQParameters>();
        // Filled across all groups; a traveller uid that appeared twice would keep the endorsement
        // of the last group that held it.
        Map<String, String> endorsements = new HashMap<String, String>();
        for (Map.Entry<AirPriceHelper.UniqueQualifiers, Collection<GdsTraveller>> entry : gdsTravellerByUniqueQualifiers
                .asMap().entrySet()) {
            AirPriceHelper.UniqueQualifiers uq = entry.getKey();

            // Within one qualifier group, travellers are regrouped by their native passenger type
            // code, and each code becomes one passenger-type entry in a request.
            Multimap<String, GdsTraveller> gdsTravellerByType = Multimaps.index(entry.getValue(), new Function<GdsTraveller, String>() {
                @Override
                public String apply(GdsTraveller gdsTraveller) {
                    return SabreHelper.getNativeCode(gdsTraveller.getPassengerType());
                }
            });
            List<String> types = new ArrayList<String>(gdsTravellerByType.keySet());
            // Sorting makes the split into chunks deterministic, independent of map key order.
            Collections.sort(types);
            // Each request carries at most four passenger type codes. For example, five distinct
            // codes in one group give two requests, the first with the first four sorted codes and
            // the second with the fifth.
            for (List<String> atomicTypes : Lists.partition(types, 4)) {
                List<GdsTraveller> atomicGdsTravellers = new ArrayList<GdsTraveller>();
                for (String atomicType : atomicTypes) {
                    for (GdsTraveller gt : gdsTravellerByType.get(atomicType)) {
                        atomicGdsTravellers.add(gt);
                    }
                }
                AirPriceRQParameters parameters = new AirPriceRQParameters();
                parameters.setGdsAccount(flight.getGdsAccount());
                if (!StringUtils.isBlank(flight.getAccountCode()))
                    parameters.getAccountCodes().add(flight.getAccountCode());
                parameters.setCorporateId(flight.getCorporateId());
                // A validating carrier from the GDS parameters takes precedence; otherwise the
                // flight's carrier is used.
                if(gdsParameters.getValidatingCarrier() != null) {
                    parameters.setCarrier(gdsParameters.getValidatingCarrier());
                }
                else {
                    parameters.setCarrier(flight.getCarrier());
                }

                parameters.setGdsCurrencyCode(flight.getGdsCurrencyCode());
                // The commission for the whole request is taken from the corrected passenger type
                // of the first traveller of the first code in the chunk, not per type.
                DictionaryReference<PassengerType> ptRef = SabreHelper.autocorrectPassengerType(gdsTravellerByType.get(
                        atomicTypes.get(0)).iterator().next().getPassengerType(), flight);
                parameters.setCommission(SabreHelper.getTotalVendorCommissionForSabre(flight, ptRef));
                for (String atomicType : atomicTypes) {
                    // Each entry pairs a type code with the number of travellers of that code in
                    // this group.
                    parameters.getPassengerTypes().add(new MiscUtil.Pair(atomicType, gdsTravellerByType.get(atomicType)
                            .size()));
                }
                for (GdsTraveller atomicGdsTraveller : atomicGdsTravellers) {
                    // The name number is looked up by traveller uid in the map read from the
                    // context, so the order of name numbers follows the chunk's type order and
                    // then the traveller order inside each type.
                    parameters.getNameNumbers().add(nameNumbers.get(atomicGdsTraveller.getTravellerUid()));
                    endorsements.put(atomicGdsTraveller.getTravellerUid(), uq.endorsement);
                }
                parameters.setRetain(true);
                parameters.setTourCode(flight.getTourCode());
                parameters.setTripartiteContractDetails(flight.getTripartiteContractDetails());
                if (specialTariff != null) {
                    parameters.setExemptAllTaxes(specialTariff.isExcludeTaxes());
                    parameters.setResidentCountry(specialTariff.getResidentCountry());
                }
                parameters.setEndorsement(uq.endorsement);
                // Every request lists all segments of the flight by their GDS id, whatever the
                // chunk.
                for (FlightSegment fs : FlightHelper.getSegments(flight)) {
                    parameters.getSegmentNumbers().add(fs.getGdsId());
                }
                if(uq.brandIds != null) {
                    parameters.getBrandIds().addAll(uq.brandIds);
                }
                if(uq.smartPriceFareBasises != null) {
                    parameters.getSmartPriceFareBasises().addAll(uq.smartPriceFareBasises);
                }
                parameters.setPublicFare(uq.publicFare);
                parameters.setRefundableAny(uq.refundableAny);
                // The validation method is set only for a TCH blank owner and is otherwise left
                // unset.
                if(SabreHelper.isTchBlankOwner(flight.getBlankOwner())) {
                    parameters.setValidationMethod("TCH");
                }
                parameters.setVatInfo(uq.vatInfo);
                parameters.setSupplier(GeneralProductHelper.getContractor(
                        flight.getSalesChain(),
                        PredefinedContractorType.SUPPLIER));
                parameters.setBlankOwner(flight.getBlankOwner());
                result.add(parameters);
            }
        }
        // Both outputs are written only after all groups are processed, so a failure partway
        // through publishes neither.
        ctx.putObject(IBusGdsSabreContextKeys.ENDORSEMENTS, endorsements);
        ctx.putObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS_SET, result);
    }

}
