/*
 * Stores a flattened, queryable copy of payment fee properties as a JPA entity and rebuilds an
 * index from it. The setters store scalars and enums as given, and encode the return case
 * collection as one pipe-delimited string. toIndex creates a plain or instrumented index depending
 * on whether usage statistics are enabled, and resolves the source from the entity type and
 * container uid. It then copies the properties named in the preferred set, or all of them when the
 * set is empty, turning null flags into false and decoding the return cases.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class PaymentFeePropertiesIndexData extends BaseIndexData<PaymentFeeProperties,PaymentFeePropertiesIndex>{
	private static final long serialVersionUID = 1209619666751129339L;
	/**
	 * Transient, so it stays in memory and is never persisted.
	 */
	@Transient
	private DataAggregator aggregator = null;
	public void setAggregator(DataAggregator value){
		this.aggregator = value;
	}

	/**
	 * Required column; toIndex combines it with entityType to build the source reference.
	 */
	@Column(nullable = false)
	@Index(name = "PaymentFeePropertiesIndex_containerUid")
	private String containerUid;
	public String getContainerUid() {
		return this.containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Class name resolved by XHelper.getClass in toIndex; if that throws, the index gets a null
	 * source.
	 */
	@Column(nullable = false)
	@Index(name = "PaymentFeePropertiesIndex_entityType")
	private String entityType;
	public String getEntityType() {
		return this.entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}

	@Enumerated(EnumType.STRING)
	@Index(name = "PaymentFeePropertiesIndex_paymentType")
	private PaymentType paymentType;
	public void setPaymentType(PaymentType value) {
		this.paymentType = value;
	}

	@Enumerated(EnumType.STRING)
	private RoundingMode roundingMode;
	public void setRoundingMode(RoundingMode value) {
		this.roundingMode = value;
	}

	@Enumerated(EnumType.STRING)
	private RoundingValue roundingValue;
	public void setRoundingValue(RoundingValue value) {
		this.roundingValue = value;
	}

	@Index(name = "PaymentFeePropertiesIndex_displayName")
	private String displayName;
	public void setDisplayName(String value) {
		this.displayName = value;
	}

	/**
	 * Defaults to FALSE, yet setRate and setDisabled accept null, which toIndex maps to false.
	 */
	@Index(name = "PaymentFeePropertiesIndex_rate")
	private Boolean rate = Boolean.FALSE;
	public void setRate(Boolean value) {
		this.rate = value;
	}

	@Enumerated(EnumType.STRING)
	@Index(name = "PaymentFeePropertiesIndex_type")
	private PaymentFeeType type;
	public void setType(PaymentFeeType value) {
		this.type = value;
	}

	@Enumerated(EnumType.STRING)
	@Index(name = "PaymentFeePropertiesIndex_basis")
	private PaymentFeeCalculationBasis basis;
	public void setBasis(PaymentFeeCalculationBasis value) {
		this.basis = value;
	}

	@Index(name = "PaymentFeePropertiesIndex_disabled")
	private Boolean disabled = Boolean.FALSE;
	public void setDisabled(Boolean value) {
		this.disabled = value;
	}

	/**
	 * Holds each return case name preceded by '|', plus a closing '|', so names are bounded on
	 * both sides.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name = "PaymentFeePropertiesIndex_returnCases")
	private String returnCases;
	/**
	 * value must not be null because isEmpty is called on it. An empty collection stores "", and
	 * cases A and B store "|A|B|". A null element is appended as the text "null".
	 */
	public void setReturnCases(Collection<ReturnCase> value) {
		if (value.isEmpty()){
			this.returnCases = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (ReturnCase item:value){
			buf.append('|');
			buf.append(item != null ? item.name() : null);
		}
		buf.append('|');
		this.returnCases = buf.toString();
	}

	/**
	 * Persisted as given and not read by toIndex.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;

	@Override
	public PaymentFeePropertiesIndex toIndex(Set<String> preferredProperties) {
		PaymentFeePropertiesIndex idx;
		// Enabled statistics select the instrumented subclass; the fields are filled the same way
		// in both cases.
		if (IndexUsageHandler.get().isStatEnabled()) {
			idx = new InstrumentedPaymentFeePropertiesIndex(getUid());
		} else {
			idx = new PaymentFeePropertiesIndex(getUid());
		}
		// Failure to resolve the class or build the reference is logged, and the index is returned
		// with a null source.
		try{
			Class<PaymentFeeProperties> cls = XHelper.getClass(getEntityType());
			idx.setSource(new EntityReference<PaymentFeeProperties>(getContainerUid(),cls,getReferenceCaption()));
		}catch (Exception e){
			idx.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex", e);
		}
		idx.setNavigationKey(getNavigationKey());
		idx.setModified(getModified());
		if (preferredProperties.isEmpty() || preferredProperties.contains("paymentType"))
			idx.setPaymentType(this.paymentType);
		if (preferredProperties.isEmpty() || preferredProperties.contains("roundingMode"))
			idx.setRoundingMode(this.roundingMode);
		if (preferredProperties.isEmpty() || preferredProperties.contains("roundingValue"))
			idx.setRoundingValue(this.roundingValue);
		if (preferredProperties.isEmpty() || preferredProperties.contains("displayName"))
			idx.setDisplayName(this.displayName);
		// A null stored flag is copied as false.
		if (preferredProperties.isEmpty() || preferredProperties.contains("rate"))
			idx.setRate(this.rate == null ? false : this.rate);
		if (preferredProperties.isEmpty() || preferredProperties.contains("type"))
			idx.setType(this.type);
		if (preferredProperties.isEmpty() || preferredProperties.contains("basis"))
			idx.setBasis(this.basis);
		if (preferredProperties.isEmpty() || preferredProperties.contains("disabled"))
			idx.setDisabled(this.disabled == null ? false : this.disabled);
		// Cleared first, so the list is empty when "returnCases" is not requested or the stored
		// string is blank.
		idx.getReturnCases().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("returnCases")) && TextUtil.nonBlank(this.returnCases)){
			// "|A|B|" splits into "", "A" and "B", since the trailing empty piece is dropped. The
			// blank check skips the first piece, and names for which findEnumConstant returns null
			// are left out.
			for (String item:this.returnCases.split("\\|")){
				if (TextUtil.nonBlank(item)){
					ReturnCase enumItem = CollectionUtil.findEnumConstant(ReturnCase.class, item);
					if (enumItem != null)
						idx.getReturnCases().add(enumItem);
				}
			}
		}
		return idx;
	}

	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}
}
