/*
 * Registers, once the rules environment is initialized, the rule elements declared as constants in
 * the listed holder classes. environmentInitialized calls collect once per element kind: targets,
 * properties, actions and conditions. For each kind, collect scans every class in CONSTANTS
 * through reflection for public static fields whose declared type is that kind or a subtype, and
 * reads each field's value. A new constant is picked up only if its holder class is listed in
 * CONSTANTS and the field is public, static and declared with such a type.
 */
package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.gds.rules.airline.BrandedFaresActions;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.gds.rules.airline.VoidSettingsActions;
import com.evtavan.xtrip.common.rules.RulesEnvironment;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleCondition;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Регистрирует в окружении правил цели, свойства, действия и условия правил GDS и общих настроек
 * авиакомпаний (точка расширения RulesEnvironmentHook)
 */
public class GDSRulesEnvironment implements RulesEnvironment.Hook {

	/**
	 * The order of classes here sets the order of registration across holders. Within a class,
	 * Class.getFields returns fields in no particular order.
	 */
	private static final Class<?>[] CONSTANTS = {Targets.class, Properties.class, Actions.class, Conditions.class, AutoRefundActions.class,
			CommonAirlineTargets.class, BrandedFaresActions.class, VoidSettingsActions.class};

	@Override
	public void environmentInitialized(RulesEnvironment environment) {
		environment.registerTargets(collect(RuleTarget.class).toArray(new RuleTarget[0]));
		environment.registerProperties(collect(RuleProperty.class).toArray(new RuleProperty[0]));
		environment.registerActions(collect(RuleAction.class).toArray(new RuleAction[0]));
		environment.registerConditions(collect(RuleCondition.class).toArray(new RuleCondition[0]));
	}

	private static <T> List<T> collect(Class<T> type) {
		List<T> result = new ArrayList<>();
		for (Class<?> cls : CONSTANTS)
			for (Field field : cls.getFields())
				if (Modifier.isStatic(field.getModifiers()) && type.isAssignableFrom(field.getType()))
					try {
						result.add(type.cast(field.get(null)));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
		return result;
	}
}
