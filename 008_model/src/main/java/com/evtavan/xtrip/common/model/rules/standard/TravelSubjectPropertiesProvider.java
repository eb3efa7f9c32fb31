package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.system.Money;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface TravelSubjectPropertiesProvider {

	TravelSubject getTravelSubject();

	Money getTravelSubjectTotalPrice();

	/**
	 * Only the total price can be set here; the travel subject stays read-only through this
	 * interface.
	 */
	void setTravelSubjectTotalPrice(Money msTotalPrice);
}
