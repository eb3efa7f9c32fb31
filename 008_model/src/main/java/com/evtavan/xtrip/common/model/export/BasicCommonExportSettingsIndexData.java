/*
 * Stores export-settings values as indexed columns of a database row and converts that row back
 * into a BasicCommonExportSettingsIndex. Values arrive through the setters. toIndex resolves the
 * stored entity type name into a class for the source reference and always copies navigation key
 * and modification time. It copies name, exportCategory and retentionPeriodInHours only when
 * preferredProperties is empty or names them. aggregatedData is saved alongside but is not part of
 * the built index.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.EntityReference;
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
public class BasicCommonExportSettingsIndexData extends BaseIndexData<BaseCommonExportSettings, BasicCommonExportSettingsIndex> {

   private static final long serialVersionUID = 2352579606697732114L;

/** Defines field aggregator */
   @Transient
   private DataAggregator aggregator = null;

    public void setAggregator(final DataAggregator value) {
        aggregator = value;
    }

   /** Defines field containerUid */
   @Column(nullable=false)
   @Index(name="BasicCommonExportSettingsIndex_containerUid")
   private java.lang.String containerUid;

   /**
    * Becomes the uid of the index's source reference; declared as a non-null column.
    */
   public java.lang.String getContainerUid() {
      return containerUid;
   }

   public void setContainerUid(final java.lang.String value) {
      containerUid = value;
   }

   /** Defines field entityType */
   @Column(nullable=false)
   @Index(name="BasicCommonExportSettingsIndex_entityType")
   private java.lang.String entityType;

   /**
    * Class name looked up with XHelper.getClass during toIndex; a lookup failure yields a null
    * source, not an exception.
    */
   public java.lang.String getEntityType() {
      return entityType;
   }

   public void setEntityType(final java.lang.String value) {
      entityType = value;
   }

   /** Defines field name */
   @Index(name="BasicCommonExportSettingsIndex_name")
   private java.lang.String name;

   public void setName(final java.lang.String value) {
      name = value;
   }

   /** Defines field exportCategory */
   @Enumerated(EnumType.STRING)
   @Index(name="BasicCommonExportSettingsIndex_exportCategory")
   private com.evtavan.xtrip.common.model.export.ExportCategory exportCategory;

   /**
    * Saved as the enum constant's name, so rows already written depend on the constant names
    * staying unchanged.
    */
   public void setExportCategory(final com.evtavan.xtrip.common.model.export.ExportCategory value) {
      exportCategory = value;
   }

   /** Defines field retentionPeriodInHours */
   @Index(name="BasicCommonExportSettingsIndex_retentionPeriodInHours")
   private java.lang.Integer retentionPeriodInHours;

   /**
    * Nullable wrapper; toIndex passes a null through unchanged rather than substituting zero.
    */
   public void setRetentionPeriodInHours(final java.lang.Integer value) {
      retentionPeriodInHours = value;
   }

    /* (non-Javadoc)
     * @see BaseIndexData#toIndex(java.util.Set)
     */
    @Override
    public BasicCommonExportSettingsIndex toIndex(Set<String> preferredProperties) {
        BasicCommonExportSettingsIndex res;
        // The statistics switch decides between the instrumented and the plain index type, both
        // keyed by this row's uid.
        if (IndexUsageHandler.get().isStatEnabled()){
            res = new InstrumentedBasicCommonExportSettingsIndex(getUid());
        }else{
            res = new BasicCommonExportSettingsIndex(getUid());
        }
        @SuppressWarnings("unchecked")
        Class<BaseCommonExportSettings> entityClass;
        // Failures in the class lookup or the reference creation are logged and give a null
        // source; the method then continues with the other fields.
        try {
            entityClass = (Class<BaseCommonExportSettings>) XHelper.getClass(getEntityType());
            res.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            res.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.export.BasicCommonExportSettingsIndex", e);
        }
        res.setNavigationKey(getNavigationKey());
        res.setModified(getModified());
                                        // Property filter: with preferredProperties {"name",
                                        // "retentionPeriodInHours"}, the result gets those two
                                        // values and exportCategory is left unset.
                                        if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
                                    res.setName(this.name);
                                }
                                if (preferredProperties.isEmpty() || preferredProperties.contains("exportCategory")) {
                                    res.setExportCategory(this.exportCategory);
                                }
                                if (preferredProperties.isEmpty() || preferredProperties.contains("retentionPeriodInHours")) {
                                    res.setRetentionPeriodInHours(this.retentionPeriodInHours);
                                }
                return res;
    }

    /** Defines field aggregatedData */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private java.lang.String aggregatedData;

    /**
     * Text stored as a large object with a declared length of 2^30 characters; toIndex never reads
     * it.
     */
    public java.lang.String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(final java.lang.String value) {
        aggregatedData = value;
    }

}
