package com.evtavan.xtrip.server.ibus.components;

import com.evtavan.xtrip.server.ibus.model.BaseEndpointDescription;
import com.evtavan.xtrip.server.ibus.model.EndpointType;

/**
 * Описатель способов доступа
 */
public interface EndpointHandler<T  extends BaseEndpointDescription> {

	/**
	 * Тип целей
	 */
	public EndpointType getType();

	/**
	 * Создание параметрического URL для доступа к цели
	 */
	public String getEndPointUri(T endPoint);

}
