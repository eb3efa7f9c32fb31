/*
 * Sets the display name, category and operation of a CommissionProperties entity; storage through
 * create(), and containerUid(), come from TestEntityBuilder.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class TestCommissionPropertiesBuilder extends TestEntityBuilder<CommissionProperties, TestCommissionPropertiesBuilder> {

	public TestCommissionPropertiesBuilder() {
		// Starts from an empty CommissionProperties, so fields never set keep whatever defaults
		// that class gives them.
		super(new CommissionProperties());
	}

	public TestCommissionPropertiesBuilder displayName(String value) {
		entity.setDisplayName(value);
		return this;
	}

	public TestCommissionPropertiesBuilder category(DictionaryReference<CommissionCategory> value) {
		entity.setCategory(value);
		return this;
	}

	public TestCommissionPropertiesBuilder operation(Operation value) {
		entity.setOperation(value);
		return this;
	}
}
