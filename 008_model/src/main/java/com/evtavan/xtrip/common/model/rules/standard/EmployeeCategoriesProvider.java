package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.profile.EmployeeCategory;

import java.util.List;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface EmployeeCategoriesProvider {

	/**
	 * A list value, so INCLUDE matches when any listed category appears in the constraint.
	 */
	List<EmployeeCategory> getEmployeeCategories();
}
