/*
 * Stores the searchable properties of an export document as one persistent row that can be turned
 * back into an ExportDocumentIndex. Each entity reference is flattened by its setter into three
 * strings: uid, class name and caption. toIndex rebuilds the typed references from those strings
 * and copies the scalar properties, limited by a set of property names. A reference that cannot be
 * resolved is logged and left null, so one bad class name does not stop the rest of the index from
 * being built.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

/**
 * Each column annotated with a Hibernate Index gets a named database index so lookups can filter
 * on it; the names must stay unique across the schema.
 */
@Entity
public class ExportDocumentIndexData extends BaseIndexData<ExportDocument, ExportDocumentIndex> {
   private static final long serialVersionUID = -6170710209346241045L;
   /**
    * Marked Transient, so the aggregator is never written to the database and is null on every row
    * loaded from storage until setAggregator is called.
    */
   @Transient
   private DataAggregator aggregator = null;
   public void setAggregator(DataAggregator aggregator) {
      this.aggregator = aggregator;
   }
   /**
    * Non-null, and used as the uid of the source reference that toIndex rebuilds, paired with
    * entityType as its class name.
    */
   @Column(nullable = false)
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_containerUid")
   private String containerUid;
   public String getContainerUid(){
      return containerUid;
   }
   public void setContainerUid(String containerUid){
      this.containerUid = containerUid;
   }
   /**
    * Holds a class name; toIndex resolves it to a Class through XHelper, and a name that no longer
    * resolves leaves the index source null.
    */
   @Column(nullable = false)
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_entityType")
   private String entityType;
   public String getEntityType(){
      return entityType;
   }
   public void setEntityType(String entityType){
      this.entityType = entityType;
   }
   /**
    * Only the uid part of the reference is indexed; the class name and caption beside it are kept
    * solely to rebuild the EntityReference.
    */
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_exportSettings")
   private String exportSettings;
   private String exportSettingsEntityClassName;
   private String exportSettingsReferenceCaption;
   /**
    * A null reference clears all three columns together. Otherwise the uid, the name of getType()
    * and the toString() caption are stored, so the caption is a snapshot that toIndex returns
    * unchanged.
    */
   public void setExportSettings(EntityReference<? extends BaseExportSettings> ref){
      exportSettings = ref!=null?ref.getUid():null;
      exportSettingsEntityClassName = ref!=null?ref.getType().getName():null;
      exportSettingsReferenceCaption = ref!=null?ref.toString():null;
   }
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_commonSettings")
   private String commonSettings;
   private String commonSettingsEntityClassName;
   private String commonSettingsReferenceCaption;
   /**
    * Same three-column flattening as setExportSettings, restricted to common export settings
    * references.
    */
   public void setCommonSettings(EntityReference<? extends BaseCommonExportSettings> ref){
      commonSettings = ref!=null?ref.getUid():null;
      commonSettingsEntityClassName = ref!=null?ref.getType().getName():null;
      commonSettingsReferenceCaption = ref!=null?ref.toString():null;
   }
   /**
    * TIMESTAMP keeps the time of day as well as the date, which matters for ordering by creation.
    */
   @javax.persistence.Temporal(TemporalType.TIMESTAMP)
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_createDate")
   private Date createDate;
   public void setCreateDate(Date createDate){
      this.createDate = createDate;
   }
   @javax.persistence.Temporal(TemporalType.TIMESTAMP)
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_lastCommunicationDate")
   private Date lastCommunicationDate;
   public void setLastCommunicationDate(Date lastCommunicationDate){
      this.lastCommunicationDate = lastCommunicationDate;
   }
   /**
    * Stored by constant name, so renaming an ExportCategory constant leaves existing rows that no
    * longer map to any constant.
    */
   @javax.persistence.Enumerated(EnumType.STRING)
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_exportCategory")
   private ExportCategory exportCategory;
   public void setExportCategory(ExportCategory exportCategory){
      this.exportCategory = exportCategory;
   }
   @javax.persistence.Enumerated(EnumType.STRING)
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_status")
   private ExportStatus status;
   public void setStatus(ExportStatus status){
      this.status = status;
   }
   /**
    * A primitive long, so a row whose size was never set holds 0 rather than null.
    */
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_size")
   private long size;
   public void setSize(long size){
      this.size = size;
   }
   @javax.persistence.Enumerated(EnumType.STRING)
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_connectionType")
   private ConnectionType connectionType;
   public void setConnectionType(ConnectionType connectionType){
      this.connectionType = connectionType;
   }
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_object")
   private String object;
   private String objectEntityClassName;
   private String objectReferenceCaption;
   public void setObject(EntityReference<? extends BaseEntity> ref){
      object = ref!=null?ref.getUid():null;
      objectEntityClassName = ref!=null?ref.getType().getName():null;
      objectReferenceCaption = ref!=null?ref.toString():null;
   }
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_description")
   private String description;
   public void setDescription(String description){
      this.description = description;
   }
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_fileName")
   private String fileName;
   public void setFileName(String fileName){
      this.fileName = fileName;
   }
   /**
    * The field starts at false, but the setter accepts null; toIndex turns a stored null back into
    * false.
    */
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_mayBeReExported")
   private Boolean mayBeReExported = false;
   public void setMayBeReExported(Boolean mayBeReExported){
      this.mayBeReExported = mayBeReExported;
   }
   @javax.persistence.Enumerated(EnumType.STRING)
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_errorCategory")
   private ExportErrorCategory errorCategory;
   public void setErrorCategory(ExportErrorCategory errorCategory){
      this.errorCategory = errorCategory;
   }
   @javax.persistence.Temporal(TemporalType.TIMESTAMP)
   @org.hibernate.annotations.Index(name = "ExportDocumentIndex_exportAfter")
   private Date exportAfter;
   public void setExportAfter(Date exportAfter){
      this.exportAfter = exportAfter;
   }
   /**
    * Rebuilds the index object from the stored columns. An empty propertiesFilter means every
    * property is copied; otherwise only the named ones are. For example, the filter
    * {"status","size"} sets just status and size, leaving every other property at the index
    * object's own default.
    */
   @Override
   public ExportDocumentIndex toIndex(Set<String> propertiesFilter) {
         // The instrumented subclass is chosen only while usage statistics are enabled; both are
         // built from this row's uid.
         ExportDocumentIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedExportDocumentIndex(getUid()) : new ExportDocumentIndex(getUid());
         try {
            // If the stored entityType no longer names a loadable class, the exception is caught,
            // the source is set to null and the error is logged, and building continues.
            Class<ExportDocument> etType = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<ExportDocument>(getContainerUid(), etType, getReferenceCaption()));
         } catch (Exception e) {
            index.setSource(null);
           LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.export.ExportDocumentIndex",e);
         }
      // Navigation key and modified time are copied whatever the filter holds, so even a filtered
      // index keeps them.
      index.setNavigationKey(getNavigationKey());
      index.setModified(getModified());
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("exportSettings")){
         try{
            if(exportSettings != null) {
               String className = exportSettingsEntityClassName;
               // When the named renamer is registered, the stored class name is passed through it
               // before lookup, so rows written under an older class name still resolve. The
               // lookup runs twice, once for the check and once for the call.
               if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer").renameIndexClassNameField(className);
               // A failure here is handled by the catch below: the property ends up null instead
               // of the whole conversion failing.
               Class<BaseExportSettings> etType = XHelper.getClass(className);
               index.setExportSettings(new EntityReference<BaseExportSettings>(exportSettings, etType, exportSettingsReferenceCaption));
            } else {
               index.setExportSettings(null);
            }
         } catch(Exception e){
            index.setExportSettings(null);
           LoggerFactory.getLogger(getClass()).error("error occured while setting property exportSettings", e);
         }
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("commonSettings")){
         try{
            if(commonSettings != null) {
               String className = commonSettingsEntityClassName;
               // Same renaming step as for exportSettings, applied to the common settings class
               // name.
               if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer").renameIndexClassNameField(className);
               Class<BaseCommonExportSettings> etType = XHelper.getClass(className);
               index.setCommonSettings(new EntityReference<BaseCommonExportSettings>(commonSettings, etType, commonSettingsReferenceCaption));
            } else {
               index.setCommonSettings(null);
            }
         } catch(Exception e){
            index.setCommonSettings(null);
           LoggerFactory.getLogger(getClass()).error("error occured while setting property commonSettings", e);
         }
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("createDate")){
         // The three date properties all go through MiscUtil.cloneDate rather than passing the
         // field itself.
         index.setCreateDate(MiscUtil.cloneDate(createDate));
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("lastCommunicationDate")){
         index.setLastCommunicationDate(MiscUtil.cloneDate(lastCommunicationDate));
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("exportCategory")){
         index.setExportCategory(exportCategory);
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("status")){
         index.setStatus(status);
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("size")){
         index.setSize(size);
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("connectionType")){
         index.setConnectionType(connectionType);
      }
      // Unlike the two settings references, the object class name is used exactly as stored,
      // without going through the renamer.
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("object")){
         try{
            if(object != null) {
               String className = objectEntityClassName;
               Class<BaseEntity> etType = XHelper.getClass(className);
               index.setObject(new EntityReference<BaseEntity>(object, etType, objectReferenceCaption));
            } else {
               index.setObject(null);
            }
         } catch(Exception e){
            index.setObject(null);
           LoggerFactory.getLogger(getClass()).error("error occured while setting property object", e);
         }
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("description")){
         index.setDescription(description);
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("fileName")){
         index.setFileName(fileName);
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("mayBeReExported")){
         // A null column value, which the setter allows, reaches the index as false.
         index.setMayBeReExported(mayBeReExported == null ? false : mayBeReExported);
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("errorCategory")){
         index.setErrorCategory(errorCategory);
      }
      if((propertiesFilter.isEmpty()) || propertiesFilter.contains("exportAfter")){
         index.setExportAfter(MiscUtil.cloneDate(exportAfter));
      }
      return index;
   }
   /**
    * Stored as a large object with a declared length of 1<<30, which is 1,073,741,824 characters.
    */
   @javax.persistence.Lob
   @Column(length = 1<<30)
   private String aggregatedData;
   public String getAggregatedData() {
      return aggregatedData;
   }

   public void setAggregatedData(String aggregatedData) {
      this.aggregatedData = aggregatedData;
   }

}
