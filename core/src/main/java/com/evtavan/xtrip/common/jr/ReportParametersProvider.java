package com.evtavan.xtrip.common.jr;

import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRParameter;

/**
 * Supplies values of report parameters that the caller's parameters do not hold; null when it has
 * none.
 */
public interface ReportParametersProvider {

	/**
	 * Only the names of the returned keys are used, so keys must match the names in params.
	 */
	Map<JRParameter, Object> fillAdditionalParameters(List<JRParameter> params);
}
