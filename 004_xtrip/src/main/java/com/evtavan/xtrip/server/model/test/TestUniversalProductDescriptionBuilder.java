/*
 * Test builder for a universal product description that adds only the rulesSupported flag to what
 * the base entity builder offers.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;

public class TestUniversalProductDescriptionBuilder extends TestEntityBuilder<UniversalProductDescription, TestUniversalProductDescriptionBuilder> {

	public TestUniversalProductDescriptionBuilder() {
		super(new UniversalProductDescription());
	}

	public TestUniversalProductDescriptionBuilder rulesSupported(boolean value) {
		entity.setRulesSupported(value);
		return this;
	}
}
