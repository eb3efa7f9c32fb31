/*
 * Test builder for an organization. Code, names and types are set directly, and the names are
 * wrapped into localized strings. Nested builders cover finance document settings and
 * form-of-payment infos. Each nested builder attaches its new object to the organization when it
 * is constructed, so the data is present even if end() is never called; end() only returns to the
 * outer builder.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.FopPaymentInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.l10n.model.L10nString;

import java.util.Arrays;

public class TestOrganizationBuilder extends TestEntityBuilder<Organization, TestOrganizationBuilder> {

	public TestOrganizationBuilder() {
		this(new Organization());
	}

	/**
	 * Passes the given organization to the base builder instead of a new one, so setters act on
	 * that existing object.
	 */
	public TestOrganizationBuilder(Organization organization) {
		super(organization);
	}

	public TestOrganizationBuilder code(String value) {
		entity.setCode(value);
		return this;
	}

	public TestOrganizationBuilder fullName(String value) {
		entity.setFullName(l10n(value));
		return this;
	}

	public TestOrganizationBuilder shortName(String value) {
		entity.setShortName(l10n(value));
		return this;
	}

	/**
	 * The text is placed into a new L10nString through setStringValue alone.
	 */
	private static L10nString l10n(String value) {
		L10nString result = new L10nString();
		result.setStringValue(value);
		return result;
	}

	/**
	 * The given types are appended to the existing ones rather than replacing them. With no
	 * arguments, nothing is added.
	 */
	public TestOrganizationBuilder types(OrganizationType... values) {
		entity.getTypes().addAll(Arrays.asList(values));
		return this;
	}

	/**
	 * Each call makes a new FinanceProperties, but all of them edit the organization's single
	 * properties object.
	 */
	public FinanceProperties financeProperties() {
		return new FinanceProperties();
	}

	public FopPaymentInfoBuilder fopPaymentInfo() {
		return new FopPaymentInfoBuilder();
	}

	public class FinanceProperties {

		private final FinanceDocumentsProperties properties;

		FinanceProperties() {
			// The properties object is created only on first use. Later calls reuse it and keep
			// earlier document settings.
			if (entity.getFinanceDocumentProperties() == null) {
				entity.setFinanceDocumentProperties(new FinanceDocumentsProperties());
			}
			properties = entity.getFinanceDocumentProperties();
		}

		/**
		 * Each call adds another settings entry, so calling invoice() twice gives two INVOICE
		 * entries.
		 */
		public DocumentSettings invoice() {
			return new DocumentSettings(this, FinanceDocumentType.INVOICE);
		}

		public TestOrganizationBuilder end() {
			return TestOrganizationBuilder.this;
		}
	}

	public class DocumentSettings {

		private final FinanceProperties parent;

		private final FinanceDocumentSettings settings = new FinanceDocumentSettings();

		DocumentSettings(FinanceProperties parent, FinanceDocumentType type) {
			this.parent = parent;
			settings.setType(type);
			// The settings are added to the list at construction, before useSettings or template
			// run; those calls then edit the listed object.
			parent.properties.getFinanceDocumentsSettings().add(settings);
		}

		public DocumentSettings useSettings(boolean value) {
			settings.setUseSettings(value);
			return this;
		}

		public DocumentSettings template(EntityReference<TemplateDocument> value) {
			settings.setTemplate(value);
			return this;
		}

		public FinanceProperties end() {
			return parent;
		}
	}

	public class FopPaymentInfoBuilder {

		private final FopPaymentInfo info = new FopPaymentInfo();

		/**
		 * The info is attached as soon as the builder is made, so every fopPaymentInfo() call adds
		 * an entry even if no setter follows.
		 */
		FopPaymentInfoBuilder() {
			entity.getFopPaymentInfos().add(info);
		}

		public FopPaymentInfoBuilder paymentType(PaymentType value) {
			info.setPaymentType(value);
			return this;
		}

		public FopPaymentInfoBuilder createPaymentDate(boolean value) {
			info.setCreatePaymentDate(value);
			return this;
		}

		public FopPaymentInfoBuilder createPaymentTransaction(boolean value) {
			info.setCreatePaymentTransaction(value);
			return this;
		}

		public TestOrganizationBuilder end() {
			return TestOrganizationBuilder.this;
		}
	}
}
