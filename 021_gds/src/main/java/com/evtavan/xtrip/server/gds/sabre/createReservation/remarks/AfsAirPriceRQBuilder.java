/*
 * Builds an OTA_AirPriceLLSRQ pricing request for the AFS type found in the message context and
 * stores it, together with its service action code, for the service call step. Each of the four
 * supported AFS types maps to a fixed combination of three flags, and getWPNCRequest turns those
 * flags into pricing qualifiers. Any other AFS type throws. AfsAirPriceRemarkProcessor reads the
 * matching response with the same type-to-flag mapping.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRQ;

public final class AfsAirPriceRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        AFSType afsType = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_TYPE);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        OTAAirPriceRQ req;
        // Flag mapping (unrestricted, with no seats, excluding tax): HBF1 is true,false,true; HBF2
        // is true,false,false; LAF2 sets none; LPF1 sets only the no-seats flag.
        switch (afsType) {
            case HBF1:
                req = getWPNCRequest(flight, true, false, true);
                break;
            case HBF2:
                req = getWPNCRequest(flight, true, false, false);
                break;
            case LAF2:
                req = getWPNCRequest(flight, false, false, false);
                break;
            case LPF1:
                req = getWPNCRequest(flight, false, true, false);
                break;
            // Any type outside the four cases throws a developer Xeption, so this builder must
            // only be reached for those four types.
            default:
                throw Xeption.forDeveloper("AFS type can't be processed with AfsAirPriceRemarkRequestProcessor", afsType);
        }
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, req);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_AirPriceLLSRQ");
    }

    /**
     * Every request gets version 2.17.0, host command echo, empty flight qualifiers and a
     * BargainFinder; the flags only add parts. For HBF1 (true,false,true), the request carries an
     * excursion fare option, a NoFareRestrictions override and a NoTax indicator, and historical
     * stays unset.
     */
    public static OTAAirPriceRQ getWPNCRequest(Flight flight, boolean onlyUnrestrictedFare, boolean includingWithNoSeats, boolean excludingTax) {
        OTAAirPriceRQ request = new OTAAirPriceRQ();
        request.setVersion("2.17.0");
        request.setReturnHostCommand(true);
        // Pricing qualifiers, optionally with a NoFareRestrictions override
        OTAAirPriceRQ.OptionalQualifiers oq = new OTAAirPriceRQ.OptionalQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers fq = new OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers();
        oq.setFlightQualifiers(fq);
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers pq = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder bf = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.BargainFinder();
        // Historical is set only when requested; otherwise it is left unset rather than explicitly
        // false.
        if (includingWithNoSeats) {
            bf.setHistorical(true);
        }
        pq.setBargainFinder(bf);
        // The unrestricted flag adds two parts together: the excursion fare option and the
        // NoFareRestrictions override.
        if (onlyUnrestrictedFare) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions fo = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions();
            fo.setExcursion(true);
            pq.setFareOptions(fo);
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides.NoFareRestrictions nfr =
                    new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides.NoFareRestrictions();
            nfr.setInd(true);
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides ov = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Overrides();
            ov.setNoFareRestrictions(nfr);
            pq.setOverrides(ov);
        }
        // Excluding tax attaches a Taxes element whose only content is a NoTax indicator set to
        // true.
        if (excludingTax) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes taxes = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes();
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes.NoTax noTax = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Taxes.NoTax();
            noTax.setInd(true);
            taxes.setNoTax(noTax);
            pq.setTaxes(taxes);
        }
        oq.setPricingQualifiers(pq);
        request.setOptionalQualifiers(oq);
        return request;
    }
}
