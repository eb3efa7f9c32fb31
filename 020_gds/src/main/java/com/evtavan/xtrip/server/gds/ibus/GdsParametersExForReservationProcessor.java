/*
 * Runs the GDS-parameters-ex rule set against one representative product of a reservation and
 * stores the resulting actions in the context. It prefers a product whose passenger type is an
 * adult category and otherwise takes any product. Tracing in the proxy depends only on the tracing
 * settings; applied rules are not reported to a builder.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.gds.rules.proxy.GdsProductPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;
import java.util.Optional;

public class GdsParametersExForReservationProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        RuleSet rules = (RuleSet) ctx.getMandatoryObject(IBusGdsContextKeys.RULES);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings)ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // No tracing builder is needed here; the flag only switches the proxy's tracer.
        boolean trace = (gdsTracingSettings != null) && gdsTracingSettings.isActive()
                && gdsTracingSettings.isSaveRulesTraces();
        GDSParametersActions gdsParametersActions = applyRules(rules, reservation, salesContext, trace);
        ctx.putObject(IBusGdsContextKeys.GDS_PARAMETERS_ACTIONS, gdsParametersActions);
    }

    private GDSParametersActions applyRules(RuleSet rules, Reservation reservation, SalesContext salesContext, boolean proxyTracerEnabled) throws Exception {
        // A reservation with child and adult products yields an adult product.
        Optional<Product> optional = GDSHelper.getProductsStream(reservation).filter(p -> DictHelper.isAdultPassengerTypeCategory(p.getPassengerType())).findAny();
        // Falls back to any product, for example an infant's when there is no adult. A reservation
        // with no products makes get() throw NoSuchElementException.
        Product product = (optional.isPresent() ? optional.get() : GDSHelper.getProductsStream(reservation).findAny().get());
        RuleProxy<GdsProductPropertySet, GDSParametersActions> proxy = new RuleProxy<>();
        proxy.getTracer().setDisabled(!proxyTracerEnabled);
        proxy.setProxyType(Targets.GDS_PARAMETERS_EX.getId());
        proxy.setProxyDate(new Date());
        // The property set is created with the proxy and then initialised from the chosen product,
        // so it must exist before init is called.
        proxy.setPropertySet(new GdsProductPropertySet(proxy));
        proxy.getPropertySet().init(product);
        proxy.setActionSet(new GDSParametersActions());
        // The single proxy is evaluated against the rules; its action set is filled in place and
        // returned.
        RuleEngine.applyRules(Collections.singletonList(proxy), rules);
        return proxy.getActionSet();
    }
}
