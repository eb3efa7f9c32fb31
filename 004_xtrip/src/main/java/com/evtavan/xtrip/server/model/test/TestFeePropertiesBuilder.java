/*
 * Fills a FeeProperties entity field by field. It sets how the fee is calculated and on what
 * basis, its category, product types and rounding, and whether it is a rate, charged to the client
 * or hidden. Nothing is checked or derived: each method writes its value straight to the entity
 * and returns the builder. create() from TestEntityBuilder stores the result, and
 * TestContractBuilderBuilder.airFee takes a reference to such an entity.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.booking.commission.CalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.Arrays;

public class TestFeePropertiesBuilder extends TestEntityBuilder<FeeProperties, TestFeePropertiesBuilder> {

	public TestFeePropertiesBuilder() {
		super(new FeeProperties());
	}

	public TestFeePropertiesBuilder displayName(String value) {
		entity.setDisplayName(value);
		return this;
	}

	public TestFeePropertiesBuilder calculationType(CalculationType value) {
		entity.setCalculationType(value);
		return this;
	}

	/**
	 * This overload takes an Operation and sets the entity's operation, not its calculation type;
	 * which field is written depends on the argument's type.
	 */
	public TestFeePropertiesBuilder calculationType(Operation value) {
		entity.setOperation(value);
		return this;
	}

	public TestFeePropertiesBuilder basis(CalculationBasis value) {
		entity.setCalculationBasis(value);
		return this;
	}

	public TestFeePropertiesBuilder category(DictionaryReference<CommissionCategory> value) {
		entity.setCategory(value);
		return this;
	}

	public TestFeePropertiesBuilder chargeToClient(boolean value) {
		// Sets the flag that charges the fee to the client for all contract types at once.
		entity.setChargeToClientForAllContractTypes(value);
		return this;
	}

	public TestFeePropertiesBuilder rate(boolean value) {
		entity.setRate(value);
		return this;
	}

	public TestFeePropertiesBuilder productTypes(ProductType... values) {
		// Appends rather than replaces, so repeated calls accumulate product types on the entity.
		entity.getProductTypes().addAll(Arrays.asList(values));
		return this;
	}

	public TestFeePropertiesBuilder roundingMode(RoundingMode value) {
		entity.setRoundingMode(value);
		return this;
	}

	/**
	 * A fee hidden in the tax of the code.
	 */
	public TestFeePropertiesBuilder hidden(boolean value, String taxCode) {
		// Both values are always written together, so passing false still overwrites the stored
		// tax code, with null if null is given.
		entity.setHidden(value);
		entity.setHiddenFeeTaxCode(taxCode);
		return this;
	}

	public TestFeePropertiesBuilder roundingValue(RoundingValue value) {
		entity.setRoundingValue(value);
		return this;
	}

	public TestFeePropertiesBuilder type(FeeType value) {
		// Called with no type, the entity keeps whatever fee type FeeProperties starts with.
		entity.setType(value);
		return this;
	}
}
