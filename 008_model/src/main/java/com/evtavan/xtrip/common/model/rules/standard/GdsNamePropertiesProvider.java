package com.evtavan.xtrip.common.model.rules.standard;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface GdsNamePropertiesProvider {

	/**
	 * The method name matches the getter named by Properties.GDS_NAME.
	 */
	String getGdsName();
}
