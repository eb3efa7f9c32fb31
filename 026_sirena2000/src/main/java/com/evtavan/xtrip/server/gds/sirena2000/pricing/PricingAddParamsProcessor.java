/*
 * Fills the RequestParams and AnswerParams blocks of a pricing request already stored under
 * SIRENA_REQUEST. It creates either block if it is absent and overwrites the fields it sets.
 * Search parameters, when present, drive the result limit, the baggage and mixed-carrier options,
 * and whether services are shown. A min-results value in the context overrides the configured one.
 */
package com.evtavan.xtrip.server.gds.sirena2000.pricing;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Формирует блоки запроса "RequestParams" и "AnswerParams"
 */
public class PricingAddParamsProcessor extends BaseProcessor {

    private String minResults;

    @Override
    public void configure(Map<String, String> parameters) {
        // Stays null when the parameter is missing. It only serves as a fallback behind
        // PRICING_MIN_RESULTS.
        minResults = parameters.get("min-results");
    }

    @Override
    public void process(MessageContext ctx) {
        SirenaRequest<AbstractPricingQuery> request = (SirenaRequest<AbstractPricingQuery>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        FlightSearchParameters fsp = (FlightSearchParameters) ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        String minResultsPrior = (String) ctx.getObject(IBusGdsSirenaContextKeys.PRICING_MIN_RESULTS);
        AbstractPricingQuery.RequestParams rp = request.getQuery().getRequestParams();
        // An existing block is reused, so fields set by earlier steps that this processor does not
        // touch are kept.
        if (rp == null) {
            rp = new AbstractPricingQuery.RequestParams();
            request.getQuery().setRequestParams(rp);
        }
        // These settings are the same for every pricing request whatever the search parameters:
        // ticket series, synchronous fares, electronic ticket when possible, a fingering order
        // that puts combinations of different flights first, and cash payment.
        rp.setTickSer("ЭБМ");
        rp.setAsynchronousFares(false);
        rp.setEtIfPossible(true);
        rp.setFingeringOrder(AbstractPricingQuery.RequestParams.FingeringOrder.DIFFERENT_FLIGHTS_COMB_FIRST);
        AbstractPricingQuery.RequestParams.Formpay formpay = new AbstractPricingQuery.RequestParams.Formpay();
        formpay.setValue("cash");
        rp.setFormpay(formpay);
        // Without search parameters, maxResults, ptBaggage and mixAc keep their earlier values.
        // With them, a null limit becomes 200: a limit of 50 gives 50, and no limit gives 200.
        // mixAc is the inverse of excludeMultiTicket.
        if (fsp != null) {
            rp.setMaxResults(fsp.getLimit() != null ? fsp.getLimit() : 200);
            if (fsp.isExcludeBaglessFares())
                rp.setPtBaggage(true);
            rp.setMixAc(!fsp.isExcludeMultiTicket());
        }
        // The context value wins: a PRICING_MIN_RESULTS of "5" with a configured "10" gives "5".
        // If both are null, null is set.
        rp.setMinResults(minResultsPrior != null ? minResultsPrior : minResults);
        rp.setMixScls(true);
        rp.setPriceChildAaa(true);
        rp.setTimeout(40);

        AbstractPricingQuery.AnswerParams ap = request.getQuery().getAnswerParams();
        if (ap == null) {
            ap = new AbstractPricingQuery.AnswerParams();
            request.getQuery().setAnswerParams(ap);
        }
        ap.setLang("ru");
        ap.setMarkCityport(true);
        ap.setReferencStyleCodes(true);
        ap.setRegroup(false);
        ap.setShowAvailable(true);
        ap.setShowBaseclass(true);
        ap.setShowEt(true);
        ap.setShowFareexpdate(true);
        ap.setShowFlighttime(true);
        ap.setShowIoMatching(true);
        ap.setShowNBlanks(true);
        ap.setShowRegLatin(true);
        ap.setShowRegroupIoMatching(true);
        ap.setShowTml(true);
        ap.setShowUptRec(true);
        ap.setShowVarianttotal(true);
        ap.setSplitCompanies(false);
        // Services are shown when there are no search parameters, or when they do not exclude
        // ancillary fees. Otherwise showSvc keeps whatever value it had.
        if(fsp == null || ! fsp.isExcludeAncillaryFees()){
            ap.setShowSvc(true);
        }
        ap.setShowBrandInfo(true);
    }
}
