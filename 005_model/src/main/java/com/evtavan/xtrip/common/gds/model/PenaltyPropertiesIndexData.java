/*
 * Persists the searchable columns of a PenaltyProperties index row and rebuilds a
 * PenaltyPropertiesIndex from them. The category reference is flattened to its code, rate is kept
 * as a nullable Boolean that starts FALSE, and the enum fields are stored by constant name.
 * toIndex builds the index from this row's uid, restores the source reference from containerUid
 * and entityType, and then copies each property only when preferredProperties is empty or names
 * it. The category code is wrapped back into a PenaltyCategoryReference, and a null rate is read
 * back as false.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.gds.model.dict.PenaltyCategory;
import com.evtavan.xtrip.common.gds.model.dict.PenaltyCategoryReference;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

@Entity
public class PenaltyPropertiesIndexData extends BaseIndexData<PenaltyProperties, PenaltyPropertiesIndex> {

    private static final long serialVersionUID = 3216264086707215072L;

    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    /**
     * Non-null, indexed column that becomes the uid of the source reference in toIndex.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "PenaltyPropertiesIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    /**
     * Class name that XHelper.getClass resolves in toIndex; if it cannot be resolved, the source
     * is null.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "PenaltyPropertiesIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    /**
     * Holds only the dictionary code, and a null reference stores null.
     */
    @org.hibernate.annotations.Index(name = "PenaltyPropertiesIndex_category")
    private String category;

    public void setCategory(DictionaryReference<PenaltyCategory> value) {
        this.category = (((value != null) ? value.getCode() : null));
    }

    /**
     * Starts as FALSE, but setRate accepts null, so the column can still hold null; toIndex treats
     * null as false.
     */
    @org.hibernate.annotations.Index(name = "PenaltyPropertiesIndex_rate")
    private Boolean rate = Boolean.FALSE;

    public void setRate(Boolean value) {
        this.rate = value;
    }

    /**
     * Both rounding settings are stored by enum constant name and, unlike most columns here, have
     * no database index.
     */
    @Enumerated(javax.persistence.EnumType.STRING)
    private RoundingMode roundingMode;
    @Enumerated(javax.persistence.EnumType.STRING)
    private RoundingValue roundingValue;

    public void setRoundingMode(RoundingMode value) {
        this.roundingMode = value;
    }

    public void setRoundingValue(RoundingValue value) {
        this.roundingValue = value;
    }

    /**
     * Plain unindexed column copied back as is.
     */
    private String displayName;

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Stored by enum constant name, so renaming a PenaltyBasis constant breaks the mapping of
     * existing rows; the same holds for calculationType.
     */
    @Enumerated(javax.persistence.EnumType.STRING)
    @org.hibernate.annotations.Index(name = "PenaltyPropertiesIndex_calculationBasis")
    private com.evtavan.xtrip.common.gds.model.PenaltyBasis calculationBasis;

    public void setCalculationBasis(com.evtavan.xtrip.common.gds.model.PenaltyBasis value) {
        this.calculationBasis = value;
    }

    @Enumerated(javax.persistence.EnumType.STRING)
    @org.hibernate.annotations.Index(name = "PenaltyPropertiesIndex_calculationType")
    private CalculationType calculationType;

    public void setCalculationType(CalculationType value) {
        this.calculationType = value;
    }

    @Override
    public PenaltyPropertiesIndex toIndex(Set<String> preferredProperties) {
        // The instrumented index is used when IndexUsageHandler has statistics enabled; both
        // variants carry this row's uid.
        PenaltyPropertiesIndex index = (IndexUsageHandler.get().isStatEnabled() ? (new com.evtavan.xtrip.common.gds.model.InstrumentedPenaltyPropertiesIndex(getUid())) : (new com.evtavan.xtrip.common.gds.model.PenaltyPropertiesIndex(getUid())));
        try {
            Class<PenaltyProperties> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new com.evtavan.xtrip.common.model.EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.gds.model.PenaltyPropertiesIndex", e);
        }
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // An empty preferredProperties copies every property; otherwise, for example, {"rate"}
        // copies only rate and leaves the others at the index's initial values.
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("category")) {
            // A null code stays null; otherwise a new PenaltyCategoryReference is built from the
            // code.
            index.setCategory(((this.category!= null)?new PenaltyCategoryReference(this.category):null));
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("rate")) {
            // Maps a stored null to false; for example, after setRate(null) the index still
            // receives false.
            index.setRate((this.rate == null) ? false : this.rate);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("roundingMode")) {
            index.setRoundingMode(this.roundingMode);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("roundingValue")) {
            index.setRoundingValue(this.roundingValue);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("displayName")) {
            index.setDisplayName(this.displayName);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("calculationBasis")) {
            index.setCalculationBasis(this.calculationBasis);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("calculationType")) {
            index.setCalculationType(this.calculationType);
        }
        return index;
    }

    /**
     * LOB column with a length hint of 1,073,741,824 characters and no database index.
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private String aggregatedData;

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
