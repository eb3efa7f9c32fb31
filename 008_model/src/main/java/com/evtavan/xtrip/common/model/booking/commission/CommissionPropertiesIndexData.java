/*
 * Flattens commission properties into one persisted, indexed row and rebuilds a
 * CommissionPropertiesIndex from it. Setters copy values from the entity into plain columns: a
 * category reference is reduced to its code, and a product type collection is folded into one
 * delimited string. toIndex reverses this, resolving the source entity class from the stored type
 * name and filling only the properties named in the requested set, or all of them when that set is
 * empty. Boolean columns start as FALSE, and toIndex passes a null column on as false.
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

@Entity
public class CommissionPropertiesIndexData extends BaseIndexData<CommissionProperties, CommissionPropertiesIndex> {

    private static final long serialVersionUID = -5674856013406814244L;
    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }
    /**
     * Required; toIndex pairs it with the resolved entity class and the reference caption to build
     * the index's source EntityReference.
     */
    @Column(nullable=false)
    @Index(name="CommissionPropertiesIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
    return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }
    /**
     * Required; holds the type name that XHelper.getClass turns back into the entity class inside
     * toIndex.
     */
    @Column(nullable=false)
    @Index(name="CommissionPropertiesIndex_entityType")
    private String entityType;

    public String getEntityType() {
    return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }
    /**
     * Only the dictionary code is kept; toIndex wraps it in a new CommissionCategoryReference, so
     * nothing else from the original reference survives the round trip.
     */
    @Index(name="CommissionPropertiesIndex_category")
    private String category;

    public void setCategory(DictionaryReference<CommissionCategory> value) {
        this.category = (value != null ? value.getCode() : null);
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
    @Index(name="CommissionPropertiesIndex_displayName")
    private String displayName;

    public void setDisplayName(String value) {
        this.displayName = value;
    }
    /**
     * The flag columns below start as FALSE, but their setters accept null, which toIndex then
     * reads as false.
     */
    @Index(name="CommissionPropertiesIndex_minimum")
    private Boolean minimum = Boolean.FALSE;

    public void setMinimum(Boolean value) {
        this.minimum = value;
    }
    @Index(name="CommissionPropertiesIndex_rate")
    private Boolean rate = Boolean.FALSE;

    public void setRate(Boolean value) {
        this.rate = value;
    }
    @Index(name="CommissionPropertiesIndex_dontReturn")
    private Boolean dontReturn = Boolean.FALSE;
    @Enumerated(EnumType.STRING)
    @Index(name="CommissionPropertiesIndex_calculationBasis")
    private CalculationBasis calculationBasis;

    public void setDontReturn(Boolean value) {
        this.dontReturn = value;
    }

    public void setCalculationBasis(CalculationBasis value) {
        this.calculationBasis = value;
    }
    @Index(name="CommissionPropertiesIndex_disabled")
    private Boolean disabled = Boolean.FALSE;
    /**
     * Large indexed text column holding the '|'-delimited product type names written by
     * setProductTypes.
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name="CommissionPropertiesIndex_productTypes")
    private String productTypes;

    public void setDisabled(Boolean value) {
        this.disabled = value;
    }

    // Stored as enum names enclosed in and separated by '|', e.g. "|A|B|"
    public void setProductTypes(Collection<ProductType> value) {
        // An empty collection is stored as an empty string rather than a lone '|'; a null
        // collection fails here with NullPointerException.
        if (value.isEmpty()) {
            productTypes = "";
            return;
        }
        // Each name gets a '|' before it and one more closes the list, so a single item X becomes
        // "|X|".
        StringBuilder buf = new StringBuilder();
        for (ProductType item : value) {
            buf.append('|');
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        productTypes = buf.toString();
    }
    /**
     * Large column that is not indexed and not copied by toIndex; it is reached only through its
     * own getter and setter.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    @Override
    public CommissionPropertiesIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is chosen when IndexUsageHandler reports statistics enabled;
        // both variants are built from the same uid.
        CommissionPropertiesIndex res = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedCommissionPropertiesIndex(getUid()) : new CommissionPropertiesIndex(getUid());
        try {
            // A failed lookup or reference build is caught below, so a bad entity type leaves the
            // source null and logs the error instead of aborting the conversion.
            Class<CommissionProperties> entityClass = (Class<CommissionProperties>) XHelper.getClass(getEntityType());
            res.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            res.setSource(null);
            LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex", e);
        }
        // Navigation key and modification time are copied whatever preferredProperties contains.
        res.setNavigationKey(getNavigationKey());
        res.setModified(getModified());
        // an empty set of preferred properties means all properties are filled
        if (preferredProperties.isEmpty() || preferredProperties.contains("category")) {
            res.setCategory(this.category != null ? new CommissionCategoryReference(this.category) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("roundingMode")) {
            res.setRoundingMode(this.roundingMode);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("roundingValue")) {
            res.setRoundingValue(this.roundingValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayName")) {
            res.setDisplayName(this.displayName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("minimum")) {
            // Unboxing a null Boolean would throw, so a null column becomes false.
            res.setMinimum(this.minimum == null ? false : this.minimum);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("rate")) {
            res.setRate(this.rate == null ? false : this.rate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("dontReturn")) {
            res.setDontReturn(this.dontReturn == null ? false : this.dontReturn);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("calculationBasis")) {
            res.setCalculationBasis(this.calculationBasis);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("disabled")) {
            res.setDisabled(this.disabled == null ? false : this.disabled);
        }
        // The list is cleared first, so it ends up holding only names parsed below, and stays
        // empty when productTypes is skipped or blank.
        res.getProductTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("productTypes")) && TextUtil.nonBlank(this.productTypes)) {
            // For "|A|B|" split gives "", "A", "B" (trailing empty pieces are dropped by
            // String.split); the leading empty piece is skipped by the blank check.
            for (String item : this.productTypes.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    // A name with no matching ProductType constant gives null and is skipped, not
                    // added.
                    ProductType enumItem = CollectionUtil.findEnumConstant(ProductType.class, item);
                    if (enumItem != null) {
                        res.getProductTypes().add(enumItem);
                    }
                }
            }
        }
        return res;
    }

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
