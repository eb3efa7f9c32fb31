package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.booking.TicketType;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface ProductTicketInfoPropertiesProvider {

	/**
	 * An enum value, matched against string constraints by toString after splitting on commas.
	 */
	TicketType getTicketType();
}
