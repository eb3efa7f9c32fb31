/*
 * Holds one holding record as flat, indexed database columns, and rebuilds a HoldingIndex from
 * them. The setters turn rich values into plain strings: localized text becomes its string value,
 * dictionary references become their codes, and collections become pipe-delimited strings. toIndex
 * reverses these conversions. It copies only the properties the caller asks for, or all of them
 * when the request set is empty. The source reference is built from containerUid and entityType,
 * and failure to build it is logged rather than thrown.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

/**
 * The type arguments tie this storage row to Holding entities and make toIndex produce
 * HoldingIndex objects.
 */
@Entity
public class HoldingIndexData extends
		com.evtavan.xtrip.server.db.storage.model.BaseIndexData<Holding, HoldingIndex> {

	private static final long serialVersionUID = 7323426056626726894L;

	/**
	 * Marked transient, so it is never written to the table, and an entity loaded from the
	 * database starts with null here until setAggregator is called.
	 */
	@Transient
	private DataAggregator aggregator = null;

	public void setAggregator(DataAggregator value) {
		aggregator = value;
	}

	/**
	 * Used in toIndex as the uid of the source EntityReference.
	 */
	@Column(nullable = false)
	@Index(name = "HoldingIndex_containerUid")
	private String containerUid;

	/**
	 * Stores a class name that toIndex resolves through XHelper.getClass; a value that cannot be
	 * resolved makes toIndex leave the index source null.
	 */
	@Column(nullable = false)
	@Index(name = "HoldingIndex_entityType")
	private String entityType;

	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String value) {
		containerUid = value;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String value) {
		entityType = value;
	}

	/**
	 * Defaults to false, but setDisabled can store null; toIndex maps null back to false.
	 */
	@Index(name = "HoldingIndex_disabled")
	private Boolean disabled = false;

	@Index(name = "HoldingIndex_code")
	private String code;

	/**
	 * Large object column holding the plain string form of the localized name set through setName.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name = "HoldingIndex_name")
	private String name;

	@Index(name = "HoldingIndex_addressLegal")
	private String addressLegal;

	@Index(name = "HoldingIndex_addressFactual")
	private String addressFactual;

	@Index(name = "HoldingIndex_addressContact")
	private String addressContact;

	@Index(name = "HoldingIndex_addressDelivery")
	private String addressDelivery;

	public void setDisabled(Boolean value) {
		disabled = value;
	}

	public void setCode(String value) {
		code = value;
	}

	/**
	 * Dereferences the argument, so passing null throws NullPointerException instead of clearing
	 * the column.
	 */
	public void setName(L10nString value) {
		name = value.getStringValue();
	}

	public void setAddressLegal(String value) {
		addressLegal = value;
	}

	public void setAddressFactual(String value) {
		addressFactual = value;
	}

	public void setAddressContact(String value) {
		addressContact = value;
	}

	public void setAddressDelivery(String value) {
		addressDelivery = value;
	}

	@Index(name = "HoldingIndex_abroad")
	private Boolean abroad = false;

	@Index(name = "HoldingIndex_kpp")
	private String kpp;

	@Index(name = "HoldingIndex_preferredLocale")
	private Locale preferredLocale;

	@Index(name = "HoldingIndex_legalForm")
	private String legalForm;

	@Index(name = "HoldingIndex_registrationId")
	private String registrationId;

	@Lob
	@Column(length = 1073741824)
	@Index(name = "HoldingIndex_shortName")
	private String shortName;

	@Index(name = "HoldingIndex_englishShortName")
	private String englishShortName;

	public void setAbroad(Boolean value) {
		abroad = value;
	}

	public void setKpp(String value) {
		kpp = value;
	}

	public void setPreferredLocale(Locale value) {
		preferredLocale = value;
	}

	/**
	 * Only the dictionary code is persisted; a null reference stores null. toIndex rebuilds the
	 * reference as a LegalFormReference from this code.
	 */
	public void setLegalForm(com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.LegalForm> value) {
		legalForm = value != null ? value.getCode() : null;
	}

	public void setRegistrationId(String value) {
		registrationId = value;
	}

	/**
	 * Like setName, a null argument throws NullPointerException.
	 */
	public void setShortName(L10nString value) {
		shortName = value.getStringValue();
	}

	public void setEnglishShortName(String value) {
		englishShortName = value;
	}

	@Index(name = "HoldingIndex_simpleTaxed")
	private Boolean simpleTaxed = false;

	public void setSimpleTaxed(Boolean value) {
		simpleTaxed = value;
	}

	@Index(name = "HoldingIndex_hasOrganizations")
	private Boolean hasOrganizations = false;

	/**
	 * Pipe-delimited list written by setSubagencyUids and split again in toIndex.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name = "HoldingIndex_subagencyUids")
	private String subagencyUids;

	@Lob
	@Column(length = 1073741824)
	@Index(name = "HoldingIndex_communications")
	private String communications;

	@Lob
	@Column(length = 1073741824)
	@Index(name = "HoldingIndex_metadata")
	private String metadata;

	@Lob
	@Column(length = 1073741824)
	@Index(name = "HoldingIndex_groups")
	private String groups;

	/**
	 * Not read by toIndex; it is exposed only through its own getter and setter.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;

	public void setHasOrganizations(Boolean value) {
		hasOrganizations = value;
	}

	/**
	 * For example, ["a", "b"] becomes "|a|b|", and an empty collection becomes "". A null
	 * collection throws NullPointerException. An element that contains '|' would be split into
	 * separate entries when toIndex reads it back.
	 */
	public void setSubagencyUids(Collection<String> value) {
		if (value.isEmpty()) {
			subagencyUids = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String o : value) {
			buf.append('|');
			buf.append(o);
		}
		buf.append('|');
		subagencyUids = buf.toString();
	}

	/**
	 * Same encoding as setSubagencyUids, for example ["x"] becomes "|x|".
	 */
	public void setCommunications(Collection<String> value) {
		if (value.isEmpty()) {
			communications = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String o : value) {
			buf.append('|');
			buf.append(o);
		}
		buf.append('|');
		communications = buf.toString();
	}

	/**
	 * Same encoding as setSubagencyUids; an empty collection stores "".
	 */
	public void setMetadata(Collection<String> value) {
		if (value.isEmpty()) {
			metadata = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String o : value) {
			buf.append('|');
			buf.append(o);
		}
		buf.append('|');
		metadata = buf.toString();
	}

	/**
	 * Stores each reference's code between pipes, so only codes survive; toIndex turns each code
	 * back into a ProfileGroupReference.
	 */
	public void setGroups(Collection<com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.ProfileGroup>> value) {
		if (value.isEmpty()) {
			groups = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.ProfileGroup> o : value) {
			buf.append('|');
			buf.append(o != null ? o.getCode() : null);
		}
		buf.append('|');
		groups = buf.toString();
	}

	@Override
	public HoldingIndex toIndex(Set<String> preferredProperties) {
		// When usage statistics are enabled, an instrumented subclass is used so that property
		// access can be counted.
		HoldingIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedHoldingIndex(
				getUid()) : new HoldingIndex(getUid());
		// Any exception from class lookup or from building the reference is caught, so the rest of
		// the index is still filled in with a null source.
		try {
			Class<com.evtavan.xtrip.common.model.profile.Holding> entityClass = com.evtavan.xtrip.common.xml.XHelper
					.getClass(getEntityType());

			index.setSource(new com.evtavan.xtrip.common.model.EntityReference(
					getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception e) {
			index.setSource(null);
			org.slf4j.LoggerFactory
					.getLogger(getClass())
					.error("Error occured while setting source of com.evtavan.xtrip."
							+ "common.model.profile.HoldingIndex", e);
		}
		// Navigation key and modification time are copied no matter which properties were
		// requested.
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// Each property is guarded the same way: the set is empty, or it names that property.
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("disabled"))
			index.setDisabled(this.disabled == null ? false : this.disabled
					.booleanValue());
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("code"))
			index.setCode(this.code);
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("name"))
			index.getName().setStringValue(this.name);
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("addressLegal"))
			index.setAddressLegal(this.addressLegal);
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("addressFactual"))
			index.setAddressFactual(this.addressFactual);
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("addressContact"))
			index.setAddressContact(this.addressContact);
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("addressDelivery"))
			index.setAddressDelivery(this.addressDelivery);
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("abroad"))
			index.setAbroad(this.abroad == null ? false : this.abroad
					.booleanValue());
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("kpp"))
			index.setKpp(this.kpp);
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("preferredLocale"))
			index.setPreferredLocale(this.preferredLocale);
		// Rewraps the stored code; a null code gives a null legal form.
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("legalForm"))
			index.setLegalForm(this.legalForm != null ? (com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.LegalForm>) new com.evtavan.xtrip.common.model.dict.LegalFormReference(
					this.legalForm) : null);
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("registrationId"))
			index.setRegistrationId(this.registrationId);
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("shortName"))
			index.getShortName().setStringValue(this.shortName);
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("englishShortName"))
			index.setEnglishShortName(this.englishShortName);
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("simpleTaxed"))
			index.setSimpleTaxed(this.simpleTaxed == null ? false
					: this.simpleTaxed.booleanValue());
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("hasOrganizations"))
			index.setHasOrganizations(this.hasOrganizations == null ? false
					: this.hasOrganizations.booleanValue());
		// Each collection is cleared before the filter check, so a collection that was not
		// requested comes back empty. Splitting "|a|b|" gives ["", "a", "b"]: Java drops the
		// trailing empty piece, and the nonBlank check skips the leading one.
		index.getSubagencyUids().clear();
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("subagencyUids"))
		if (com.evtavan.xtrip.common.util.TextUtil.nonBlank(subagencyUids))
			for (String s : subagencyUids.split("\\|"))
				if (com.evtavan.xtrip.common.util.TextUtil.nonBlank(s))
					index.getSubagencyUids().add(s);
		// Decoded in the same way as subagencyUids.
		index.getCommunications().clear();
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("communications"))
		if (com.evtavan.xtrip.common.util.TextUtil.nonBlank(communications))
			for (String s : communications.split("\\|"))
				if (com.evtavan.xtrip.common.util.TextUtil.nonBlank(s))
					index.getCommunications().add(s);
		// Decoded in the same way as subagencyUids.
		index.getMetadata().clear();
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("metadata"))
		if (com.evtavan.xtrip.common.util.TextUtil.nonBlank(metadata))
			for (String s : metadata.split("\\|"))
				if (com.evtavan.xtrip.common.util.TextUtil.nonBlank(s))
					index.getMetadata().add(s);
		// Each non-blank code is wrapped back into a ProfileGroupReference.
		index.getGroups().clear();
		if (preferredProperties.isEmpty()
				|| preferredProperties.contains("groups"))
		if (com.evtavan.xtrip.common.util.TextUtil.nonBlank(groups))
			for (String s : groups.split("\\|"))
				if (com.evtavan.xtrip.common.util.TextUtil.nonBlank(s))
					index.getGroups().add(s != null ? (com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.ProfileGroup>) new com.evtavan.xtrip.common.model.dict.ProfileGroupReference(
							s) : null);
		return index;
	}

	/**
	 * Returns the stored aggregated text unchanged; toIndex does not use it.
	 */
	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		aggregatedData = value;
	}
}
