/*
 * Flattens discount properties into one persisted, indexed row and rebuilds a
 * DiscountPropertiesIndex from it. Setters copy entity values into columns, reducing a category
 * reference to its code. toIndex creates a plain or instrumented index depending on whether usage
 * statistics are on, rebuilds the source reference from the stored container uid and type name,
 * then copies only the requested properties, or all when the set is empty. Boolean columns start
 * as FALSE, and toIndex passes a null column on as false.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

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
public class DiscountPropertiesIndexData extends BaseIndexData<DiscountProperties, DiscountPropertiesIndex> {

    private static final long serialVersionUID = -1429269822541966602L;
    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }
    /**
     * Required; toIndex combines it with the resolved entity class and the reference caption into
     * the index's source EntityReference.
     */
    @Column(nullable=false)
    @Index(name="DiscountPropertiesIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
    return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }
    /**
     * Required; holds the type name that XHelper.getClass resolves back to the entity class in
     * toIndex.
     */
    @Column(nullable=false)
    @Index(name="DiscountPropertiesIndex_entityType")
    private String entityType;

    public String getEntityType() {
    return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }
    @Index(name="DiscountPropertiesIndex_displayName")
    private String displayName;

    public void setDisplayName(String value) {
        this.displayName = value;
    }
    @Enumerated(EnumType.STRING)
    @Index(name="DiscountPropertiesIndex_type")
    private DiscountType type;

    public void setType(DiscountType value) {
        this.type = value;
    }
    /**
     * Only the dictionary code is stored; toIndex builds a fresh CommissionCategoryReference from
     * it, so other reference data is not kept.
     */
    @Index(name="DiscountPropertiesIndex_category")
    private String category;

    public void setCategory(DictionaryReference<CommissionCategory> value) {
        this.category = (value != null ? value.getCode() : null);
    }
    @Enumerated(EnumType.STRING)
    @Index(name="DiscountPropertiesIndex_operation")
    private Operation operation;

    public void setOperation(Operation value) {
        this.operation = value;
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
    /**
     * The flag columns here start as FALSE, but the setters accept null, which toIndex turns into
     * false.
     */
    @Index(name="DiscountPropertiesIndex_minimum")
    private Boolean minimum = Boolean.FALSE;

    public void setMinimum(Boolean value) {
        this.minimum = value;
    }
    @Index(name="DiscountPropertiesIndex_rate")
    private Boolean rate = Boolean.FALSE;
    @Enumerated(EnumType.STRING)
    @Index(name="DiscountPropertiesIndex_calculationType")
    private CalculationType calculationType;
    @Enumerated(EnumType.STRING)
    @Index(name="DiscountPropertiesIndex_calculationBasis")
    private CalculationBasis calculationBasis;

    public void setRate(Boolean value) {
        this.rate = value;
    }

    public void setCalculationType(CalculationType value) {
        this.calculationType = value;
    }

    public void setCalculationBasis(CalculationBasis value) {
        this.calculationBasis = value;
    }
    @Index(name="DiscountPropertiesIndex_disabled")
    private Boolean disabled = Boolean.FALSE;
    /**
     * Large column, not indexed and not read by toIndex; only its getter and setter use it.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public void setDisabled(Boolean value) {
        this.disabled = value;
    }

    @Override
    public DiscountPropertiesIndex toIndex(Set<String> preferredProperties) {
        // Both index variants share the row's uid; the instrumented one is used only when
        // IndexUsageHandler reports statistics enabled.
        DiscountPropertiesIndex res = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedDiscountPropertiesIndex(getUid()) : new DiscountPropertiesIndex(getUid());
        try {
            // An unknown type name or a failing reference build is caught below: the source is set
            // to null and the error logged, and the remaining properties are still filled.
            Class<DiscountProperties> entityClass = (Class<DiscountProperties>) XHelper.getClass(getEntityType());
            res.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            res.setSource(null);
            LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", e);
        }
        // Navigation key and modification time are copied regardless of preferredProperties.
        res.setNavigationKey(getNavigationKey());
        res.setModified(getModified());
        // an empty set of preferred properties means all properties are filled
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayName")) {
            res.setDisplayName(this.displayName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("type")) {
            res.setType(this.type);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("category")) {
            res.setCategory(this.category != null ? new CommissionCategoryReference(this.category) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("operation")) {
            res.setOperation(this.operation);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("roundingMode")) {
            res.setRoundingMode(this.roundingMode);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("roundingValue")) {
            res.setRoundingValue(this.roundingValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("minimum")) {
            // Unboxing a null Boolean would throw, so null becomes false.
            res.setMinimum(this.minimum == null ? false : this.minimum);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("rate")) {
            res.setRate(this.rate == null ? false : this.rate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("calculationType")) {
            res.setCalculationType(this.calculationType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("calculationBasis")) {
            res.setCalculationBasis(this.calculationBasis);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("disabled")) {
            res.setDisabled(this.disabled == null ? false : this.disabled);
        }
        // Properties left out of a non-empty preferred set keep whatever defaults the new index
        // object starts with.
        return res;
    }

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
