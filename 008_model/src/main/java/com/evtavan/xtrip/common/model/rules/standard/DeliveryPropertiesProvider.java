/*
 * Declares the delivery-order values that rule restrictions read through these getters, so
 * renaming a getter changes which restriction can find the value. It mixes entity and dictionary
 * references, lists, a date, a payment type, a BigDecimal total and three boolean flags.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.delivery.DeliveryRegion;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface DeliveryPropertiesProvider {

	EntityReference<Person> getBookingAgent();

	DictionaryReference<DeliveryRegion> getDeliveryRegion();

	List<EmployeeCategory> getEmployeeCategories();

	List<EntityReference<Organization>> getEmployersOfBookingAgent();

	EntityReference<Person> getFopAgent();

	Date getFopOperationDate();

	PaymentType getPaymentType();

	RuleProxy<?, ?> getProxy();

	BigDecimal getTotalCost();

	/**
	 * A primitive boolean, like the two flags below, so an implementation always reports true or
	 * false and never an unknown value.
	 */
	boolean isCreatedByClient();

	boolean isFopSet();

	boolean isUrgent();
}
