/*
 * Filters transfer search results through the sales-context rule set. It removes every response
 * for which a leg's rules set the exclude-from-result action. process walks the mandatory response
 * list in place and calls applyRules once per leg; saveResult and saveExcludedResult then write
 * trace lines through the tracing item builder when rule tracing is on. One storage context is
 * created per call and shared by all applyRules calls for account resolution.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.transfers.rules.TransferParametersActions;
import com.evtavan.xtrip.common.transfers.rules.TransferParametersProperties;
import com.evtavan.xtrip.common.transfers.rules.TransferTargets;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.SearchResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SearchResultApplyRulesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        List<SearchResponse> responses = (List<SearchResponse>) ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_RESPONSE);
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // Tracing settings are optional. Rule traces are written only when settings exist, are
        // active and ask to save rule traces; the builder below is used only under that same flag.
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        @SuppressWarnings("unchecked")

        GdsTracingItemBuilder<SearchResponse> builder = (GdsTracingItemBuilder<SearchResponse>) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        RuleSet rules = SalesContextHandler.get().getRules(salesContext);
        EntityStorageContext storageContext = new EntityStorageContext();
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();

        // An explicit iterator lets iterator.remove() delete excluded responses from the shared
        // context list during the walk, so later steps see the filtered list.
        Iterator<SearchResponse> iterator = responses.iterator();

        while (iterator.hasNext()) {
            SearchResponse searchResponse = iterator.next();
            // Rules run for both legs before any check, even when the from leg alone decides the
            // exclusion.
            RuleProxy<TransferParametersProperties, TransferParametersActions> proxyFrom = applyRules(salesContext, searchResponse.getFrom(), storageContext, rules);
            RuleProxy<TransferParametersProperties, TransferParametersActions> proxyTo = applyRules(salesContext, searchResponse.getTo(), storageContext, rules);

            // The from leg is checked first. If it excludes the response, only its applied rules
            // are traced and the to proxy is ignored, so with both legs excluding, only the from
            // rules appear in the trace. The to leg is checked only when from does not exclude.
            if (proxyFrom != null && proxyFrom.getActionSet().isExcludeFromResult()) {
                iterator.remove();
                // Traces are written after removal, and the builder still receives the removed
                // response object.
                saveResult(isSaveRulesTraces, proxyFrom, rules, builder, searchResponse);
                saveExcludedResult(isSaveRulesTraces, builder, searchResponse);
            } else {
                if (proxyTo != null && proxyTo.getActionSet().isExcludeFromResult()) {
                    iterator.remove();
                    saveResult(isSaveRulesTraces, proxyTo, rules, builder, searchResponse);
                    saveExcludedResult(isSaveRulesTraces, builder, searchResponse);
                }
            }
        }
    }

    /**
     * Applies the rules to the leg's proxy and returns it, or null for a missing leg; callers read
     * the exclusion flag from it.
     */
    private RuleProxy<TransferParametersProperties, TransferParametersActions> applyRules(SalesContext salesContext,
                                                                                                    SearchGdsResponse gdsResponse,
                                                                                                    EntityStorageContext storageContext,
                                                                                                    RuleSet rules) throws Exception {
        if (gdsResponse == null) {
            return null;
        }

        // The account reference is resolved through the shared storage context. An unresolved
        // reference yields a null GDS in the property set, while the reference itself is still
        // passed.
        EntityReference<? extends BaseGdsAccount> gdsAccountRef = gdsResponse.getGdsAccount();
        EntityContainer<? extends BaseGdsAccount> gdsAccountCtr = EntityStorageHelper.resolve(gdsAccountRef, storageContext);
        RuleProxy<TransferParametersProperties, TransferParametersActions> proxy = new RuleProxy<>();

        proxy.setProxyType(TransferTargets.TRANSFER_PARAMETERS.getId());
        proxy.setProxyDate(new Date());
        proxy.setPropertySet(new TransferParametersProperties(gdsAccountCtr == null ? null : gdsAccountCtr.getEntity().getGds(), gdsAccountRef, salesContext, proxy));
        proxy.setActionSet(new TransferParametersActions());

        // The engine is given the proxy as a one-element list. Afterwards the caller reads the
        // proxy's action set and saveResult reads its applied rules.
        RuleEngine.applyRules(Collections.singletonList(proxy), rules);

        return proxy;
    }

    private void saveResult(boolean isSaveRulesTraces, RuleProxy<TransferParametersProperties, TransferParametersActions> proxy, RuleSet rules,
                            GdsTracingItemBuilder<SearchResponse> builder, SearchResponse searchResponse) {

        if (isSaveRulesTraces) {
            // Each applied rule uid is looked up in the rule set, and uids not found there are
            // skipped. Each rule that is found yields one MESSAGE trace with its name and its
            // plain-text restrictions.
            for (String ruleUid : proxy.getAppliedRules()) {
                RuleSettings rs = CollectionUtil.find(rules.getRules(), ruleUid);
                if (rs != null) {
                    builder.traceFlightLogic(searchResponse, MessageType.MESSAGE, String.format("rule %s was applied: %s",
                            rs.getName(), rs.getRestrictionsInfoNoHtml()));
                }
            }
        }
    }

    private void saveExcludedResult(boolean isSaveRulesTraces, GdsTracingItemBuilder<SearchResponse> builder,
                                    SearchResponse searchResponse) {
        if (isSaveRulesTraces) {
            builder.traceFlightLogic(searchResponse, MessageType.MESSAGE, "transfer was excluded from result due to rules restriction");
        }
    }
}
