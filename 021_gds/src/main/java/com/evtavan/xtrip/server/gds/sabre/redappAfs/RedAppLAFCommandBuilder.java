/*
 * Builds a Sabre WPNI low-fare command for the client organization and stores it as the next Sabre
 * command request. The options come from the organization's AFS settings and from the direct flag
 * set at configuration time.
 */
package com.evtavan.xtrip.server.gds.sabre.redappAfs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.redapp.IBusRedAppContextKeys;

import java.util.Map;

public class RedAppLAFCommandBuilder extends BaseProcessor {

	private boolean direct;

	@Override
	public void configure(Map<String, String> parameters) {
		// A missing parameter, or any value other than a case-insensitive 'true', leaves direct
		// false.
		direct = Boolean.parseBoolean(parameters.get("direct"));
	}

	@Override
	public void process(MessageContext ctx) throws Exception {
		String clientUid = (String) ctx.getMandatoryObject(IBusRedAppContextKeys.REDAPP_ORGANIZATION_UID);
		final EntityContainer<Organization> clientCtr = EntityStorage.get().load(Organization.class, clientUid);
		if (clientCtr == null) {
			throw Xeption.forDeveloper(String.format("organization with uid=%s can't be loaded", clientUid));
		}
		// For example, with airports on, direct set and time window 2, the command is
		// 'WPNIN/K0/T2'. With none of these options it is just 'WPNI'.
		StringBuilder sb = new StringBuilder("WPNI");
		if (clientCtr.getEntity().isAfsAirports()) {
			sb.append('N');
		}
		if (direct) {
			sb.append("/K0");
		}
		if (clientCtr.getEntity().getAfsTimeWindow() != null) {
			sb.append("/T");
			sb.append(clientCtr.getEntity().getAfsTimeWindow());
		}
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, sb.toString());
	}
}
