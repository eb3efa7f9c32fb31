package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.rules.elements.RuleCondition;

/**
 * Проверка ограничения по учётной записи GDS: подходит только набор свойств
 * {@link GdsPropertiesProvider} с заданной учётной записью
 */
public class GdsAccountPropertyMatcher {

	/**
	 * A property set of another type, or one without a GDS account, never matches, whatever the
	 * condition, even a negating one.
	 */
	public boolean match(Object propertySet, RuleCondition condition, Object value) {
		if (!(propertySet instanceof GdsPropertiesProvider))
			return false;
		EntityReference<? extends BaseGdsAccount> account = ((GdsPropertiesProvider) propertySet).getGdsAccount();
		// The condition is tested against the account reference itself.
		return account != null && condition.matches(account, value);
	}
}
