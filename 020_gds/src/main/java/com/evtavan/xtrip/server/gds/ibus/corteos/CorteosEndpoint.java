package com.evtavan.xtrip.server.gds.ibus.corteos;

import com.evtavan.xtrip.common.util.TextUtil;

/**
 * Type of endpoint to use in CorteosWsRequestBuilder:
 * <ul>
 * <li>AUTHORIZATION - User authorization strategy. Used to obtain an
 * authorization token with a restricted set of API
 * <li>AGREEMENT_MANAGEMENT - Management of agreements: receiving a list of
 * agreements, receiving data on the agreement
 * <li>TOKEN_GENERATOR - Issuing and canceling tokens
 * <li>PERSON_MANAGEMENT - Management of PERSON entities
 * <li>TRAVEL_POLICY_MANAGEMENT - Management of trip rules
 * <li>ORCHESTRATED_PERSON_EDITOR - Editing persons or creating new one
 * <li>ORDERS_API - Managing reservations and orders
 * </ul>
 */
public enum CorteosEndpoint {
	AUTHORIZATION("XmlGate/V3/Authorization.asmx"),
	AGREEMENT_MANAGEMENT("XmlGate/V3/StaticData/Agreements/AgreementManagement.asmx"),
	TOKEN_GENERATOR("XmlGate/V3/TokenGenerator/TokenGenerator.asmx"),
	PERSON_MANAGEMENT("XmlGate/V3/StaticData/Persons/PersonManagement.asmx"),
	TRAVEL_POLICY_MANAGEMENT("XmlGate/V3/StaticData/TravelPolicies/TravelPolicyManagement.asmx"),
	ORCHESTRATED_PERSON_EDITOR("XmlGate/V3/Orchestrated/OrchestratedPersonEditor.asmx"),
	ORDERS_API("XmlGate/V3/OrderManagement/OrdersAPI.asmx");

	private final String endpoint;

	private CorteosEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	/**
	 * Joins the server address and the endpoint path with exactly one slash between them.
	 */
	public String createUrl(String serverAddress) {
		TextUtil.requireNonBlank(serverAddress, "Server address is missing");
		String address = serverAddress.trim();
		if (!address.trim().endsWith("/"))
			address += "/";
		return address + endpoint;
	}
}
