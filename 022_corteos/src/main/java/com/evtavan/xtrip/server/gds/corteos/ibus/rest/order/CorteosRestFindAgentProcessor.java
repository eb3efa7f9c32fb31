/*
 * Finds the person who created the Corteos reserve and stores them under the AGENT context key,
 * which CorteosRestConnectProductProcessor reads. Persons are searched by the creator's email.
 * When several match and the reserve names a payer with a non-zero id, the list is narrowed to
 * those employed by the organization mapped to that payer, and the first remaining match is
 * chosen. Nothing is stored when the creator or the email is missing or no person matches.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

public class CorteosRestFindAgentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = (CorteosRestReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        // A missing creator or a blank email ends processing without setting AGENT.
        if (simpleReserve.getCreator() == null || TextUtil.isBlank(simpleReserve.getCreator().getEmail())) {
            return;
        }
        List<PersonIndex> foundPersons = searchByEmail(simpleReserve.getCreator().getEmail());
        // Narrowing needs more than one match and a usable payer id; a payer id of 0 counts as no
        // payer.
        if (foundPersons.size() > 1 && simpleReserve.getPayer() != null && simpleReserve.getPayer().getId() != null && !simpleReserve.getPayer().getId().equals(0)) {
            EntityReference<Organization> client = CorteosHelper.findOrganizationByCorteosId(simpleReserve.getPayer().getId());
            if (client != null) {
                List<PersonIndex> personsOfClient = foundPersons.stream().filter(index -> index.getEmploymentsUids().contains(client.getUid()))
                        .collect(Collectors.toList());
                // If no match is employed by that organization, the full list is kept, so the
                // agent falls back to the first email match.
                if (!personsOfClient.isEmpty()) {
                    foundPersons = personsOfClient;
                }
            }
        }
        if (!foundPersons.isEmpty()) {
            // если найдено несколько персон, берём первую
            ctx.putObject(IbusCorteosContextKeys.AGENT, foundPersons.get(0).getSource());
        }
    }

    private List<PersonIndex> searchByEmail(String email) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.icontains(PersonIndex.Property.emails.name(), email));
        // employmentsUids is requested because the payer filter in process reads
        // getEmploymentsUids from each result.
        query.getPreferredProperties().add(PersonIndex.Property.employmentsUids.name());
        return EntityStorage.get().search(PersonIndex.class, query).getData();
    }
}
