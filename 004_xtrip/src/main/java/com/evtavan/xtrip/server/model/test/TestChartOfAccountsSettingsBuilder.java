/*
 * Builds ChartOfAccountsSettings through nested fluent builders. Each of the four element-settings
 * methods creates a BasicChartOfAccountsElementSettings, attaches it to the entity at once and
 * returns an ElementSettings that fills it. Its dimension methods do the same with
 * DimensionSettings. The objects are changed in place after being attached, so end() only walks
 * back up the chain, and storage goes through the inherited create().
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.function.Consumer;

public class TestChartOfAccountsSettingsBuilder extends TestEntityBuilder<ChartOfAccountsSettings, TestChartOfAccountsSettingsBuilder> {

	public TestChartOfAccountsSettingsBuilder() {
		super(new ChartOfAccountsSettings());
	}

	public TestChartOfAccountsSettingsBuilder organization(EntityReference<Organization> value) {
		entity.setOrganization(value);
		return this;
	}

	public TestChartOfAccountsSettingsBuilder balancesDepth(int value) {
		entity.setBalancesDepth(value);
		return this;
	}

	public TestChartOfAccountsSettingsBuilder trackTransactionsChanges(boolean value) {
		entity.setTrackTransactionsChanges(value);
		return this;
	}

	public ElementSettings supplierSettings() {
		// Each call replaces the supplier settings with a fresh empty object, so calling
		// supplierSettings() twice drops what the first chain set; the other three methods behave
		// alike.
		return new ElementSettings(entity::setSupplierSettings);
	}

	public ElementSettings customerSettings() {
		return new ElementSettings(entity::setCustomerSettings);
	}

	public ElementSettings agentSettings() {
		return new ElementSettings(entity::setAgentSettings);
	}

	public ElementSettings cashRemainsSettings() {
		return new ElementSettings(entity::setCashRemainsSettings);
	}

	public class ElementSettings {

		/**
		 * Created per ElementSettings instance and handed to the entity setter before any field is
		 * set; later setters change this same object.
		 */
		private final BasicChartOfAccountsElementSettings settings = new BasicChartOfAccountsElementSettings();

		ElementSettings(Consumer<BasicChartOfAccountsElementSettings> target) {
			// Attaching first means a chain that stops before end() still leaves its settings on
			// the entity.
			target.accept(settings);
		}

		public ElementSettings enabled(boolean value) {
			settings.setEnabled(value);
			return this;
		}

		public Dimension dimension1() {
			// As with the element methods, each call replaces dimension 1 with a new, empty
			// DimensionSettings.
			return new Dimension(this, settings::setDimension1);
		}

		public Dimension dimension2() {
			return new Dimension(this, settings::setDimension2);
		}

		public Dimension dimension3() {
			return new Dimension(this, settings::setDimension3);
		}

		public TestChartOfAccountsSettingsBuilder end() {
			return TestChartOfAccountsSettingsBuilder.this;
		}
	}

	/**
	 * Static, so it keeps its own reference to the ElementSettings it returns to rather than an
	 * outer instance.
	 */
	public static class Dimension {

		private final ElementSettings parent;

		private final DimensionSettings settings = new DimensionSettings();

		Dimension(ElementSettings parent, Consumer<DimensionSettings> target) {
			this.parent = parent;
			// Attached before type() is called, so the dimension is on the element settings even
			// if its type is never set.
			target.accept(settings);
		}

		public Dimension type(DimensionType value) {
			settings.setType(value);
			return this;
		}

		public ElementSettings end() {
			return parent;
		}
	}
}
