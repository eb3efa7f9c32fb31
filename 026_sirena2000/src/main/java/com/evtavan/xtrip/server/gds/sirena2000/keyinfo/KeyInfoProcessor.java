package com.evtavan.xtrip.server.gds.sirena2000.keyinfo;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.KeyInfoQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Обработчик запроса информации об учетной записи в сирене.
 */
public class KeyInfoProcessor extends BaseProcessor  {

	@Override
	public void process(MessageContext ctx) throws Exception {
		// The request carries no parameters; the query is sent as an empty element, and the
		// account to ask about comes from the context of the exchange, not from this object.
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, createRequest());
	}

	/**
	 * Создает запрос на получение информации об учетной записи в сирене.
	 */
	private SirenaRequest<KeyInfoQuery> createRequest() {
		// KeyInfoQuery has no fields to set here, so a bare instance is enough.
		KeyInfoQuery query=new KeyInfoQuery();
		SirenaRequest<KeyInfoQuery> request=new SirenaRequest<>();
		request.setQuery(query);
		return request;
	}

}
