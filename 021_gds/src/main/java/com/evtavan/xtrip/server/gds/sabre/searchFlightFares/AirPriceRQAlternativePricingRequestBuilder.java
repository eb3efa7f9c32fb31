/*
 * Builds an OTA_AirPriceLLSRQ request that asks Sabre for alternative pricing of the flight in the
 * context. It adds one passenger type per seat preference, attaches account codes and corporate
 * IDs when present, and asks for specific penalty details with the match/no-match override set. It
 * stores the request and its action code in the context, where a later step expects them under the
 * Sabre core request keys.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRQ;

import java.util.Collection;
import java.util.Iterator;

public class AirPriceRQAlternativePricingRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        OTAAirPriceRQ request = new OTAAirPriceRQ();
        // The request version is a fixed string and stays the same for every flight.
        request.setVersion("2.17.0");
        request.setReturnHostCommand(Boolean.TRUE);
        request.setPriceRequestInformationAlternativePricing(Boolean.TRUE);
        OTAAirPriceRQ.OptionalQualifiers oq=new OTAAirPriceRQ.OptionalQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers pq=new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers();
        // An explicit iterator lets hasNext() tell when the current element is the last one. With
        // seats ADT x2 then CNN x1, this builds two entries with quantities "2" and "1", and force
        // is set only on the CNN one. With no seats, no passenger types are added and none is
        // forced.
        Iterator<SeatPreferences> iter = flight.getSeats().iterator();
        while(iter.hasNext()){
            SeatPreferences sp = iter.next();
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.PassengerType pt=new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.PassengerType();
            pt.setQuantity(Integer.toString(sp.getCount()));
            // The passenger type is sent as its native code, which SabreHelper resolves from the
            // dictionary reference.
            pt.setCode(SabreHelper.getNativeCode(sp.getPassengerType()));
            if (!iter.hasNext()) {
                pt.setForce(Boolean.TRUE); //only the last passenger type is forced
            }
            pq.getPassengerTypeList().add(pt);
        }
        @SuppressWarnings("unchecked")
        Collection<String> accountCodes = (Collection<String>) ctx.getObject(IBusGdsContextKeys.ACCOUNT_CODES);
        // A null or empty collection leaves out the Account element entirely rather than sending
        // an empty one.
        if (accountCodes != null && !accountCodes.isEmpty()) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Account account = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Account();
            for (String accountCode : accountCodes) {
                account.getCodeList().add(accountCode);
            }
            pq.setAccount(account);
        }
        @SuppressWarnings("unchecked")
        Collection<String> corporateIds = (Collection<String>) ctx.getObject(IBusGdsContextKeys.CORPORATE_IDS);
        // Corporate IDs follow the same rule: a null or empty collection adds no Corporate
        // element.
        if (corporateIds != null && !corporateIds.isEmpty()) {
            OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Corporate corporate = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Corporate();
            for (String corporateId : corporateIds) {
                corporate.getIDList().add(corporateId);
            }
            pq.setCorporate(corporate);
        }
        // Asking for additional penalty info makes penalty details come back;
        // AirPriceRSAlternativePricingPenaltiesInfoParser skips any pricing info that has no
        // specific penalty list.
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty sp=new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.SpecificPenalty();
        sp.setAdditionalInfo(Boolean.TRUE);
        pq.setSpecificPenalty(sp);
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing ap=new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides o=new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides.MatchNoMatch mnm=new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.AlternativePricing.Overrides.MatchNoMatch();
        // The MatchNoMatch indicator is the only override placed under AlternativePricing.
        mnm.setInd(Boolean.TRUE);
        o.setMatchNoMatch(mnm);
        ap.setOverrides(o);
        pq.setAlternativePricing(ap);
        oq.setPricingQualifiers(pq);
        request.setOptionalQualifiers(oq);
        // Both the payload and the action code must be in the context, because the step that sends
        // the call reads them by these keys.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_AirPriceLLSRQ");
    }

}
