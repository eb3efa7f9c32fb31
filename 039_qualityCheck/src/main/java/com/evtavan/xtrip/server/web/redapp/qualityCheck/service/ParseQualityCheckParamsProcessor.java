/*
 * Runs the base web-parameter parsing, then reads the resulting quality-check parameters from the
 * context. It maps the requested action to filtering categories and stores these and the user's
 * confirmations in the context for ApplyQualityCheckRulesProcessor.
 */
package com.evtavan.xtrip.server.web.redapp.qualityCheck.service;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckFilteringCategories;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.redapp.qualityCheck.RedAppQualityCheckUtils;
import com.evtavan.xtrip.server.web.rest.redapp.IBusRestRedAppContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.qualityCheck.service.model.QualityCheckParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.BaseParseWebParametersProcessor;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappAction;

import java.util.Set;

public class ParseQualityCheckParamsProcessor extends BaseParseWebParametersProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // Must run first, because REST_PARAMS is read from the context right after it.
        super.process(ctx);
        QualityCheckParameters parameters = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        RedappAction action = parameters.getAction();
        Set<QualityCheckFilteringCategories> categories = RedAppQualityCheckUtils.getCategories(action);
        // Only END_OF_PNR and TICKETING map to categories. Any other action throws before anything
        // is stored in the context.
        if (categories.isEmpty())
            throw Xeption.forDeveloper("Unknown action: "+action);
        ctx.putObject(IBusRestRedAppContextKeys.REST_REDAPP_CONFIRMATIONS, parameters.getConfirmations());
        ctx.putObject(IBusRestRedAppContextKeys.REDAPP_FILTERING_CATEGORY, categories);
    }
}
