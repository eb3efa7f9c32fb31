/*
 * Turns one set of air-price request parameters into a Sabre OTA_AirPriceLLSRQ request for fare
 * information with alternative pricing enabled. process reads the parameters and the GDS account
 * container from the message context, and buildRequest fills the request. The result is left in
 * the context under the core payload and action-code keys for the step that sends it. configure
 * should run before process, because it sets the flag that adds the penalty block.
 */
package com.evtavan.xtrip.server.gds.sabre.fareInfo;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRQ;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AirPriceWithAlternativePricingForFareInfoOnlyRQBuilder extends BaseProcessor {

    /**
     * Whether to ask for additional specific-penalty information; stays false until configure sets
     * it.
     */
    private boolean penaltyInfo;

    @Override
    public void configure(Map<String, String> parameters) {
        // Taken from the penalty-info processor parameter.
        penaltyInfo = MiscUtil.isTrue(parameters.get("penalty-info"));
    }


    @Override
    public void process(MessageContext ctx) throws Exception {
        AirPriceRQParameters parameters = (AirPriceRQParameters) ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS);
        EntityContainer<SabreGdsAccount> accountCtr = (EntityContainer<SabreGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        OTAAirPriceRQ request = buildRequest(parameters, accountCtr.getEntity());
        // The payload and the action code are stored together, and the action code must name the
        // same operation the request type targets.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_AirPriceLLSRQ");
    }

    private OTAAirPriceRQ buildRequest(AirPriceRQParameters parameters, SabreGdsAccount sabreGdsAccount) {
        OTAAirPriceRQ request = new OTAAirPriceRQ();
        // The version and the two top-level flags are fixed for every request this builder makes.
        request.setVersion("2.17.0");
        request.setReturnHostCommand(Boolean.TRUE);
        request.setPriceRequestInformationAlternativePricing(Boolean.TRUE);
        OTAAirPriceRQ.OptionalQualifiers oq = new OTAAirPriceRQ.OptionalQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers fq = new OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs vp = new OTAAirPriceRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs();
        // Restricts pricing to the carrier from the parameters, converted to its Sabre native
        // code.
        vp.setAirline(SabreHelper.getNativeCode(parameters.getCarrier()));
        fq.setVendorPrefs(vp);
        oq.setFlightQualifiers(fq);
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers pq = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers();
        // The account and corporate blocks are added only when there is something to send, so an
        // empty list or a blank id leaves them out of the request.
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
        if (parameters.getResidentCountry() != null) {
            // For example, a resident country whose native code is ES gives the passenger status
            // RY/ES.
            pq.setPassengerStatus(String.format("RY/%s", SabreHelper.getNativeCode(parameters.getResidentCountry())));
        }
        for (Iterator<MiscUtil.Pair<String, Integer>> iter = parameters.getPassengerTypes().iterator(); iter.hasNext();) {
            MiscUtil.Pair<String, Integer> passengerType = iter.next();
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.PassengerType pt = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.PassengerType();
            pt.setCode(passengerType.getFirst());
            // A null count is sent as an empty quantity rather than left out.
            if (passengerType.getSecond() != null) {
                pt.setQuantity(passengerType.getSecond().toString());
            } else {
                pt.setQuantity("");
            }
            pq.getPassengerTypeList().add(pt);
        }
        // One name select for each name number, in the order the provider added them, limits the
        // quote to those passengers.
        for (String nameNumber : parameters.getNameNumbers()) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.NameSelect ns = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.NameSelect();
            ns.setNameNumber(nameNumber);
            pq.getNameSelectList().add(ns);
        }
        // Added only when configured, so by default the request carries no penalty qualifier.
        if (penaltyInfo) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty sp = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty();
            sp.setAdditionalInfo(Boolean.TRUE);
            pq.setSpecificPenalty(sp);
        }
        // The alternative-pricing block, with its match/no-match override indicator set to true,
        // is added to every request whatever the parameters hold.
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing ap = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides o = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides.MatchNoMatch mnm = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides.MatchNoMatch();
        mnm.setInd(Boolean.TRUE);
        o.setMatchNoMatch(mnm);
        ap.setOverrides(o);
        pq.setAlternativePricing(ap);
        oq.setPricingQualifiers(pq);
        request.setOptionalQualifiers(oq);
        return request;
    }

}
