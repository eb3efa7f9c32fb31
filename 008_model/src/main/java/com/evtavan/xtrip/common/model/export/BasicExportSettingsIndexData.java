/*
 * Keeps a searchable, column-per-property copy of export settings in the database and rebuilds a
 * BasicExportSettingsIndex from it. Setters fill the columns, including a reference to common
 * export settings that is split into uid, class name and caption. toIndex reverses this, resolving
 * the stored entity type and the referenced class name into classes and wrapping them in
 * EntityReference objects. Properties are copied only when preferredProperties is empty or lists
 * them, while navigation key and modification time are always copied. Failures while resolving
 * either reference are logged and give a null reference instead of an exception.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.meta.MetaRegistry;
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
public class BasicExportSettingsIndexData extends BaseIndexData<BaseExportSettings, BasicExportSettingsIndex> {

   private static final long serialVersionUID = 8274409057328236893L;

/** Defines field aggregator */
   @Transient
   private DataAggregator aggregator = null;

    public void setAggregator(final DataAggregator value) {
        aggregator = value;
    }

   /** Defines field containerUid */
   @Column(nullable=false)
   @Index(name="BasicExportSettingsIndex_containerUid")
   private java.lang.String containerUid;

   /**
    * Uid of the source reference built in toIndex; the column is declared non-null.
    */
   public java.lang.String getContainerUid() {
      return containerUid;
   }

   public void setContainerUid(final java.lang.String value) {
      containerUid = value;
   }

   /** Defines field entityType */
   @Column(nullable=false)
   @Index(name="BasicExportSettingsIndex_entityType")
   private java.lang.String entityType;

   /**
    * Class name turned into a class by XHelper.getClass in toIndex; an unresolvable name results
    * in a null source.
    */
   public java.lang.String getEntityType() {
      return entityType;
   }

   public void setEntityType(final java.lang.String value) {
      entityType = value;
   }

   /** Defines field name */
   @Index(name="BasicExportSettingsIndex_name")
   private java.lang.String name;

   public void setName(final java.lang.String value) {
      name = value;
   }

   /** Defines field exportCategory */
   @Enumerated(EnumType.STRING)
   @Index(name="BasicExportSettingsIndex_exportCategory")
   private com.evtavan.xtrip.common.model.export.ExportCategory exportCategory;

   /**
    * Stored by constant name, so rows already written keep the name in use at the time they were
    * saved.
    */
   public void setExportCategory(final com.evtavan.xtrip.common.model.export.ExportCategory value) {
      exportCategory = value;
   }

   /** Defines field createDocuments */
   @Index(name="BasicExportSettingsIndex_createDocuments")
   private java.lang.Boolean createDocuments = Boolean.FALSE;

   /**
    * The field starts as FALSE and toIndex maps a null to false, so the index never receives null
    * for this flag.
    */
   public void setCreateDocuments(final java.lang.Boolean value) {
      createDocuments = value;
   }

   /** Defines field sendData */
   @Index(name="BasicExportSettingsIndex_sendData")
   private java.lang.Boolean sendData = Boolean.FALSE;

   /**
    * The same null-to-false rule as createDocuments applies when the index is built.
    */
   public void setSendData(final java.lang.Boolean value) {
      sendData = value;
   }

   /** Defines field commonSettings */
   @Index(name="BasicExportSettingsIndex_commonSettings")
   private java.lang.String commonSettings;

   private String commonSettingsEntityClassName;
   private String commonSettingsReferenceCaption;

   /**
    * Splits the reference into three columns: uid, type class name and the caption taken from
    * toString. A null reference clears all three, which toIndex reads as no reference.
    */
   public void setCommonSettings(final com.evtavan.xtrip.common.model.EntityReference<? extends com.evtavan.xtrip.common.model.export.BaseCommonExportSettings> value) {
      commonSettings = value!=null?value.getUid():null;
      commonSettingsEntityClassName = value!=null?value.getType().getName():null;
      commonSettingsReferenceCaption = value!=null?value.toString():null;
   }

   /** Defines field connectionType */
   @Enumerated(EnumType.STRING)
   @Index(name="BasicExportSettingsIndex_connectionType")
   private com.evtavan.xtrip.common.model.export.ConnectionType connectionType;

   /**
    * Persisted by enum constant name, like exportCategory.
    */
   public void setConnectionType(final com.evtavan.xtrip.common.model.export.ConnectionType value) {
      connectionType = value;
   }

   /** Defines field exportPeriod */
   @Index(name="BasicExportSettingsIndex_exportPeriod")
   private java.lang.Integer exportPeriod;

   /**
    * Copied to the index as-is, including null.
    */
   public void setExportPeriod(final java.lang.Integer value) {
      exportPeriod = value;
   }

    /* (non-Javadoc)
     * @see BaseIndexData#toIndex(java.util.Set)
     */
    @Override
    public BasicExportSettingsIndex toIndex(Set<String> preferredProperties) {
        BasicExportSettingsIndex res;
        // Instrumented index when usage statistics are enabled, plain otherwise; both take this
        // row's uid.
        if (IndexUsageHandler.get().isStatEnabled()){
            res = new InstrumentedBasicExportSettingsIndex(getUid());
        }else{
            res = new BasicExportSettingsIndex(getUid());
        }
        @SuppressWarnings("unchecked")
        Class<BaseExportSettings> entityClass;
        // An error resolving the entity type is caught and logged, the source stays null, and the
        // remaining properties are still filled.
        try {
            entityClass = (Class<BaseExportSettings>) XHelper.getClass(getEntityType());
            res.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            res.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.export.BasicExportSettingsIndex", e);
        }
        // Copied unconditionally and independently of the property filter below.
        res.setNavigationKey(getNavigationKey());
        res.setModified(getModified());
                                        // Empty preferredProperties means copy all; e.g.
                                        // {"sendData", "commonSettings"} copies only those two and
                                        // leaves the others unset on the result.
                                        if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
                                    res.setName(this.name);
                                }
                                if (preferredProperties.isEmpty() || preferredProperties.contains("exportCategory")) {
                                    res.setExportCategory(this.exportCategory);
                                }
                                if (preferredProperties.isEmpty() || preferredProperties.contains("createDocuments")) {
                                    res.setCreateDocuments(this.createDocuments==null?false:this.createDocuments);
                                }
                                if (preferredProperties.isEmpty() || preferredProperties.contains("sendData")) {
                                    res.setSendData(this.sendData==null?false:this.sendData);
                                }
                                if (preferredProperties.isEmpty() || preferredProperties.contains("commonSettings")) {
                                        try {
                                            // A null uid means no reference was set, so the index
                                            // gets null without any class lookup.
                                            if (this.commonSettings!=null){
                                                String className = this.commonSettingsEntityClassName;
                                                 // When MetaRegistry finds a renamer under that name,
                                                 // the stored class name is rewritten by its
                                                 // renameIndexClassNameField before the lookup;
                                                 // otherwise it is looked up exactly as stored.
                                                 if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer") != null)
                                                    className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer").renameIndexClassNameField(className);
                                                // If the possibly renamed name cannot be resolved,
                                                // control lands in the catch below and
                                                // commonSettings ends up null.
                                                Class<BaseCommonExportSettings> etType =( Class<BaseCommonExportSettings>)XHelper.getClass(className);
                                                res.setCommonSettings(new EntityReference<BaseCommonExportSettings>(this.commonSettings,etType,this.commonSettingsReferenceCaption));
                                            }else{
                                                res.setCommonSettings(null);
                                            }
                                        } catch (Exception e) {
                                            // Any failure in renaming, lookup or reference
                                            // creation leaves commonSettings null and is logged;
                                            // the method goes on to connectionType and
                                            // exportPeriod.
                                            res.setCommonSettings(null);
                                            LoggerFactory.getLogger(getClass()).error("error occured while setting property commonSettings", e);
                                        }
                                }
                                if (preferredProperties.isEmpty() || preferredProperties.contains("connectionType")) {
                                    res.setConnectionType(this.connectionType);
                                }
                                if (preferredProperties.isEmpty() || preferredProperties.contains("exportPeriod")) {
                                    res.setExportPeriod(this.exportPeriod);
                                }
                return res;
    }

    /** Defines field aggregatedData */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private java.lang.String aggregatedData;

    /**
     * Large object text with a declared length of 1024*1024*1024 = 1,073,741,824 characters;
     * toIndex does not use it.
     */
    public java.lang.String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(final java.lang.String value) {
        aggregatedData = value;
    }

}
