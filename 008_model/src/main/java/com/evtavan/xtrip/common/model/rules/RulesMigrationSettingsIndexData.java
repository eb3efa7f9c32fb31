/*
 * Flattens a rules-migration settings record into indexed columns and rebuilds a lightweight
 * RulesMigrationSettingsIndex from them. The setters receive names, dates and contract references,
 * and store each reference as a uid, a type class name and a caption. toIndex later resolves the
 * class name through XHelper and reassembles EntityReference objects. The contract list is packed
 * into three pipe-delimited strings whose positions must stay aligned, because toIndex pairs
 * entries by index. A failure in one property is logged, and that property is left null or skipped
 * while the others are still converted.
 */
package com.evtavan.xtrip.common.model.rules;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class RulesMigrationSettingsIndexData extends BaseIndexData<RulesMigrationSettings, RulesMigrationSettingsIndex> {

	private static final long serialVersionUID = -5648457793904878773L;


	/**
	 * Transient, so it is held only in memory and never persisted as a column.
	 */
	@Transient
	private DataAggregator aggregator = null;
	public void setAggregator(DataAggregator value) {
		aggregator = value;
	}

	public RulesMigrationSettingsIndexData() {
	}

	/**
	 * Required column; toIndex uses it as the uid of the source reference, so the index points at
	 * the owning container while the index itself is built from this row's own uid.
	 */
	@Column(nullable = false)
	@Index(name = "RulesMigrationSettingsIndex_containerUid")
	private String containerUid;
	public String getContainerUid() {
		return containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Required column holding a class name; toIndex resolves it with XHelper.getClass to type the
	 * source reference, and a name that cannot be resolved leaves the source null.
	 */
	@Column(nullable = false)
	@Index(name = "RulesMigrationSettingsIndex_entityType")
	private String entityType;
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}

	@Index(name = "RulesMigrationSettingsIndex_name")
	private String name;
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Kept as three parallel columns (uid, class name, caption) because toIndex needs all three to
	 * rebuild the EntityReference; only the uid column is indexed.
	 */
	@Index(name = "RulesMigrationSettingsIndex_sourceContract")
	private String sourceContract;
	private String sourceContractEntityClassName;
	private String sourceContractReferenceCaption;
	/**
	 * A null reference clears all three columns together, which toIndex reads as no source
	 * contract. The caption here comes from toString(), whereas setSourceContracts uses
	 * getCaption().
	 */
	@SuppressWarnings("unchecked")
	public void setSourceContract(EntityReference<Contract> value) {
		sourceContract = (value != null) ? value.getUid() : null;
		sourceContractEntityClassName = (value != null) ? value.getType().getName() : null;
		sourceContractReferenceCaption = (value != null) ? value.toString() : null;
	}

	@Index(name = "RulesMigrationSettingsIndex_targetContract")
	private String targetContract;
	private String targetContractEntityClassName;
	private String targetContractReferenceCaption;
	/**
	 * Same three-column scheme as setSourceContract, but it accepts any BaseRulesContainer
	 * subtype; toIndex restores it typed as BaseRulesContainer and resolves the actual class from
	 * the stored name.
	 */
	@SuppressWarnings("unchecked")
	public void setTargetContract(EntityReference<? extends BaseRulesContainer> value) {
		targetContract = (value != null) ? value.getUid() : null;
		targetContractEntityClassName = (value != null) ? value.getType().getName() : null;
		targetContractReferenceCaption = (value != null) ? value.toString() : null;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "RulesMigrationSettingsIndex_startDate")
	private Date startDate;
	public void setStartDate(Date value) {
		this.startDate = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "RulesMigrationSettingsIndex_endDate")
	private Date endDate;
	public void setEndDate(Date value) {
		this.endDate = value;
	}

	/**
	 * LOB of pipe-delimited uids sized at 1024*1024*1024 = 1073741824 characters; the two sibling
	 * columns hold class names and captions at the same positions.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name = "RulesMigrationSettingsIndex_sourceContracts")
	private String sourceContracts;
	@Lob
	@Column(length=1024*1024*1024)
	private String sourceContractsEntityClassName;
	@Lob
	@Column(length=1024*1024*1024)
	private String sourceContractsReferenceCaption;
	/**
	 * Null elements are dropped first so the three strings stay aligned. Each entry is preceded by
	 * '|' and the list is closed with one more, so uids a and b give "|a|b|", with class names and
	 * captions laid out the same way. An empty or all-null collection stores empty strings, which
	 * toIndex treats as no contracts.
	 */
	public void setSourceContracts(Collection<EntityReference<Contract>> value) {
		value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
		if (value.isEmpty()) {
			sourceContracts = "";
			sourceContractsEntityClassName = "";
			sourceContractsReferenceCaption = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		StringBuilder buf2 = new StringBuilder();
		StringBuilder buf3 = new StringBuilder();
		for (EntityReference<Contract> item : value) {
			buf.append('|');
			buf2.append('|');
			buf3.append('|');
			buf.append((item != null) ? item.getUid() : null);
			buf2.append((item != null && item.getType() != null) ? item.getType().getName() : null);
			buf3.append((item != null) ? item.getCaption() : null);
		}
		buf.append('|');
		buf2.append('|');
		buf3.append('|');
		sourceContracts = buf.toString();
		sourceContractsEntityClassName = buf2.toString();
		sourceContractsReferenceCaption = buf3.toString();
	}

	@Override
	@SuppressWarnings("unchecked")
	public RulesMigrationSettingsIndex toIndex(Set<String> preferredProperties)  {
		RulesMigrationSettingsIndex result = (IndexUsageHandler.get().isStatEnabled())?new InstrumentedRulesMigrationSettingsIndex(getUid()):new RulesMigrationSettingsIndex(getUid());
		try {
			Class<RulesMigrationSettings> entityClass = (Class<RulesMigrationSettings>) XHelper.getClass(getEntityType());
			// The source is typed by entityType and takes its caption from the base class.
			result.setSource(new EntityReference<RulesMigrationSettings>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception ex) {
			result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.rules.RulesMigrationSettingsIndex", ex);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
			result.setName(this.name);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("sourceContract")) {
			try {
				if (sourceContract != null) {
					String className = sourceContractEntityClassName;
					Class<Contract> etType = XHelper.getClass(className);
					result.setSourceContract(new EntityReference<Contract>(sourceContract, etType, sourceContractReferenceCaption));
				} else {
					result.setSourceContract(null);
				}				
			} catch (Exception ex) {
				result.setSourceContract(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property sourceContract", ex);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("targetContract")) {
			try {
				if (targetContract != null) {
					String className = targetContractEntityClassName;
					Class<BaseRulesContainer> etType = XHelper.getClass(className);
					result.setTargetContract(new EntityReference<BaseRulesContainer>(targetContract, etType, targetContractReferenceCaption));
				} else {
					result.setTargetContract(null);
				}				
			} catch (Exception ex) {
				result.setTargetContract(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property targetContract", ex);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("startDate")) {
			result.setStartDate(MiscUtil.cloneDate(this.startDate));
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("endDate")) {
			result.setEndDate(MiscUtil.cloneDate(this.endDate));
		}
		// Cleared before the optional fill, so the list is empty whenever sourceContracts is not
		// requested.
		result.getSourceContracts().clear();
		if (preferredProperties.isEmpty() || preferredProperties.contains("sourceContracts")) {
			if(TextUtil.nonBlank(sourceContracts)) {
				// Because of the leading '|', split yields an empty first element and drops
				// trailing empties: "|a|b|" becomes ["", "a", "b"]. The class-name string splits
				// the same way, so index i refers to the same contract in both arrays.
				String[] items = sourceContracts.split("\\|");
				String[] classNames = TextUtil.nonBlank(sourceContractsEntityClassName) ? sourceContractsEntityClassName.split("\\|") : new String[0];
				String[] captions = TextUtil.nonBlank(sourceContractsReferenceCaption) ? sourceContractsReferenceCaption.split("\\|") : new String[0];
				// Entries beyond the shorter of the uid and class-name arrays are ignored.
				// Captions may be shorter still, since split drops a trailing empty caption, so a
				// missing caption becomes null.
				int count = Math.min(items.length, classNames.length);
				for (int i=0; i<count; i++) {
					String item = items[i];
					// Skips the blank slot produced by the leading delimiter, and any other blank
					// uid.
					if(TextUtil.nonBlank(item)) {
						// A failed class lookup logs the error and skips only this entry; later
						// entries are still added.
						try {
							String className = classNames[i];
							Class<Contract> etType = XHelper.getClass(className);
							String caption = (i < captions.length) ? captions[i] : null;
							result.getSourceContracts().add((item != null) ? new EntityReference<Contract>(item, etType, caption) : null);
						} catch (Exception ex) {
							LoggerFactory.getLogger(this.getClass()).error("error occurred while setting property sourceContracts", ex);
						}
					}
				}
			}
		}
		return result;
	}
	/**
	 * Large LOB of the same 1073741824-character length; toIndex does not read it, and it is
	 * reached only through its getter and setter.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	private String aggregatedData;
	public String getAggregatedData() {
		return aggregatedData;
	}
	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}

}
