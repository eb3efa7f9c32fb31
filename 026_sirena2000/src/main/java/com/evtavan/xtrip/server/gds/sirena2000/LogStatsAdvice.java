/*
 * After a message is handled, writes one semicolon-separated statistics line at debug level to the
 * logger named sirenastats: the account label, the agent login and the route. Each part comes from
 * optional context objects and falls back to an empty string when a link is missing, so only the
 * GDS account container is required.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class LogStatsAdvice extends BaseAdvice {

	@Override
	public void after(MessageContext ctx) throws Exception {
		EntityContainer<SirenaGdsAccount> accountCtr = (EntityContainer<SirenaGdsAccount>) ctx
				.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		logStats(accountCtr, ctx);
	}

	private void logStats(EntityContainer<SirenaGdsAccount> accountCtr, MessageContext ctx) {
		String gdsAccountName = getGdsAccountName(accountCtr);
		Logger sirenaStatsLogger = Logger.getLogger("sirenastats");
		if (null == sirenaStatsLogger) {
			log.error("Can't find sirenastats logger");
			return;
		}
		StringBuilder routeText = composeRouteText(ctx);
		String user = getUser(ctx);
		// Produces text such as "name/gds/account;login;MOW,LED," followed by the platform line
		// separator.
		sirenaStatsLogger.debug(String.format("%s;%s;%s%s", gdsAccountName, user, routeText.toString(),
				System.getProperty("line.separator")));

	}

	/**
	 * Walks from the sales context to the agent reference, the resolved container and the entity;
	 * a null at any step yields an empty user.
	 */
	private String getUser(MessageContext ctx) {
		SalesContext salesContext = (SalesContext) ctx.getObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		if (salesContext == null) {
			return "";
		}
		EntityReference<Person> agentRef = salesContext.getAgent();
		if (agentRef == null) {
			return "";
		}
		EntityContainer<Person> agentCtr = EntityStorage.get().resolve(agentRef);
		if (agentCtr == null) {
			return "";
		}
		Person agent = agentCtr.getEntity();
		if (agent == null) {
			return "";
		}
		return agent.getLoginName();
	}

	/**
	 * Appends the begin and end location of each non-null segment, each followed by a comma, so
	 * the text keeps a trailing comma; null locations print as "null".
	 */
	private StringBuilder composeRouteText(MessageContext ctx) {
		StringBuilder routeText = new StringBuilder();
		FlightSearchParameters fsp = (FlightSearchParameters) ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
		if (fsp != null) {
			List<RouteSegment> route = fsp.getRoute();
			if (route != null) {
				for (RouteSegment segment : route) {
					if (segment != null) {
						routeText.append("" + segment.getLocationBegin());
						routeText.append(",");
						routeText.append("" + segment.getLocationEnd());
						routeText.append(",");
					}
				}
			}
		}
		return routeText;
	}

	/**
	 * Builds "name/gds/account". A missing gds value or a blank account becomes empty, while a
	 * null account name prints as "null" through String.format.
	 */
	private String getGdsAccountName(EntityContainer<SirenaGdsAccount> accountCtr) {
		if (accountCtr == null) {
			return "";
		}
		SirenaGdsAccount account = accountCtr.getEntity();
		if (account == null) {
			return "";
		}
		GdsName name = account.getGds();
		String gdsName = "";
		if (name != null) {
			gdsName = name.name();
		}
		String sirenaAccount = StringUtils.defaultIfBlank(account.getAccount(), "");
		return String.format("%s/%s/%s", account.getName(), gdsName, sirenaAccount);
	}
}
