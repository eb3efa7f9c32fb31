/*
 * Builds a Sabre command from the additional command-1 lines configured on the client and agency
 * organisations of the sales context. Both are resolved through EntityStorage. Client lines come
 * first, then agency lines, and they are passed to
 * ProfileSynchronizationUtil.createSabreAdditionalCommands. The returned lines are joined with '§'
 * and stored as SABRE_COMMAND_REQUEST, giving an empty string when nothing is produced.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfileLineDataProxy;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand1Fnbts;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FNBTSCommandBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Organization client = EntityStorage.get().resolve(salesContext.getClient()).getEntity();
        Organization agency = EntityStorage.get().resolve(salesContext.getAgency()).getEntity();
        List<SabreProfileCommand1Fnbts> fnbtsList = new ArrayList<SabreProfileCommand1Fnbts>();
        // Client lines are added before agency lines, which fixes their order in the combined
        // input.
        fnbtsList.addAll(client.getSabreAdditionalCommand1Lines());
        fnbtsList.addAll(agency.getSabreAdditionalCommand1Lines());
        StringBuilder sb = new StringBuilder();
        // Only the first argument carries data. The other three are empty lists, so only these
        // command-1 lines contribute.
        for (SabreProfileLineDataProxy proxy : ProfileSynchronizationUtil.createSabreAdditionalCommands(fnbtsList, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())) {
            // '§' separates lines without a leading separator, the same join used for the other
            // Sabre command strings here.
            if (sb.length() > 0)
                sb.append('§');
            sb.append(proxy.getLine());
        }
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, sb.toString());
    }
}
