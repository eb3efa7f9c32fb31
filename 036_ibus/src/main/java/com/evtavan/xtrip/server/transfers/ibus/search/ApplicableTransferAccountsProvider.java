/*
 * Works out which booking-system accounts a transfer search may use. It builds a rule proxy for
 * transfer parameters from the sales context and runs the sales context's rule set over it. It
 * then reads the applicable account references from the proxy's action set. If the context already
 * names an account, the result is that single account or an empty list. Otherwise each referenced
 * account that resolves and has a booking system is returned, and a warning is added to the
 * context for each one that does not.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.transfers.rules.TransferParametersActions;
import com.evtavan.xtrip.common.transfers.rules.TransferParametersProperties;
import com.evtavan.xtrip.common.transfers.rules.TransferTargets;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.BooleanUtils;

public class ApplicableTransferAccountsProvider extends BaseTargetsProvider<EntityContainer<BaseGdsAccount>> {
    @Override
    public Collection<EntityContainer<BaseGdsAccount>> getTargets(MessageContext ctx) throws Exception {
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);

        EntityContainer<BaseGdsAccount> accountCtr = ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);

        RuleSet rules = SalesContextHandler.get().getRules(salesContext);

        RuleProxy<TransferParametersProperties, TransferParametersActions> proxy = new RuleProxy<>();
        // BooleanUtils.isTrue treats a missing flag as false, so rule tracing stays disabled
        // unless the flag is explicitly true.
        boolean proxyTracerEnabled = BooleanUtils.isTrue(ctx.getObject(IBusGdsContextKeys.PROXY_TRACER_ENABLED));
        proxy.getTracer().setDisabled(!proxyTracerEnabled);

        proxy.setProxyType(TransferTargets.TRANSFER_PARAMETERS.getId());
        proxy.setProxyDate(new Date());
        // The property set carries only the sales context and the proxy itself; its first two
        // arguments are null.
        proxy.setPropertySet(new TransferParametersProperties(null, null, salesContext, proxy));
        proxy.setActionSet(new TransferParametersActions());
        // Rules must run before the action set is read below, because the applicable accounts are
        // filled in by the rule actions.
        RuleEngine.applyRules(Collections.singletonList(proxy), rules);

        if (accountCtr != null) {
            // A preset account without a booking system is a configuration error for an
            // administrator, and it is raised even when the rules would not allow that account.
            if (accountCtr.getEntity().getGds() == null){
                throw Xeption.forAdmin("У аккаунта системы бронирования {0} не указана система бронирования.", accountCtr.getEntity().getName());
            }
            // Membership is tested by reference, so a preset account that the rules do not list
            // yields an empty result rather than an error.
            if(proxy.getActionSet().getApplicableGdsAccounts().contains(accountCtr.toReference())){
                return Collections.singleton(accountCtr);
            }
            return Collections.emptyList();
        }

        // Accounts are collected in a HashSet, so the result has no defined order and equal
        // containers collapse into one.
        Set<EntityContainer<BaseGdsAccount>> result = new HashSet<>();
        for (EntityReference<BaseGdsAccount> ref: proxy.getActionSet().getApplicableGdsAccounts()){
            // Null references are skipped silently, without a warning.
            if (ref==null) {
                continue;
            }
            EntityContainer<BaseGdsAccount> ctr = EntityStorage.get().resolve(ref);
            if(validGdsAccount(ctr)){
                result.add(ctr);
            } else {
                // An account that does not resolve or has no booking system is reported as a
                // warning and skipped, so the search continues with the remaining accounts.
                ctx.addMessage(MessagesHelper.createMessage(MessageType.WARNING,"Указан невалидный аккаунт системы бронирования {0}" ,ref.getCaption()));
            }
        }
        return result;
    }

    /**
     * Returns false when the reference resolved to nothing or the account has no booking system.
     */
    private boolean validGdsAccount(EntityContainer<BaseGdsAccount> ctr) {
        if (ctr == null) return  false;
        return ctr.getEntity().getGds()!=null;
    }
}
