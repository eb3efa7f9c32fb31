/*
 * Reads the check-FOP request parameters after the base web-parameter processing and validates the
 * requested action. It then stores the filtering category, the request's payment details converted
 * to FOP objects, and the PQ numbers in the message context. The rule-applying processor reads
 * them there.
 */
package com.evtavan.xtrip.server.web.redapp.checkFop.service;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.redapp.sws.FOP;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPFilteringCategories;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.redapp.checkFop.RedAppCheckFopUtils;
import com.evtavan.xtrip.server.web.rest.redapp.IBusRestRedAppContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.checkFop.service.model.CheckFopParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.BaseParseWebParametersProcessor;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappAction;

import java.util.stream.Collectors;

public class ParseCheckFopParamsProcessor extends BaseParseWebParametersProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The base processing runs before the REST parameters are read as a mandatory object.
        super.process(ctx);
        CheckFopParameters parameters = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        RedappAction action = parameters.getAction();
        FOPFilteringCategories category = RedAppCheckFopUtils.getCategory(action);
        if (category == null){
            throw Xeption.forDeveloper("Unknown action: " + action);
        }
        // At END_OF_PNR the request may carry neither payment details nor PQ numbers. Those are
        // only accepted for ticketing.
        if (category == FOPFilteringCategories.END_PNR_CATEGORY && (!parameters.getPaymentDetails().isEmpty() || !parameters.getPqNumbers().isEmpty())){
            throw Xeption.forDeveloper("FOP types and PQ numbers are not allowed for END_OF_PNR action");
        }
        ctx.putObject(IBusRestRedAppContextKeys.REDAPP_FILTERING_CATEGORY, category);
        // Payment details become a set of FOPs, which replaces the itinerary's FOPs later when it
        // is not empty.
        ctx.putObject(IBusRestRedAppContextKeys.REDAPP_FOPS, parameters.getPaymentDetails().stream()
                .map(pd -> {
                    FOP fop = new FOP();
                    // A type other than CHECK, CASH or CARD leaves the FOP with no type and no
                    // card.
                    switch (pd.getType()){
                        case "CHECK":
                            fop.setType(FOP.Type.CHECK);
                            break;
                        case "CASH":
                            fop.setType(FOP.Type.CASH);
                            break;
                        case "CARD":{
                            // A card with an automatic approval code becomes a vendor card, and
                            // any other card becomes an agency card. This decides whether the
                            // rules see CREDIT_CARD or CREDIT_CARD_AGENCY.
                            if (pd.getCard().isAutomaticApprovalCode()){
                                fop.setType(FOP.Type.CARD_VENDOR);
                            } else {
                                fop.setType(FOP.Type.CARD_AGENCY);
                            }
                            FOP.Card card = new FOP.Card();
                            card.setCode(pd.getCard().getCode());
                            card.setNumber(pd.getCard().getNumber());
                            fop.setCard(card);
                        }
                    }
                    return fop;
                }).collect(Collectors.toSet()));
        // The PQ numbers are stored as given and parsed to integers later, when the property set
        // is built.
        ctx.putObject(IBusRestRedAppContextKeys.REDAPP_PQ_NUMBERS, parameters.getPqNumbers());
    }
}
