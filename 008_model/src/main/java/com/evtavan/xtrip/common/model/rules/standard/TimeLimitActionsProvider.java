package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.booking.TimeLimitType;

/**
 * Набор действий правил, задающих тайм-лимит бронирования: его тип и время
 */
public interface TimeLimitActionsProvider {

	TimeLimitType getTimeLimitType();

	/**
	 * The time for the time limit whose type getTimeLimitType gives.
	 */
	int getTimeForTimeLimit();
}
