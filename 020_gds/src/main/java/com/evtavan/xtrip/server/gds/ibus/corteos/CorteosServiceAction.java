package com.evtavan.xtrip.server.gds.ibus.corteos;

/**
 * Specify Corteos SOAP action item:
 * <ul>
 * <li>LOGIN - Take not-authorized token to execute this and get new token in
 * response
 * <li>DESTROY_TOKEN - Destroys the current token
 * <li>ENTER_AGREEMENT - Using current token change agreement to provided one
 * <li>LIST - Get list of AIR, HOTEL and FOREIGN_AIR reserves to which current
 * authorized user has access to. SimpleReserves are simplified
 * ComplexReserves, while FOREIGN_AIR doesn`t include detailed data
 * <li>LIST_BY_GROUP - Similar to LIST, but group simple reserves to complex
 * ones
 * <li>ORCHESTRATED_PERSON_GET - Get person entity by given id
 * <li>ORCHESTRATED_PERSON_SET - Edit or add provided person entity
 * <li>ORCHESTRATED_PERSON_DELETE - Delete person entity by given id
 * <li>GET_COMPLEX_RESERVE_BY_ID - Similar to GET_SIMPLE_RESERVE_BY_ID, but group simple
 * reserves to complex ones
 * <li>GET_SIMPLE_RESERVE_BY_ID - Returns provided as id simple reserve with
 * given id (obtainable with LIST_BY_GROUP)
 * <li>GET_RESERVES_STATE_CHANGE_LIST - Return list of reserves if reserves
 * state has been changed during given period of time
 * </ul>
 */
public enum CorteosServiceAction {
	LOGIN("http://corteos.ru/Login"), DESTROY_TOKEN("http://corteos.ru/DestroyToken"), ENTER_AGREEMENT(
			"http://corteos.ru/EnterAgreement"), LIST("http://corteos.ru/ListV2"), LIST_BY_GROUP(
					"http://corteos.ru/ListByGroupV2"), ORCHESTRATED_PERSON_GET("http://corteos.ru/OrchestratedPersonGet"),
	ORCHESTRATED_PERSON_SET("http://corteos.ru/OrchestratedPersonSet"), ORCHESTRATED_PERSON_DELETE(
			"http://corteos.ru/OrchestratedPersonDelete"), GET_COMPLEX_RESERVE_BY_ID(
					"http://corteos.ru/GetComplexReserveByIdV2"),
	GET_SIMPLE_RESERVE_BY_ID("http://corteos.ru/GetSimpleReserveByIdV2"), GET_RESERVES_STATE_CHANGE_LIST(
			"http://corteos.ru/GetReservesStateChangeListV2");

	/**
	 * The value is sent as the SOAPAction HTTP header of the request.
	 */
	private final String value;

	private CorteosServiceAction(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
