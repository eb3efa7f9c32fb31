/*
 * Works out which air GDS accounts may be used for a flight search and stores them in the context
 * under APPLICABLE_GDS_ACCOUNTS. If one applicable account is already in the context, it is used
 * alone. Otherwise the sales context's rule set is applied to a rule proxy built from the search
 * route and the sales context, and the account references set by the rule actions are resolved
 * from entity storage. An optional special tariff narrows the result. An account of a non-air type
 * raises an error, and a disabled one is dropped with a warning message added to the context.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersProperties;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.LoggerFactory;

/**
 * Вычисляет список аккаунтов системы бронирования, доступных для предполагаемых параметров поиска авиабилетов.
 * Требуемые входящие данные:
 * FLIGHT_SEARCH_PARAMETERS - параметры поиска билетов - {@link com.evtavan.xtrip.common.gds.model.FlightSearchParameters}<br/>
 * SALES_CONTEXT - контекст продаж (торговая база, провайдер, организация)<br/>
 * FLIGHT_SPECIAL_TARIFF (опционально) - cпец. тариф поставщика
 */
public class ApplicableGdsAccountsProcessor extends BaseProcessor {
    @SuppressWarnings("unchecked")
    @Override
    public void process(final MessageContext ctx) throws Exception {
        EntityContainer<BaseAirGdsAccount> applicableAccountCtr = (EntityContainer<BaseAirGdsAccount>) ctx.getObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNT);
        // The preset account short-circuits the step: search parameters and sales context are not
        // read, and no tariff or disabled check is applied to it. It is stored as a one-element
        // list, while the rule path stores a Set.
        if (applicableAccountCtr != null) {
            ctx.putObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS, Collections.singletonList(applicableAccountCtr));
            return;
        }
        FlightSearchParameters flightSearchParameters = (FlightSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        EntityReference<SpecialTariff> specialTariffRef = (EntityReference<SpecialTariff>) ctx.getObject(IBusGdsContextKeys.FLIGHT_SPECIAL_TARIFF);
        SpecialTariff specialTariff = null;
        if (specialTariffRef != null) {
            // The tariff is resolved once, before the loop, and is then reused for every
            // reference.
            specialTariff = EntityStorage.get().resolve(specialTariffRef).getEntity();
        }
        //определяем базу правил и само набор правил
        RuleSet rules = SalesContextHandler.get().getRules(salesContext);
        RuleProxy<GDSParametersProperties, GDSParametersActions> proxy = new RuleProxy<>();
        // Rule tracing is switched on only when debug logging is enabled for this logger name.
        proxy.getTracer().setDisabled(!LoggerFactory.getLogger("com.evtavan.xtrip.server.gds.GDSConnector.RULES_TRACE").isDebugEnabled());
        proxy.setProxyType(Targets.GDS_PARAMETERS.getId());
        proxy.setProxyDate(new Date());
        proxy.setPropertySet(new GDSParametersProperties(flightSearchParameters.getRoute(), salesContext, null,
                null, proxy));
        proxy.setActionSet(new GDSParametersActions());
        // Applying the rules fills the proxy's action set with account references, which are read
        // below.
        RuleEngine.applyRules(Collections.singletonList(proxy), rules);
        // A HashSet drops repeated containers as far as their equality allows and does not keep
        // the order of the rule results.
        Set<EntityContainer<BaseAirGdsAccount>> res = new HashSet<>();
        for (EntityReference<BaseAirGdsAccount> ref : proxy.getActionSet().getApplicableGdsAccounts()) {
            // With a tariff, only references listed among its accounts pass: if the rules give A,
            // B and C and the tariff lists B, only B is resolved.
            if(specialTariff != null && !specialTariff.getGdsAccounts().contains(ref))
                //если есть спец тариф, то отбрасываем аккаунты, кот. не относятся к текущему спец. тарифу
                continue;
            EntityContainer<BaseAirGdsAccount> ctr = EntityStorage.get().resolve(ref);
            // A reference that resolves to null is skipped without a message.
            if (ctr != null) {
                // One resolved entity that is not an air account stops the whole step with an
                // exception, even if the other accounts were usable.
                if(!(ctr.getEntity() instanceof BaseAirGdsAccount))
                    throw Xeption.forAdmin("Указанный в правилах сайта аккаунт системы бронирования {0} не подходит для поиска авиабилетов.", ref.getCaption());
                // A disabled account is left out, and the context gets a warning naming it, so the
                // caller can see why it is missing.
                if (!ctr.getEntity().isDisabled())
                    res.add(ctr);
                else
                    ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "Аккаунт системы бронирования {0} заблокирован",
                            ctr.getEntity().getName()));
            }
        }
        // The set can be empty when the rules return nothing or every account is filtered out; it
        // is stored all the same.
        ctx.putObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS, res);
    }
}
