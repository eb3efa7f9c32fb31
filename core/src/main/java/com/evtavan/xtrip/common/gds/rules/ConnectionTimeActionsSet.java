package com.evtavan.xtrip.common.gds.rules;

import java.io.Serializable;

/**
 * Набор действий правил времени стыковки: наибольшее время стыковки в минутах (null - не задано)
 */
public class ConnectionTimeActionsSet implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null means no maximum was set by any rule, which is not the same as 0.
	 */
	private Integer maxConnectionTimeInMinutes;

	public Integer getMaxConnectionTimeInMinutes() {
		return maxConnectionTimeInMinutes;
	}

	public void setMaxConnectionTimeInMinutes(Integer value) {
		maxConnectionTimeInMinutes = value;
	}
}
