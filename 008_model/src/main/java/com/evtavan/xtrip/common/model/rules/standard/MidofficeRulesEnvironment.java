/*
 * Registers with the rules environment, once it is initialized, every public static rule target,
 * property, action and condition declared in a fixed list of holder classes.
 * environmentInitialized makes four passes, one per element type, and each pass calls collect.
 * collect walks the public fields of each listed class by reflection and reads the static ones
 * whose declared type fits the requested type. A class takes part only by appearing in CONSTANTS,
 * and a field only by being public and static. Registration order follows the array order and then
 * the order of getFields, which Java does not define.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.rules.fiscal.FiscalActions;
import com.evtavan.xtrip.common.model.rules.fiscal.FiscalProperties;
import com.evtavan.xtrip.common.model.rules.fiscal.FiscalTargets;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPActions;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPTargets;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsActions;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsTargets;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.NomenclatureActions;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.StandardNomenclatureTargets;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckActions;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckTargets;
import com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActions;
import com.evtavan.xtrip.common.model.rules.tripartite.CarTripartiteContractActions;
import com.evtavan.xtrip.common.model.rules.tripartite.HotelTripartiteContractActions;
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
 * Регистрирует в окружении правил цели, свойства, действия и условия модели
 * (точка расширения RulesEnvironmentHook)
 */
public class MidofficeRulesEnvironment implements RulesEnvironment.Hook {

	/**
	 * Classes scanned for constants; a holder class left out of this array contributes nothing.
	 * Several classes share simple names across packages (Targets, Properties, Actions), so those
	 * are written fully qualified.
	 */
	private static final Class<?>[] CONSTANTS = {
			com.evtavan.xtrip.common.model.rules.standard.Targets.class,
			com.evtavan.xtrip.common.model.rules.standard.Properties.class,
			com.evtavan.xtrip.common.model.rules.standard.Actions.class,
			Conditions.class, HotelProperties.class, SupplierActions.class, ContractActions.class, MidofficeActions.class,
			com.evtavan.xtrip.common.model.rules.finance.Targets.class,
			com.evtavan.xtrip.common.model.rules.finance.Properties.class,
			com.evtavan.xtrip.common.model.rules.finance.Actions.class,
			com.evtavan.xtrip.common.model.rules.fops.Targets.class,
			com.evtavan.xtrip.common.model.rules.fops.Properties.class,
			com.evtavan.xtrip.common.model.rules.fops.Actions.class,
			FiscalTargets.class, FiscalProperties.class, FiscalActions.class,
			AviaTripartiteContractActions.class, CarTripartiteContractActions.class, HotelTripartiteContractActions.class,
			StandardNomenclatureTargets.class, NomenclatureActions.class,
			HotelProductSettingsTargets.class, HotelProductSettingsActions.class,
			QualityCheckTargets.class, QualityCheckActions.class, FOPTargets.class, FOPActions.class};

	@Override
	public void environmentInitialized(RulesEnvironment environment) {
		// Each call collects one element type across all classes, so a field whose type fits
		// several of these element types would be registered in each matching pass.
		environment.registerTargets(collect(RuleTarget.class).toArray(new RuleTarget[0]));
		environment.registerProperties(collect(RuleProperty.class).toArray(new RuleProperty[0]));
		environment.registerActions(collect(RuleAction.class).toArray(new RuleAction[0]));
		environment.registerConditions(collect(RuleCondition.class).toArray(new RuleCondition[0]));
	}

	/**
	 * Matching uses the field's declared type, not its runtime value, so a field declared as
	 * Object that holds a RuleTarget is skipped. A static field holding null adds null to the
	 * result.
	 */
	private static <T> List<T> collect(Class<T> type) {
		List<T> result = new ArrayList<>();
		for (Class<?> cls : CONSTANTS)
			for (Field field : cls.getFields())
				if (Modifier.isStatic(field.getModifiers()) && type.isAssignableFrom(field.getType()))
					try {
						// Reading with a null receiver works because only static fields pass the
						// test above.
						result.add(type.cast(field.get(null)));
					} catch (IllegalAccessException e) {
						// An unreadable field stops the whole registration instead of being
						// skipped silently.
						throw new IllegalStateException(e);
					}
		return result;
	}
}
