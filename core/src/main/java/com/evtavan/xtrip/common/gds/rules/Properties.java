package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.rules.elements.RuleCondition;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;

/**
 * Свойства правил GDS
 */
public final class Properties {

	/**
	 * Учётная запись GDS ({@link GdsPropertiesProvider}); набор свойств без учётной записи не
	 * подходит ни под одно условие
	 */
	public static final RuleProperty GDS_ACCOUNT = new RuleProperty("GDS_ACCOUNT", "Gds account", "getGdsAccount") {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean match(Object propertySet, RuleCondition condition, Object value) {
			// The matcher keeps no state, so a new instance per call is enough.
			return new GdsAccountPropertyMatcher().match(propertySet, condition, value);
		}
	};

	/**
	 * Стыковки перелёта: список {@link ConnectionData} из параметров набора свойств
	 */
	public static final RuleProperty CONNECTION_TIME = new RuleProperty("CONNECTION_TIME", "Connection time", "getCustomParameter") {
		private static final long serialVersionUID = 1L;

		@Override
		public Object getValue(Object propertySet) throws Exception {
			// Calls the public getCustomParameter(String) method of the property set with the
			// property id "CONNECTION_TIME" as the parameter name. A set without that method
			// throws NoSuchMethodException. A null set gives null, which the connection conditions
			// treat as no connections.
			return propertySet == null ? null : propertySet.getClass().getMethod(getGetter(), String.class).invoke(propertySet, getId());
		}
	};

	private Properties() {
	}
}
