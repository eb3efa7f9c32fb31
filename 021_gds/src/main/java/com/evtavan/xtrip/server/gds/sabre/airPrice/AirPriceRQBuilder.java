/*
 * Builds a Sabre OTA_AirPriceLLSRQ request object from the AirPriceRQParameters held in the
 * message context, and stores it in the context together with the service action code. The process
 * method reads the parameters, buildRequest assembles the request in one pass, and a static helper
 * fills the discount of a command-pricing entry. Flight and miscellaneous qualifiers are set
 * first, then pricing qualifiers. The itinerary options holder is attached early, so segment
 * selections added later by the brand or fare-basis loops end up in the request. No state is kept
 * between calls.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.TripartitePublicFareDiscount;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRQ;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;

public class AirPriceRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The parameters must already be in the context under this key, and the cast requires that
        // type.
        final AirPriceRQParameters parameters = (AirPriceRQParameters) ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS);
        final OTAAirPriceRQ request = buildRequest(parameters);
        // The payload and its action code are written as a pair, so a later step reading these
        // core keys sees a request and the matching service name.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_AirPriceLLSRQ");
    }

    /**
     * Returns a new request on each call. OptionalQualifiers and PricingQualifiers are always
     * attached, even when no parameter fills them. The account code, passenger type, name number,
     * brand id and fare basis collections are used without null checks, so the parameters must
     * supply them, possibly empty.
     */
    private OTAAirPriceRQ buildRequest(AirPriceRQParameters parameters) {
        OTAAirPriceRQ request = new OTAAirPriceRQ();
        // The schema version and the host-command echo are fixed; of these header fields, only the
        // retain flag depends on the parameters.
        request.setVersion("2.17.0");
        request.setReturnHostCommand(Boolean.TRUE);
        request.setPriceRequestInformationRetain(parameters.isRetain());

        // MiscQualifiers is created lazily. The commission, endorsement, tour code and validation
        // blocks each check for null before creating it, so they share one instance whichever of
        // them run.
        OTAAirPriceRQ.OptionalQualifiers oq = new OTAAirPriceRQ.OptionalQualifiers();
        // A carrier becomes a single vendor preference, using its native code from SabreHelper.
        if (parameters.getCarrier() != null) {
            OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers fq = new OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers();
            OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs vp = new OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs();
            vp.setAirline(SabreHelper.getNativeCode(parameters.getCarrier()));
            fq.setVendorPrefs(vp);
            oq.setFlightQualifiers(fq);
        }
        if (parameters.getCommission() != null) {
            if (oq.getMiscQualifiers() == null)
                oq.setMiscQualifiers(new OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers());

            OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.Commission c = new OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.Commission();
            // A rate is sent as a percent with two decimals, going through a double and rounding
            // HALF_UP, so a rate of 5 gives "5.00". Without a rate, the equivalent amount is
            // scaled to the IATA decimal places of the GDS currency, so 12.345 with two places
            // gives "12.35".
            if (parameters.getCommission().getRate() != null) {
                BigDecimal value =
                        BigDecimal.valueOf(parameters.getCommission().getRate().doubleValue());
                value = value.setScale(2, RoundingMode.HALF_UP);
                c.setPercent(value.toString());
            } else {
                BigDecimal value = parameters.getCommission().getEquivalentAmount();
                value = value.setScale(AirPriceHelper.getIataDecimalPlacesForCurrency(DictHelper.getCurrencyInfoByAnyCode(parameters.getGdsCurrencyCode())),
                        RoundingMode.HALF_UP);
                c.setAmount(value.toString());
            }
            oq.getMiscQualifiers().setCommission(c);
        }
        if (!StringUtils.isBlank(parameters.getEndorsement())) {
            if (oq.getMiscQualifiers() == null)
                oq.setMiscQualifiers(new OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers());
            OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.Endorsements end = new OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.Endorsements();
            end.setText(parameters.getEndorsement());
            oq.getMiscQualifiers().setEndorsements(end);
        }
        // Because && binds tighter than ||, this block runs when there is a non-blank tour code,
        // or when the tripartite details carry a tour code type.
        if (!StringUtils.isBlank(parameters.getTourCode()) || parameters.getTripartiteContractDetails() != null && parameters.getTripartiteContractDetails().getTourcodeType() != null) {
            if (oq.getMiscQualifiers() == null)
                oq.setMiscQualifiers(new OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers());
            OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode tc = new OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode();
            if (parameters.getTripartiteContractDetails() != null && parameters.getTripartiteContractDetails().getTourcodeType() != null) {
                // The text starts empty so that a tour code driven only by the tripartite type
                // still has text. A non-blank tour code below then overwrites it.
                tc.setText("");
                // Each of the four handled indicators sets exactly one suppress element with ind
                // true. Any other value leaves only the text.
                switch (parameters.getTripartiteContractDetails().getTourcodeType()) {
                    case INDICATOR_I:
                        OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressFareReplaceWithIT ui = new OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressFareReplaceWithIT();
                        ui.setInd(true);
                        tc.setSuppressFareReplaceWithIT(ui);
                        break;
                    case INDICATOR_X:
                        OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressITSupressFare ux = new OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressITSupressFare();
                        ux.setInd(true);
                        tc.setSuppressITSupressFare(ux);
                        break;
                    case INDICATOR_B:
                        OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressFareReplaceWithBT ub = new OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressFareReplaceWithBT();
                        ub.setInd(true);
                        tc.setSuppressFareReplaceWithBT(ub);
                        break;
                    case INDICATOR_N:
                        OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressIT un = new OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers.TourCode.SuppressIT();
                        un.setInd(true);
                        tc.setSuppressIT(un);
                        break;
                }
            }
            if (!StringUtils.isBlank(parameters.getTourCode()))
                tc.setText(parameters.getTourCode());
            oq.getMiscQualifiers().setTourCode(tc);
        }
        // The validation method string is passed through unchanged when it is not blank.
        if (!StringUtils.isBlank(parameters.getValidationMethod())) {
            if (oq.getMiscQualifiers() == null)
                oq.setMiscQualifiers(new OTAAirPriceRQ.OptionalQualifiers.MiscQualifiers());
            oq.getMiscQualifiers().setValidationMethod(parameters.getValidationMethod());
        }

        // Pricing qualifiers are built into this one object and attached to the optional
        // qualifiers only at the end.
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers pq = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers();
        if (!parameters.getAccountCodes().isEmpty()) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Account acc = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Account();
            acc.getCodeList().addAll(parameters.getAccountCodes());
            pq.setAccount(acc);
        }
        if (!StringUtils.isBlank(parameters.getCorporateId())) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Corporate corporate = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Corporate();
            corporate.getIDList().add(parameters.getCorporateId());
            pq.setCorporate(corporate);
        }
        // The rebook flag is considered only when lowest-fare pricing is requested; on its own it
        // has no effect.
        if (parameters.isLowestFare()) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder bf = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder();
            if (parameters.isLowestFareRebook()) {
                bf.setRebook(true);
            }
            pq.setBargainFinder(bf);
        }

        // This is attached before the brand and SmartPrice loops add segment selections to this
        // same instance, so it is present in the request even when it stays empty.
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions io = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions();
        pq.setItineraryOptions(io);

        TripartitePublicFareDiscount publicFareDiscount = null;
        if (parameters.getTripartiteContractDetails() != null)
            publicFareDiscount = parameters.getTripartiteContractDetails().getPublicFareDiscount();
        // A command-pricing entry is added only when the tripartite details carry a public fare
        // discount. It gets the discount from the helper and a fare basis with an empty ticket
        // designator.
        if (parameters.getTripartiteContractDetails() != null && publicFareDiscount != null) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing cp = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing();
            populateCommandPricingWithPublicFareDiscountDetails(cp, publicFareDiscount, parameters.getGdsCurrencyCode());
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing.FareBasis fb = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing.FareBasis();
            fb.setTicketDesignator("");
            cp.setFareBasis(fb);
            pq.getCommandPricingList().add(cp);
        }

        // The passenger status is "RY/" followed by the native code of the resident country.
        if (parameters.getResidentCountry() != null)
            pq.setPassengerStatus(String.format("RY/%s", SabreHelper.getNativeCode(parameters.getResidentCountry())));

        // Each pair gives a passenger type code and a quantity. A pair of ("ADT", 2) gives code
        // ADT and quantity "2", and a null quantity is sent as an empty string.
        for (Iterator<MiscUtil.Pair<String, Integer>> iter = parameters.getPassengerTypes().iterator(); iter.hasNext(); ) {
            MiscUtil.Pair<String, Integer> passengerType = iter.next();
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.PassengerType pt = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.PassengerType();
            pt.setCode(passengerType.getFirst());
            if (passengerType.getSecond() != null) {
                pt.setQuantity(passengerType.getSecond().toString());
            } else {
                pt.setQuantity("");
            }
            pq.getPassengerTypeList().add(pt);
        }

        // There is one NameSelect per name number, kept in list order.
        for (String nameNumber : parameters.getNameNumbers()) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.NameSelect ns = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.NameSelect();
            ns.setNameNumber(nameNumber);
            pq.getNameSelectList().add(ns);
        }
        // Tax exemption is sent as a single TaxExempt entry with no fields set.
        if (parameters.isExemptAllTaxes()) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes taxes = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes();
            taxes.getTaxExemptList().add(new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes.TaxExempt());
            pq.setTaxes(taxes);
        }

        // If every brand id has the same value, one Brand without RPH covers the request, and it
        // is skipped when that value is null; [A, A] therefore adds no segment selections.
        // Otherwise brand id i is paired with segment number i-1. Every entry adds a
        // SegmentSelect, but only non-null ids get an RPH and a Brand. For example, brands [A,
        // null, B] with segments [1, 2, 3] give three selections, with RPH on the first and third,
        // plus Brand A with RPH 1 and Brand B with RPH 3. The segment number list must be at least
        // as long as the brand list.
        if (!parameters.getBrandIds().isEmpty()) {
            if (new HashSet<String>(parameters.getBrandIds()).size() == 1) {
                if (parameters.getBrandIds().get(0) != null) {
                    OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Brand brand = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Brand();
                    brand.setString(parameters.getBrandIds().get(0));
                    pq.getBrandList().add(brand);
                }
            } else {
                int rph = 1;
                for (String brandId : parameters.getBrandIds()) {
                    OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions.SegmentSelect ss = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions.SegmentSelect();
                    ss.setNumber(parameters.getSegmentNumbers().get(rph - 1));
                    io.getSegmentSelectList().add(ss);
                    if (brandId != null) {
                        ss.setRPH(String.valueOf(rph));
                        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Brand brand = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Brand();
                        brand.setRPH(BigInteger.valueOf(rph));
                        brand.setString(brandId);
                        pq.getBrandList().add(brand);
                    }
                    rph++;
                }
            }
        }
        // Any non-null brand id is rejected. The brand loop above runs only with two or more
        // distinct ids, at least one of which is non-null, so segment selections are never added
        // by both loops in a request that is returned. Fare basis i is paired with segment number
        // i-1, and RPH i links the SegmentSelect to the SpecificFare.
        if (!parameters.getSmartPriceFareBasises().isEmpty()) {
            if (parameters.getBrandIds().stream().anyMatch(Objects::nonNull))
                throw Xeption.forDeveloper("can't combine brands and SmartPrice");
            int rph = 1;
            for (String fareBasis : parameters.getSmartPriceFareBasises()) {
                OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions.SegmentSelect ss = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions.SegmentSelect();
                ss.setNumber(parameters.getSegmentNumbers().get(rph - 1));
                ss.setRPH(String.valueOf(rph));
                io.getSegmentSelectList().add(ss);

                OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificFare specificFare = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificFare();
                specificFare.setRPH(String.valueOf(rph));
                specificFare.setFareBasis(fareBasis);
                pq.getSpecificFareList().add(specificFare);
                rph++;
            }
        }
        // FareOptions is created lazily and only the public flag is set.
        if (parameters.isPublicFare()) {
            if (pq.getFareOptions() == null)
                pq.setFareOptions(new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions());
            pq.getFareOptions().setPublic(true);
        }
        // A Refundable penalty with any set to true is added inside a lazily created
        // SpecificPenalty.
        if (parameters.isRefundableAny()) {
            if (pq.getSpecificPenalty() == null)
                pq.setSpecificPenalty(new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty());
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty.Refundable refundable = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty.Refundable();
            refundable.setAny(true);
            pq.getSpecificPenalty().setRefundable(refundable);
        }

        oq.setPricingQualifiers(pq);
        request.setOptionalQualifiers(oq);
        return request;
    }

    /**
     * Fills the Discount of the given command-pricing entry. A rate is sent as a percent with two
     * decimals HALF_UP, so 10.5 gives "10.50". An amount is scaled to the IATA decimal places of
     * the GDS currency. The ticket designator becomes the auth code only when it is not blank.
     */
    private static void populateCommandPricingWithPublicFareDiscountDetails(OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing cp, TripartitePublicFareDiscount publicFareDiscount, String gdsCurrencyCode) {
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing.Discount d = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.CommandPricing.Discount();
        if (publicFareDiscount.isRate()) {
            d.setPercent(publicFareDiscount.getValue().setScale(2, RoundingMode.HALF_UP).toString());
        } else {
            d.setAmount(publicFareDiscount.getValue().setScale(AirPriceHelper.getIataDecimalPlacesForCurrency(DictHelper.getCurrencyInfoByAnyCode(gdsCurrencyCode)),
                    RoundingMode.HALF_UP).toString());
        }
        if (!StringUtils.isBlank(publicFareDiscount.getTicketDesignator())) {
            d.setAuthCode(publicFareDiscount.getTicketDesignator());
        }
        cp.setDiscount(d);
    }
}
