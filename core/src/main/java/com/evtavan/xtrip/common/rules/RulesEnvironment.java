package com.evtavan.xtrip.common.rules;

import com.evtavan.xtrip.common.Environment;

/**
 * Окружение правил; публикуется приложением после вызова всех обработчиков
 * (точка расширения RulesEnvironmentHook)
 */
public class RulesEnvironment {

	/**
	 * Обработчик, дополняющий окружение правил при его создании
	 */
	public interface Hook {

		void environmentInitialized(RulesEnvironment environment);
	}

	public static RulesEnvironment get() {
		return Environment.getPublished(RulesEnvironment.class);
	}
}
