/*
 * Stores a flattened, queryable copy of fee properties as a JPA entity and rebuilds an index
 * object from it. The setters take the entity's values. A category reference is reduced to its
 * code, and each enum collection becomes one pipe-delimited string so it fits a single indexed
 * column. toIndex reverses this. It picks a plain or instrumented index depending on whether usage
 * statistics are enabled, and resolves the source reference from the stored entity type and
 * container uid. It then copies only the properties named in the preferred set, or all of them
 * when that set is empty, reading null flags as false and skipping names that do not resolve to an
 * enum constant.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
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

/**
 * Uid, navigation key, reference caption and modification time are not declared here; toIndex
 * takes them from the inherited getters.
 */
@Entity
public class FeePropertiesIndexData extends BaseIndexData<FeeProperties,FeePropertiesIndex>{
	private static final long serialVersionUID = 2750706014725812257L;
	/**
	 * Transient, so it is held only in memory and never mapped to a column.
	 */
	@Transient
	private DataAggregator aggregator = null;
	public void setAggregator(DataAggregator value){
		this.aggregator = value;
	}

	/**
	 * Required column; toIndex pairs it with entityType to build the index's source reference.
	 */
	@Column(nullable = false)
	@Index(name = "FeePropertiesIndex_containerUid")
	private String containerUid;
	public String getContainerUid() {
		return this.containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Holds a class name that toIndex resolves through XHelper.getClass; if resolving throws, the
	 * index is returned with a null source.
	 */
	@Column(nullable = false)
	@Index(name = "FeePropertiesIndex_entityType")
	private String entityType;
	public String getEntityType() {
		return this.entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}

	/**
	 * Only the dictionary code is stored, and a null reference stores null; toIndex rebuilds a
	 * CommissionCategoryReference from this code.
	 */
	@Index(name = "FeePropertiesIndex_category")
	private String category;
	public void setCategory(DictionaryReference<CommissionCategory> value) {
		this.category = value != null ? value.getCode() : null;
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
	@Index(name = "FeePropertiesIndex_displayName")
	private String displayName;
	public void setDisplayName(String value) {
		this.displayName = value;
	}
	/**
	 * Defaults to FALSE, but setRate can still store null; toIndex reads a null here, in
	 * calculateFromDifference or in disabled as false.
	 */
	@Index(name = "FeePropertiesIndex_rate")
	private Boolean rate = Boolean.FALSE;
	public void setRate(Boolean value) {
		this.rate = value;
	}
	@Index(name = "FeePropertiesIndex_calculateFromDifference")
	private Boolean calculateFromDifference = Boolean.FALSE;
	@Enumerated(EnumType.STRING)
	@Index(name = "FeePropertiesIndex_type")
	private FeeType type;
	@Enumerated(EnumType.STRING)
	@Index(name = "FeePropertiesIndex_operation")
	private Operation operation;
	@Enumerated(EnumType.STRING)
	@Index(name = "FeePropertiesIndex_calculationBasis")
	private CalculationBasis calculationBasis;
	@Enumerated(EnumType.STRING)
	@Index(name = "FeePropertiesIndex_calculationType")
	private CalculationType calculationType;
	public void setCalculateFromDifference(Boolean value) {
		this.calculateFromDifference = value;
	}
	public void setType(FeeType value) {
		this.type = value;
	}
	public void setOperation(Operation value) {
		this.operation = value;
	}
	public void setCalculationBasis(CalculationBasis value) {
		this.calculationBasis = value;
	}
	public void setCalculationType(CalculationType value) {
		this.calculationType = value;
	}
	@Index(name = "FeePropertiesIndex_disabled")
	private Boolean disabled = Boolean.FALSE;
	public void setDisabled(Boolean value) {
		this.disabled = value;
	}
	/**
	 * Enum names, each preceded by '|' with one closing '|' added, so every name has a delimiter
	 * on both sides.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name = "FeePropertiesIndex_productTypes")
	private String productTypes;
	/**
	 * Precondition: value must not be null, since isEmpty is called on it. An empty collection
	 * stores an empty string. Otherwise constants A and B give "|A|B|". A null element is appended
	 * by StringBuilder as the text "null".
	 */
	public void setProductTypes(Collection<ProductType> value) {
		if (value.isEmpty()){
			this.productTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (ProductType item:value){
			buf.append('|');
			buf.append(item != null ? item.name() : null);
		}
		buf.append('|');
		this.productTypes = buf.toString();
	}
	@Lob
	@Column(length = 1073741824)
	@Index(name = "FeePropertiesIndex_returnCases")
	private String returnCases;
	/**
	 * Same encoding as setProductTypes: an empty collection gives "", and a collection holding A
	 * gives "|A|".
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
	@Lob
	@Column(length = 1073741824)
	@Index(name = "FeePropertiesIndex_routeTypes")
	private String routeTypes;
	/**
	 * Same encoding again; toIndex decodes all three lists with the same split-and-lookup loop.
	 */
	public void setRouteTypes(Collection<RouteType> value) {
		if (value.isEmpty()){
			this.routeTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (RouteType item:value){
			buf.append('|');
			buf.append(item != null ? item.name() : null);
		}
		buf.append('|');
		this.routeTypes = buf.toString();
	}
	/**
	 * Written and read only through its accessor; toIndex does not use it.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;

	@Override
	public FeePropertiesIndex toIndex(Set<String> preferredProperties) {
		FeePropertiesIndex idx;
		// When usage statistics are enabled, the instrumented subclass is built instead; both get
		// the same uid and are filled the same way.
		if (IndexUsageHandler.get().isStatEnabled()) {
			idx = new InstrumentedFeePropertiesIndex(getUid());
		} else {
			idx = new FeePropertiesIndex(getUid());
		}
		// Any exception while resolving the class or building the reference is logged and leaves
		// the source null, so indexing goes on.
		try{
			Class<FeeProperties> cls = XHelper.getClass(getEntityType());
			idx.setSource(new EntityReference<FeeProperties>(getContainerUid(),cls,getReferenceCaption()));
		}catch (Exception e){
			idx.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", e);
		}
		idx.setNavigationKey(getNavigationKey());
		idx.setModified(getModified());
		if (preferredProperties.isEmpty() || preferredProperties.contains("category"))
			idx.setCategory(this.category != null ? new CommissionCategoryReference(this.category) : null);
		if (preferredProperties.isEmpty() || preferredProperties.contains("roundingMode"))
			idx.setRoundingMode(this.roundingMode);
		if (preferredProperties.isEmpty() || preferredProperties.contains("roundingValue"))
			idx.setRoundingValue(this.roundingValue);
		if (preferredProperties.isEmpty() || preferredProperties.contains("displayName"))
			idx.setDisplayName(this.displayName);
		if (preferredProperties.isEmpty() || preferredProperties.contains("rate"))
			idx.setRate(this.rate == null ? false : this.rate);
		if (preferredProperties.isEmpty() || preferredProperties.contains("calculateFromDifference"))
			idx.setCalculateFromDifference(this.calculateFromDifference == null ? false : this.calculateFromDifference);
		if (preferredProperties.isEmpty() || preferredProperties.contains("type"))
			idx.setType(this.type);
		if (preferredProperties.isEmpty() || preferredProperties.contains("operation"))
			idx.setOperation(this.operation);
		if (preferredProperties.isEmpty() || preferredProperties.contains("calculationBasis"))
			idx.setCalculationBasis(this.calculationBasis);
		if (preferredProperties.isEmpty() || preferredProperties.contains("calculationType"))
			idx.setCalculationType(this.calculationType);
		if (preferredProperties.isEmpty() || preferredProperties.contains("disabled"))
			idx.setDisabled(this.disabled == null ? false : this.disabled);
		// Cleared before filling, so a list left out of the preferred set, or stored blank, ends
		// up empty.
		idx.getProductTypes().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("productTypes")) && TextUtil.nonBlank(this.productTypes)){
			// Splitting "|A|B|" on '|' gives "", "A" and "B", because split drops the trailing
			// empty piece. The blank check skips the leading piece, and any name for which
			// findEnumConstant returns null is not added.
			for (String item:this.productTypes.split("\\|")){
				if (TextUtil.nonBlank(item)){
					ProductType enumItem = CollectionUtil.findEnumConstant(ProductType.class, item);
					if (enumItem != null)
						idx.getProductTypes().add(enumItem);
				}
			}
		}
		idx.getReturnCases().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("returnCases")) && TextUtil.nonBlank(this.returnCases)){
			for (String item:this.returnCases.split("\\|")){
				if (TextUtil.nonBlank(item)){
					ReturnCase enumItem = CollectionUtil.findEnumConstant(ReturnCase.class, item);
					if (enumItem != null)
						idx.getReturnCases().add(enumItem);
				}
			}
		}
		// Same decoding as productTypes, applied to the route type names.
		idx.getRouteTypes().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("routeTypes")) && TextUtil.nonBlank(this.routeTypes)){
			for (String item:this.routeTypes.split("\\|")){
				if (TextUtil.nonBlank(item)){
					RouteType enumItem = CollectionUtil.findEnumConstant(RouteType.class, item);
					if (enumItem != null)
						idx.getRouteTypes().add(enumItem);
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
