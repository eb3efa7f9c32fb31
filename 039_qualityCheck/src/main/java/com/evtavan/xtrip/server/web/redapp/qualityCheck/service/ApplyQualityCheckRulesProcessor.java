/*
 * Quality-check step of the RedApp pipeline. It reads the itinerary, the filtering categories, the
 * message list, the agency, the optional client and the user's confirmations from the context. It
 * evaluates the client's rule set and then the agency's against one shared property set, and
 * appends an Error, Warning or Info message for each applied rule. Rules that add OSI lines either
 * ask for confirmation through an UPDATE button or merge the missing lines into the OSIS set in
 * the context. Once both rule sets have run, duplicate lines in that set are thinned.
 */
package com.evtavan.xtrip.server.web.redapp.qualityCheck.service;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.qualityCheck.OrganizationQualityCheckRules;
import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckActionResult;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckFilteringCategories;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckPropertySet;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckTargets;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.rules.QualityCheckRulesHelper;
import com.evtavan.xtrip.server.model.rules.RulesHelper;
import com.evtavan.xtrip.server.web.redapp.qualityCheck.RedAppQualityCheckUtils;
import com.evtavan.xtrip.server.web.rest.redapp.IBusRestRedAppContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.RedAppUtils;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappButton;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessage;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessageType;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestConfirmation;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ApplyQualityCheckRulesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Itinerary itinerary = ctx.getMandatoryObject(IBusRestRedAppContextKeys.ITINERARY);
        Set<QualityCheckFilteringCategories> categories = ctx.getMandatoryObject(IBusRestRedAppContextKeys.REDAPP_FILTERING_CATEGORY);
        List<RedappMessage> messages = ctx.getMandatoryObject(IBusRestRedAppContextKeys.REDAPP_MESSAGES);
        EntityContainer<Organization> agency = ctx.getMandatoryObject(IBusRestRedAppContextKeys.REDAPP_AGENCY_CLIENT);
        EntityContainer<Organization> client = ctx.getObject(IBusRestRedAppContextKeys.REDAPP_CLIENT_ORGANIZATION);
        List<RestConfirmation> confirmations = ctx.getMandatoryObject(IBusRestRedAppContextKeys.REST_REDAPP_CONFIRMATIONS);
        // Returns early only when neither the client, which may be absent, nor the agency has
        // quality-check rules.
        if (client==null || client.getEntity().getQualityCheckRules()==null) {
            if (agency.getEntity().getQualityCheckRules()==null) {
                return;
            }
        }
        EntityContainer<OrganizationQualityCheckRules> clientQCRules = client == null ? null : EntityStorage.get().resolve(client.getEntity().getQualityCheckRules());
        EntityContainer<OrganizationQualityCheckRules> agencyQCRules = EntityStorage.get().resolve(agency.getEntity().getQualityCheckRules());
        QualityCheckPropertySet set = new QualityCheckPropertySet();
        RedAppQualityCheckUtils.initProperties(set, itinerary, client, agency);
        if (clientQCRules != null) {
            processRules(set, categories, clientQCRules, messages, confirmations, ctx);
        }
        // This is a reference comparison: the agency rules are skipped only when they are the very
        // same container as the client's.
        if (agencyQCRules != null && clientQCRules != agencyQCRules) {
            processRules(set, categories, agencyQCRules, messages, confirmations, ctx);
        }
        // The OSIS set exists only if some rule added OSI lines without needing confirmation, or
        // if an earlier step put it in the context.
        if (ctx.hasObject(IBusGdsSabreContextKeys.OSIS)) {
            clearOsis(ctx.getMandatoryObject(IBusGdsSabreContextKeys.OSIS));
        }
    }

    /**
     * Builds a rule proxy for the reservation quality-check target, dated now, over the shared
     * property set and a fresh action result. It applies the rules filtered by the given
     * categories, then reads each applied rule's actions from the action result, keyed by the rule
     * uid.
     */
    private void processRules(QualityCheckPropertySet set, Set<QualityCheckFilteringCategories> categories,
                              EntityContainer<OrganizationQualityCheckRules> qcCheckRules, List<RedappMessage> messages,
                              List<RestConfirmation> confirmations, MessageContext ctx) throws Exception {
        RuleProxy<QualityCheckPropertySet, QualityCheckActionResult> proxy = new RuleProxy<>();
        proxy.setProxyType(QualityCheckTargets.QUALITY_CHECK_RESERVATION.getId());
        proxy.setProxyDate(new Date());
        proxy.setPropertySet(set);
        proxy.setActionSet(new QualityCheckActionResult());
        QualityCheckRulesHelper.applyRules(proxy, qcCheckRules.getEntity(), categories);
        RulesHelper.getAppliedRuleSettings(proxy, qcCheckRules.getEntity().getRuleSet()).forEach(rs -> {
            boolean needConfirm = false;
            // Confirmation is needed when the rule both adds OSI lines and requires confirmation,
            // and the request holds no confirming entry for this rule uid. Otherwise a copy of all
            // collected OSI lines is merged into the context set, so every OSI-adding rule
            // contributes the same lines.
            if (BooleanUtil.nullAsFalse(proxy.getActionSet().isAddOSI(rs.getUid()))) {
                if (BooleanUtil.nullAsFalse(proxy.getActionSet().isConfirmAddOSI(rs.getUid())) && confirmations.stream().noneMatch(c -> rs.getUid().equals(
                        c.getRuleUid()) && c.isConfirm())) {
                    needConfirm = true;
                } else {
                    if (ctx.hasObject(IBusGdsSabreContextKeys.OSIS))
                        ((Set<SabreProfileCommand2Osi>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.OSIS)).addAll(new HashSet<>(set.getOsis()));
                    else
                        ctx.putObject(IBusGdsSabreContextKeys.OSIS, new HashSet<>(set.getOsis()));
                }
            }
            // The rule's own message is used in the current locale, falling back to English.
            // Without a message, a fixed resource key is used, and it differs when confirmation is
            // needed.
            L10nString l10nString = proxy.getActionSet().getMessage(rs.getUid());
            String title;
            if (l10nString != null) {
                title = L10nStringHelper.getValue(l10nString, LocaleManager.get().getCurrentLocale(), true);
                if (title == null) {
                    title = L10nStringHelper.getEnglishValue(l10nString);
                }
            } else {
                title = L10nResourcesManager.getStr(needConfirm ? "QUALITY_CHECK_UPDATE_PNR" : "QUALITY_CHECK");
            }
            // One button set is built up across the checks below, so a later check adds to the
            // buttons an earlier one placed there.
            Set<RedappButton> buttons = new HashSet<>();
            if (needConfirm) {
                buttons.add(RedappButton.UPDATE);
            }
            String text = ruleText(qcCheckRules, rs);
            // Either prohibition makes an Error. The warning check that follows is independent, so
            // one rule can produce both an Error and a Warning.
            if (BooleanUtil.nullAsFalse(proxy.getActionSet().isEndPnrProhibited(rs.getUid()))
                    || BooleanUtil.nullAsFalse(proxy.getActionSet().isTicketingProhibited(rs.getUid()))) {
                buttons.add(RedappButton.CANCEL);
                messages.add(RedAppUtils.buildMessage(RedappMessageType.Error, text, title, rs.getUid(), buttons));
            }
            if (BooleanUtil.nullAsFalse(proxy.getActionSet().hasWarning(rs.getUid()))) {
                buttons.add(RedappButton.CONTINUE);
                messages.add(RedAppUtils.buildMessage(RedappMessageType.Warning, text,title,  rs.getUid(), buttons));
            }
            // Info is produced only when the rule neither prohibits nor warns but carries its own
            // message.
            if (!BooleanUtil.nullAsFalse(proxy.getActionSet().isEndPnrProhibited(rs.getUid()))
                    && !BooleanUtil.nullAsFalse(proxy.getActionSet().isTicketingProhibited(rs.getUid()))
                    && !BooleanUtil.nullAsFalse(proxy.getActionSet().hasWarning(rs.getUid()))
                    && proxy.getActionSet().getMessage(rs.getUid()) != null) {
                buttons.add(RedappButton.CONTINUE);
                messages.add(RedAppUtils.buildMessage(RedappMessageType.Info, text,title,  rs.getUid(), buttons));

            }
        });
    }

    /**
     * Example: rule set "Corp" with uid 7 and rule "Docs" with uid 12 give "Corp (7), Docs (12)".
     */
    private String ruleText(EntityContainer<OrganizationQualityCheckRules> qcCheckRules, RuleSettings ruleSettings) {
        return String.format("%s (%s), %s (%s)", qcCheckRules.getEntity().getName(), qcCheckRules.getUid(), ruleSettings.getName(), ruleSettings.getUid());
    }

    /**
     * Loops over a copy so that removing from osis does not disturb the iteration, and skips lines
     * that were already removed. Lines count as duplicates when their text matches according to
     * TextUtil.isSame. If a YY line is among them, one YY line is kept and all the others are
     * dropped, so {YY "VIP", LH "VIP", LO "VIP"} leaves only YY "VIP". Otherwise only lines that
     * also share a carrier are reduced to one, so {LH "VIP", LO "VIP"} stays unchanged.
     */
    private void clearOsis(Set<SabreProfileCommand2Osi> osis) {
        Set<SabreProfileCommand2Osi> copy = new HashSet<>(osis);
        for (SabreProfileCommand2Osi osi : copy) {
            if (!osis.contains(osi)) continue; // already removed
            Set<SabreProfileCommand2Osi> dups = osis.stream().filter(o -> TextUtil.isSame(o.getEntry2(), osi.getEntry2(), true, true)).collect(Collectors.toSet());
            if (dups.size() == 1) continue; // already one
            // The sets are unordered, so which YY line is kept, and which one survives the skip(1)
            // below, is not fixed.
            SabreProfileCommand2Osi keep = dups.stream().filter(o -> "YY".equals(o.getEntry1())).findFirst().orElse(null);
            if (keep != null) {
                dups.remove(keep);
                osis.removeAll(dups);
                continue;
            }
            Set<SabreProfileCommand2Osi> trueDups = dups.stream()
                    .filter(o -> TextUtil.isSame(o.getEntry1(), osi.getEntry1(), true, true))
                    .collect(Collectors.toSet());
            if (trueDups.size() == 1) continue; // one from definition
            // most bizarre case, leave only one
            trueDups.stream().skip(1).forEach(osis::remove);
        }
    }

}
