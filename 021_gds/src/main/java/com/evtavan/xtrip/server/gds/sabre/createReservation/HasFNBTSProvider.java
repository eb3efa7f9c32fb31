/*
 * Routing key provider that answers "true" when the additional Sabre command lines configured on
 * the client and agency organizations of the sales context produce at least one command.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand1Fnbts;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HasFNBTSProvider extends BaseRoutingKeyProvider {
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Organization client = EntityStorage.get().resolve(salesContext.getClient()).getEntity();
        Organization agency = EntityStorage.get().resolve(salesContext.getAgency()).getEntity();
        List<SabreProfileCommand1Fnbts> fnbtsList = new ArrayList<>();
        // Client lines come first, then agency lines, in one combined list.
        fnbtsList.addAll(client.getSabreAdditionalCommand1Lines());
        fnbtsList.addAll(agency.getSabreAdditionalCommand1Lines());
        // Only this first kind of line is passed in; the other three inputs are empty lists, so
        // just these lines decide whether any command results.
        return Boolean.toString(!ProfileSynchronizationUtil.createSabreAdditionalCommands(fnbtsList, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()).isEmpty());
    }
}
