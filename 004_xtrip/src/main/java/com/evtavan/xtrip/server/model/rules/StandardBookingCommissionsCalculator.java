/*
 * Default calculator that applies booking commissions in a fixed order. It first removes applied
 * rules whose product is gone, then records each product's contract-rules-applied flag and runs
 * every registered rules handler. Shipment-date rules follow, using the recorded flags, and a
 * synchronous integration-bus post-actions route runs last.
 */
package com.evtavan.xtrip.server.model.rules;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.rules.RulesCache;
import com.evtavan.xtrip.server.model.handlers.rules.ShipmentsDateRulesHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Обработчик комиссий бронирования для платформы по умолчанию
 */
public class StandardBookingCommissionsCalculator implements BookingCommissionsCalculator {

    @Override
    public void applyRules(EntityContainer<BookingFile> bookingFileContainer,
                           Map<BaseProduct, RulesCache<?>> rulesCacheMap,
                           boolean forced,
                           boolean simulate,
                           List<Message> messages,
                           Map<Parameter, Object> params,
                           DebugInfo debugHandler, boolean calcAppliedRulesToBooking) throws Exception {

        // Runs before the handlers so that they only see applied rules that belong to products
        // still in the booking.
        RulesHelper.deleteLostAppliedRules(bookingFileContainer);

        // Captured before the handlers run, so shipment-date rules and post-actions get each
        // product's flag as it was on entry. Collectors.toMap throws IllegalStateException if two
        // reservations yield equal products.
        Map<BaseProduct, Boolean> contractRulesAppliedInfo = (Map) bookingFileContainer.getEntity().getReservations().stream()
                .flatMap(item -> item.getProducts().stream())
                .collect(Collectors.toMap(item -> item, item -> ProductHandler.of(item).isContractRulesApplied(item)));

        // Every handler gets the same arguments, including the shared rulesCacheMap, in the
        // registry's order.
        for (RulesHandler handler :
                Environment.getPublished(ServerHandlersRegistry.class).getAllRulesHandlers()) {
            handler.applyRules(bookingFileContainer, rulesCacheMap, forced, simulate, messages, params, debugHandler, calcAppliedRulesToBooking);
        }

        ShipmentsDateRulesHelper.applyRules(bookingFileContainer, contractRulesAppliedInfo, forced, simulate, messages);

        String routeId = "booking:apply-rules-post-actions";

        // in tests the post-actions route may be absent
        if (Environment.isTest() && Environment.getPublished(IntegrationBusRegistry.class).getNode(routeId) == null)
            return;

        // Context keys are the enum constant names, which the post-actions route reads back; the
        // forced flag is passed on, but simulate and messages are not.
        Map<String, Object> ctx = new HashMap<>();
        ctx.put(IBusBookingContextKeys.BOOKING_FILE_CONTAINER.name(), bookingFileContainer);
        ctx.put(IBusBookingContextKeys.APPLIED_CONTRACT_INFO.name(), contractRulesAppliedInfo);
        ctx.put(IBusBookingContextKeys.FORCED_RULES_APPLICATION.name(), forced);

        IntegrationBusFacade.get().processRouteSync(routeId, ctx);
    }

    @Override
    public void dispose() {
    }

}
