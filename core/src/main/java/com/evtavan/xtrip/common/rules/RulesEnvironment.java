/*
 * Keeps registries of rule targets, properties, actions and conditions, each keyed by the
 * element's id in registration order. Registration puts by id, so a later element with the same id
 * replaces the earlier one. Lookups used while loading rules from XML go through get, which
 * returns the instance published in Environment. They fail with IllegalArgumentException on an
 * unknown id rather than returning null.
 */
package com.evtavan.xtrip.common.rules;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleCondition;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Окружение правил; публикуется приложением после вызова всех обработчиков
 * (точка расширения RulesEnvironmentHook). Хранит зарегистрированные цели, свойства, действия и
 * условия правил по их идентификаторам
 */
public class RulesEnvironment {

	/**
	 * Обработчик, дополняющий окружение правил при его создании
	 */
	public interface Hook {

		void environmentInitialized(RulesEnvironment environment);
	}

	private final Map<String, RuleTarget> targets = new LinkedHashMap<>();

	private final Map<String, RuleProperty> properties = new LinkedHashMap<>();

	private final Map<String, RuleAction> actions = new LinkedHashMap<>();

	private final Map<String, RuleCondition> conditions = new LinkedHashMap<>();

	public static RulesEnvironment get() {
		return Environment.getPublished(RulesEnvironment.class);
	}

	public void registerTargets(RuleTarget[] items) {
		// A null array makes the loop throw NullPointerException; an element whose getId is null
		// is stored under the null key, which LinkedHashMap allows.
		for (RuleTarget item : items)
			targets.put(item.getId(), item);
	}

	public void registerProperties(RuleProperty[] items) {
		for (RuleProperty item : items)
			properties.put(item.getId(), item);
	}

	public void registerActions(RuleAction[] items) {
		for (RuleAction item : items)
			actions.put(item.getId(), item);
	}

	public void registerConditions(RuleCondition[] items) {
		for (RuleCondition item : items)
			conditions.put(item.getId(), item);
	}

	public RuleTarget findTarget(String id) {
		return find(targets, id, "target");
	}

	public RuleProperty findProperty(String id) {
		return find(properties, id, "property");
	}

	public RuleAction findAction(String id) {
		return find(actions, id, "action");
	}

	public RuleCondition findCondition(String id) {
		return find(conditions, id, "condition");
	}

	private static <T> T find(Map<String, T> map, String id, String kind) {
		T result = map.get(id);
		// A null id also ends here unless some element was registered with a null id; the message
		// names the kind and the id, as in "unknown rule target" followed by the id.
		if (result == null)
			throw new IllegalArgumentException("unknown rule " + kind + " " + id);
		return result;
	}
}
