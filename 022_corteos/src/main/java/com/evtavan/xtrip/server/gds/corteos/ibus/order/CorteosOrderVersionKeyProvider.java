/*
 * Chooses the processing route for a Corteos complex reserve by order version. It gathers the
 * actual and canceled simple reserves and takes the client of the first one whose paying
 * organization resolves in storage. It routes to "2" when that client's Corteos settings list
 * version TWO, and then also puts the client into the context. Every other case, including no
 * resolvable client, routes to "3".
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosVersion;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.ArrayOfStableSimpleReserve;
import ru.corteos.StableComplexReserve;
import ru.corteos.StableSimpleReserve;

public class CorteosOrderVersionKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableComplexReserve complexReserve = (StableComplexReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        // Either order list, or its inner list, may be absent. Null parts are skipped, so a
        // complex reserve with only canceled orders is still inspected.
        List<StableSimpleReserve> simpleReserves = Stream.of(complexReserve.getActualOrders(), complexReserve.getCanceledOrders())
                .filter(Objects::nonNull)
                .map(ArrayOfStableSimpleReserve::getStableSimpleReserveList)
                .filter(Objects::nonNull)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
        // Only the first client that resolves decides the version; payers of later reserves are
        // not consulted.
        EntityContainer<Organization> client = simpleReserves.stream()
                .map(CorteosOrderHelper::findClient)
                .filter(Objects::nonNull)
                .map(EntityStorage.get()::resolve)
                .filter(Objects::nonNull)
                .findFirst()
                .orElse(null);
        if (client != null && client.getEntity().getCorteosSettings().getCorteosOrderVersions().contains(CorteosVersion.TWO)) {
            ctx.putObject(IbusCorteosContextKeys.ORGANIZATION, client);
            return "2";
        } else {
            return "3";
        }
    }
}
