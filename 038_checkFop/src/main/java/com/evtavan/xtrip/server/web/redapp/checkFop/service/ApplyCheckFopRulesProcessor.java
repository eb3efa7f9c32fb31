/*
 * Evaluates form-of-payment check rules for a reservation and appends the resulting messages to
 * the shared message list in the message context. It reads the itinerary, category, messages and
 * agency as mandatory context objects. It reads the client, request FOPs and PQ numbers as
 * optional objects. One property set is built and shared by the client rule pass, which runs
 * first, and then the agency rule pass. Each applied rule becomes an Error, Warning or Info
 * message, with a localized title and a text that names the rule set and the rule.
 */
package com.evtavan.xtrip.server.web.redapp.checkFop.service;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.forOfPayment.OrganizationFOPCheckRules;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.redapp.sws.FOP;
import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPActionResult;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPAviaPropertySet;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPFilteringCategories;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPTargets;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.rules.FOPRulesHelper;
import com.evtavan.xtrip.server.model.rules.RulesHelper;
import com.evtavan.xtrip.server.web.redapp.checkFop.RedAppCheckFopUtils;
import com.evtavan.xtrip.server.web.rest.redapp.IBusRestRedAppContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.RedAppUtils;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessage;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessageType;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class ApplyCheckFopRulesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Itinerary itinerary = ctx.getMandatoryObject(IBusRestRedAppContextKeys.ITINERARY);
        FOPFilteringCategories category = ctx.getMandatoryObject(IBusRestRedAppContextKeys.REDAPP_FILTERING_CATEGORY);
        List<RedappMessage> messages = ctx.getMandatoryObject(IBusRestRedAppContextKeys.REDAPP_MESSAGES);
        EntityContainer<Organization> agency = ctx.getMandatoryObject(IBusRestRedAppContextKeys.REDAPP_AGENCY_CLIENT);
        EntityContainer<Organization> client = ctx.getObject(IBusRestRedAppContextKeys.REDAPP_CLIENT_ORGANIZATION);
        Set<FOP> fops = ctx.getObject(IBusRestRedAppContextKeys.REDAPP_FOPS);
        List<String> pqNumbers = ctx.getObject(IBusRestRedAppContextKeys.REDAPP_PQ_NUMBERS);
        // Nothing happens unless the client or the agency has check rules and there is at least
        // one FOP, taken either from the itinerary or from the request.
        if ((client != null && client.getEntity().getFopCheckRules() != null || agency.getEntity().getFopCheckRules() != null)
                && (!itinerary.getFops().isEmpty() || !fops.isEmpty())) {
            // Request FOPs replace the itinerary's FOPs before the property set is built, so the
            // rules evaluate what the request sent.
            if (!fops.isEmpty()) {
                itinerary.getFops().clear();
                itinerary.getFops().addAll(fops);
            }
            EntityContainer<OrganizationFOPCheckRules> clientFopRules = client == null ? null : EntityStorage.get().resolve(client.getEntity().getFopCheckRules());
            EntityContainer<OrganizationFOPCheckRules> agencyFopRules = EntityStorage.get().resolve(agency.getEntity().getFopCheckRules());
            // The property set is built once and shared by both passes. Both rule sets see the
            // same data.
            FOPAviaPropertySet set = new FOPAviaPropertySet();
            RedAppCheckFopUtils.initProperties(set, itinerary, agency.getEntity(), pqNumbers);
            if (clientFopRules != null) {
                processRules(set, category, clientFopRules, messages);
            }
            // The agency pass is skipped when resolution returned the same container instance as
            // for the client, so the same rules do not add their messages twice.
            if (agencyFopRules != null && clientFopRules != agencyFopRules) {
                processRules(set, category, agencyFopRules, messages);
            }
        }
    }


    /**
     * Evaluates one rule set against the property set and turns each applied rule into messages.
     */
    private void processRules(FOPAviaPropertySet set, FOPFilteringCategories category, EntityContainer<OrganizationFOPCheckRules> fopCheckRules,
                              List<RedappMessage> messages) throws Exception {
        RuleProxy<FOPAviaPropertySet, FOPActionResult> proxy = new RuleProxy<>();
        // Each pass gets a fresh action result. The messages, restrictions and warnings of one
        // pass do not carry into the other.
        proxy.setProxyType(FOPTargets.FOP_CHECK_RESERVATION.getId());
        proxy.setProxyDate(new Date());
        proxy.setPropertySet(set);
        proxy.setActionSet(new FOPActionResult());
        FOPRulesHelper.applyRules(proxy, fopCheckRules.getEntity(), category);
        List<RuleSettings> rules = RulesHelper.getAppliedRuleSettings(proxy, fopCheckRules.getEntity().getRuleSet());
        rules.forEach(rs -> {
            // The title comes from the rule's message in the current locale, then from its English
            // value, and then from the generic FOP_CHECK resource when the rule has no message.
            L10nString l10nString = proxy.getActionSet().getMessage(rs.getUid());
            String title;
            if (l10nString != null) {
                title = L10nStringHelper.getValue(l10nString, LocaleManager.get().getCurrentLocale(), true);
                if (title == null) {
                    title = L10nStringHelper.getEnglishValue(l10nString);
                }
            } else {
                title = L10nResourcesManager.getStr("FOP_CHECK");
            }
            String text = ruleText(fopCheckRules, rs);
            // A rule that is both restricted and warned adds two messages, an Error and a Warning.
            if (BooleanUtil.nullAsFalse(proxy.getActionSet().isRestricted(rs.getUid()))){
                messages.add(RedAppUtils.buildTitledMessage(RedappMessageType.Error, text, title));
            }
            if (BooleanUtil.nullAsFalse(proxy.getActionSet().hasWarning(rs.getUid()))){
                messages.add(RedAppUtils.buildTitledMessage(RedappMessageType.Warning, text, title));
            }
            // An Info message is added only when the rule neither restricts nor warns but does
            // carry a message. A rule with none of the three adds nothing.
            if (!BooleanUtil.nullAsFalse(proxy.getActionSet().isRestricted(rs.getUid()))
                    && !BooleanUtil.nullAsFalse(proxy.getActionSet().hasWarning(rs.getUid()))
                    && proxy.getActionSet().getMessage(rs.getUid()) != null){
                messages.add(RedAppUtils.buildTitledMessage(RedappMessageType.Info, text, title));
            }
        });
    }

    /**
     * Formats the rule-set name and uid with the rule name and uid. For example, set "Corp" with
     * uid R1 and rule "No cash" with uid S7 gives "Corp (R1), No cash (S7)".
     */
    private String ruleText(EntityContainer<OrganizationFOPCheckRules> fopCheckRules,
                            RuleSettings ruleSettings){
        return String.format("%s (%s), %s (%s)", fopCheckRules.getEntity().getName(), fopCheckRules.getUid(),
                ruleSettings.getName(), ruleSettings.getUid());
    }
}
