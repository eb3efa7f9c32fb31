/*
 * Finds the local person who created a simple reserve and stores them under AGENT. It first
 * matches the creator's remote person id. Failing that, it searches by email and, when several
 * people match, narrows them to those employed by the reserve's client organization. If nothing
 * matches, AGENT is left unset.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

import ru.corteos.StableSimpleReserve;

public class CorteosFindAgentProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);

		// With no creator, no lookup runs and the context is left unchanged.
		if(simpleReserve.getCreator()==null) {
			return;
		}

		EntityReference<Person> foundPerson = CorteosHelper.findPersonByCorteosId(String.valueOf(simpleReserve.getCreator().getIdPerson()));
		if (foundPerson==null && TextUtil.nonBlank(simpleReserve.getCreator().getEmail())) {
			List<PersonIndex> foundPersons = searchByEmail(simpleReserve.getCreator().getEmail());
			// Narrowing happens only when there are several hits and a client is found. If none of
			// the hits belongs to the client, the full list is kept, so this filter never empties
			// the result.
			if(foundPersons.size()>1) {
				EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
				if (client != null) {
					List<PersonIndex> personsOfClient = foundPersons.stream().filter(index -> index.getEmploymentsUids().contains(client.getUid())).collect(Collectors.toList());
					if(!personsOfClient.isEmpty()) {
						foundPersons = personsOfClient;
					}
				}
			}
			// When several candidates remain, the first one in search order is taken.
			if(!foundPersons.isEmpty()) {
				foundPerson = foundPersons.get(0).getSource();
			}
		}
		if (foundPerson != null) {
			ctx.putObject(IbusCorteosContextKeys.AGENT, foundPerson);
		}
	}

	private List<PersonIndex> searchByEmail(String email) {
		SearchQuery query = new SearchQuery();
		// The criterion matches the emails property against the given address. employmentsUids is
		// requested as a preferred property because the client filter in process reads it.
		query.getCriteria().getCriterions().add(SearchCriterion.icontains(PersonIndex.Property.emails.name(), email));
		query.getPreferredProperties().add(PersonIndex.Property.employmentsUids.name());
		return EntityStorage.get().search(PersonIndex.class, query).getData();
	}
}
