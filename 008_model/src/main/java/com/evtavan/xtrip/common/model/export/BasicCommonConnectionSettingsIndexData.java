/*
 * Persists a flattened, column-indexed copy of connection settings and rebuilds a
 * BasicCommonConnectionSettingsIndex from it. Setters fill the columns before the row is saved.
 * toIndex later reads them, turning the stored entity type name into a class for the source
 * reference and copying name and connectionType according to the requested property set. The
 * aggregatedData text is stored with the row, but toIndex does not use it.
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
public class BasicCommonConnectionSettingsIndexData extends BaseIndexData<BaseCommonConnectionSettings, BasicCommonConnectionSettingsIndex> {

   private static final long serialVersionUID = 2141021999591961792L;

/** Defines field aggregator */
   @Transient
   private DataAggregator aggregator = null;

    public void setAggregator(final DataAggregator value) {
        aggregator = value;
    }

   /** Defines field containerUid */
   @Column(nullable=false)
   @Index(name="BasicCommonConnectionSettingsIndex_containerUid")
   private java.lang.String containerUid;

   /**
    * Becomes the uid in the source EntityReference built by toIndex; the column is declared
    * non-null.
    */
   public java.lang.String getContainerUid() {
      return containerUid;
   }

   public void setContainerUid(final java.lang.String value) {
      containerUid = value;
   }

   /** Defines field entityType */
   @Column(nullable=false)
   @Index(name="BasicCommonConnectionSettingsIndex_entityType")
   private java.lang.String entityType;

   /**
    * Fully qualified class name that toIndex resolves with XHelper.getClass; if it cannot be
    * resolved, the built index gets a null source instead of an exception.
    */
   public java.lang.String getEntityType() {
      return entityType;
   }

   public void setEntityType(final java.lang.String value) {
      entityType = value;
   }

   /** Defines field name */
   @Index(name="BasicCommonConnectionSettingsIndex_name")
   private java.lang.String name;

   public void setName(final java.lang.String value) {
      name = value;
   }

   /** Defines field connectionType */
   @Enumerated(EnumType.STRING)
   @Index(name="BasicCommonConnectionSettingsIndex_connectionType")
   private com.evtavan.xtrip.common.model.export.ConnectionType connectionType;

   /**
    * The value is persisted as the constant's name, so renaming a constant leaves existing rows
    * holding a name that no longer maps, while reordering constants has no effect.
    */
   public void setConnectionType(final com.evtavan.xtrip.common.model.export.ConnectionType value) {
      connectionType = value;
   }

    /* (non-Javadoc)
     * @see BaseIndexData#toIndex(java.util.Set)
     */
    @Override
    public BasicCommonConnectionSettingsIndex toIndex(Set<String> preferredProperties) {
        // Picks the instrumented subclass while usage statistics are enabled; either way the index
        // carries this row's uid.
        BasicCommonConnectionSettingsIndex res;
        if (IndexUsageHandler.get().isStatEnabled()){
            res = new InstrumentedBasicCommonConnectionSettingsIndex(getUid());
        }else{
            res = new BasicCommonConnectionSettingsIndex(getUid());
        }
        @SuppressWarnings("unchecked")
        Class<BaseCommonConnectionSettings> entityClass;
        // Any exception from the class lookup or the reference construction is caught, logged and
        // turned into a null source, so the remaining fields are still copied.
        try {
            entityClass = (Class<BaseCommonConnectionSettings>) XHelper.getClass(getEntityType());
            res.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            res.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.export.BasicCommonConnectionSettingsIndex", e);
        }
        // Navigation key and modification time are copied on every call, whatever
        // preferredProperties holds.
        res.setNavigationKey(getNavigationKey());
        res.setModified(getModified());
                                        // An empty set selects every property; otherwise only
                                        // listed names are copied, e.g. {"connectionType"} copies
                                        // connectionType and leaves name unset on the result.
                                        if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
                                    res.setName(this.name);
                                }
                                if (preferredProperties.isEmpty() || preferredProperties.contains("connectionType")) {
                                    res.setConnectionType(this.connectionType);
                                }
                return res;
    }

    /** Defines field aggregatedData */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private java.lang.String aggregatedData;

    /**
     * Large object column with a declared length of 1024*1024*1024 = 1,073,741,824 characters.
     */
    public java.lang.String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(final java.lang.String value) {
        aggregatedData = value;
    }

}
