/*
 * Persists a stock order's searchable fields as flat, indexed columns and rebuilds a
 * StockOrderIndex from them. The setters flatten richer values. Each entity reference becomes
 * three strings: a uid, a class name and a caption. Each string collection becomes one
 * pipe-delimited string. toIndex reverses this for the properties a caller asks for. It resolves
 * stored class names through optional renamers before loading the class. Any failure on one
 * reference property sets that property to null and logs it, so the rest of the index is still
 * built.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

/**
 * Row type whose columns mirror StockOrderIndex properties; the uid, navigation key and modified
 * time read in toIndex come from BaseIndexData.
 */
@Entity
public class StockOrderIndexData extends BaseIndexData<StockOrder, StockOrderIndex> {

    private static final long serialVersionUID = -1121236453387275623L;
    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator aggregator) {
        this.aggregator = aggregator;
    }

    /**
     * Both columns are non-null; toIndex combines containerUid with entityType, loaded as a class
     * by XHelper.getClass, to build the index source.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "StockOrderIndex_containerUid")
    private String containerUid;
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "StockOrderIndex_entityType")
    private String entityType;
    public String getContainerUid() {
        return containerUid;
    }
    public void setContainerUid(String containerUid) {
        this.containerUid = containerUid;
    }
    public String getEntityType() {
        return entityType;
    }
    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Each of these scalar columns gets its own database index so queries can filter on it
     * directly.
     */
    @org.hibernate.annotations.Index(name = "StockOrderIndex_fullNumber")
    private String fullNumber;
    /**
     * Stored as a full timestamp; toIndex passes it through MiscUtil.cloneDate rather than handing
     * the field over directly.
     */
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "StockOrderIndex_created")
    private Date created;
    /**
     * Stored by constant name, so reordering enum constants is harmless, but renaming one makes
     * existing rows unreadable as that enum.
     */
    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
    @org.hibernate.annotations.Index(name = "StockOrderIndex_status")
    private StockOrderStatus status;
    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
    @org.hibernate.annotations.Index(name = "StockOrderIndex_type")
    private StockOrderType type;
    @org.hibernate.annotations.Index(name = "StockOrderIndex_stockHolder")
    private String stockHolder;
    public void setFullNumber(String value){
        this.fullNumber = value;
    }
    public void setCreated(Date value){
        this.created = value;
    }
    public void setStatus(StockOrderStatus value){
        this.status = value;
    }
    public void setType(StockOrderType value){
        this.type = value;
    }
    private String stockHolderEntityClassName;
    private String stockHolderReferenceCaption;
    /**
     * A null reference nulls all three columns together. toIndex tests only the uid, so a null uid
     * yields a null stockHolder. The caption is whatever the reference's toString returns.
     */
    public void setStockHolder(EntityReference<Organization> value){
       this.stockHolder = value!= null?value.getUid():null;
       this.stockHolderEntityClassName= value!= null?value.getType().getName():null;
       this.stockHolderReferenceCaption= value!= null?value.toString():null;
    }
    @org.hibernate.annotations.Index(name = "StockOrderIndex_sender")
    private String sender;
    private String senderEntityClassName;
    private String senderReferenceCaption;
    /**
     * Accepts any BaseProfile subtype, so the stored class name may be for an organization or
     * another profile type; toIndex runs it through both renamers for that reason.
     */
    public void setSender(EntityReference<? extends BaseProfile> value){
       this.sender = value!= null?value.getUid():null;
       this.senderEntityClassName= value!= null?value.getType().getName():null;
       this.senderReferenceCaption= value!= null?value.toString():null;
    }
    @org.hibernate.annotations.Index(name = "StockOrderIndex_receiver")
    private String receiver;
    private String receiverEntityClassName;
    private String receiverReferenceCaption;
    public void setReceiver(EntityReference<? extends BaseProfile> value){
       this.receiver = value!= null?value.getUid():null;
       this.receiverEntityClassName= value!= null?value.getType().getName():null;
       this.receiverReferenceCaption= value!= null?value.toString():null;
    }
    @org.hibernate.annotations.Index(name = "StockOrderIndex_supplier")
    private String supplier;
    private String supplierEntityClassName;
    private String supplierReferenceCaption;
    public void setSupplier(EntityReference<? extends BaseProfile> value){
       this.supplier = value!= null?value.getUid():null;
       this.supplierEntityClassName= value!= null?value.getType().getName():null;
       this.supplierReferenceCaption= value!= null?value.toString():null;
    }
    /**
     * Primitive, so a row that never had it set reads back as 0, not null.
     */
    @org.hibernate.annotations.Index(name = "StockOrderIndex_blanksCount")
    private int blanksCount;
    public void setBlanksCount(int value){
        this.blanksCount = value;
    }
    @javax.persistence.Lob
    @javax.persistence.Column(length=1024*1024*1024)
    @org.hibernate.annotations.Index(name = "StockOrderIndex_relatedOrders")
    private String relatedOrders;

    /**
     * Wraps every item in pipes. For example, ["A","B"] gives "|A|B|", and an empty collection
     * gives "". A null collection throws at isEmpty. Items must not contain '|', or toIndex will
     * split them into several items.
     */
    public void setRelatedOrders(Collection<String> value) {
        if(value.isEmpty()) {
            this.relatedOrders="";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for(String item:value){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.relatedOrders = buf.toString();
    }
    @javax.persistence.Lob
    @javax.persistence.Column(length=1024*1024*1024)
    @org.hibernate.annotations.Index(name = "StockOrderIndex_owners")
    private String owners;

    /**
     * Same encoding as setRelatedOrders: ["x"] becomes "|x|", an empty collection becomes "", and
     * a null collection throws.
     */
    public void setOwners(Collection<String> value) {
        if(value.isEmpty()) {
          this.owners="";
          return;
        }
        StringBuilder buf = new StringBuilder();
        for(String item:value){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.owners = buf.toString();
    }

     /**
      * An empty preferredProperties set means copy every property. Otherwise only the named
      * properties are copied, and the others keep whatever the new StockOrderIndex starts with.
      * For example, {"status"} copies status plus the always-copied source, navigation key and
      * modified time.
      */
     @Override
    public StockOrderIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is built only while usage statistics are enabled; both
        // variants receive this row's uid.
        StockOrderIndex index=
                IndexUsageHandler.get().isStatEnabled()?
                new com.evtavan.xtrip.common.model.stockcontrol.InstrumentedStockOrderIndex(getUid()):
                new StockOrderIndex(getUid());

        // Any exception here, such as a class name XHelper cannot load, leaves the source null and
        // is logged instead of aborting the whole index.
        try {
            @SuppressWarnings("unchecked")
            Class<StockOrder> entityClass = (Class<StockOrder>) XHelper.getClass(this.getEntityType());
            EntityReference<StockOrder> reference=new EntityReference<>(this.getContainerUid(),entityClass,this.getReferenceCaption());
            index.setSource(reference);
        }catch (Exception e){
            index.setSource(null);
            LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.stockcontrol.StockOrderIndex",e);
        }
        // These two are copied unconditionally, outside the preferredProperties filter.
        index.setNavigationKey(this.getNavigationKey());
        index.setModified(this.getModified());

        if(preferredProperties.isEmpty() || preferredProperties.contains("fullNumber")) {
            index.setFullNumber(fullNumber);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("created")) {
            index.setCreated(MiscUtil.cloneDate(created));
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("status")) {
            index.setStatus(status);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("type")) {
            index.setType(type);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("stockHolder")) {
          try{
            // A null uid means no reference was stored, so the index gets null without any class
            // lookup.
            if(stockHolder!=null) {
                String className =stockHolderEntityClassName;
                // When a renamer is registered under this name, its renameIndexClassNameField
                // result replaces the stored class name before loading. Otherwise the stored name
                // is used as is. The registry is queried twice, once to test and once to call.
                if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
                  className= com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                 }
                // Unchecked cast of the loaded class. A failed load or a bad cast falls to the
                // catch below, which nulls stockHolder.
                Class<Organization> etType=(Class<com.evtavan.xtrip.common.model.profile.Organization>)XHelper.getClass(className);
                index.setStockHolder( new EntityReference(stockHolder, etType, stockHolderReferenceCaption));
            }else{
               index.setStockHolder(null);
            }
          }catch(Exception e){
             index.setStockHolder(null);
             LoggerFactory.getLogger(this.getClass()).error("error occured while setting property stockHolder",e);
          }

        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("sender")) {
          try{
            if(sender!=null) {
                String className =senderEntityClassName;
                // Both renamers run in sequence, organization first and then person, each taking
                // the previous output. A name rewritten by the first can therefore be rewritten
                // again by the second.
                if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
                  className= com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                 }
                if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){
                  className= com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                 }
                Class<BaseProfile> etType=(Class<com.evtavan.xtrip.common.model.profile.BaseProfile>)XHelper.getClass(className);
                // Built with a raw EntityReference from the uid, the resolved class and the stored
                // caption.
                index.setSender( new EntityReference(sender, etType, senderReferenceCaption));
            }else{
               index.setSender(null);
            }
          }catch(Exception e){
             // On failure only sender is nulled; properties handled earlier keep their values and
             // later ones are still attempted.
             index.setSender(null);
             LoggerFactory.getLogger(this.getClass()).error("error occured while setting property sender",e);
          }

        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("receiver")) {
          try{
            if(receiver!=null) {
                String className =receiverEntityClassName;
                // Same two-renamer resolution as sender, applied to the receiver's stored class
                // name.
                if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
                  className= com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                 }
                if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){
                  className= com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                 }
                Class<BaseProfile> etType=(Class<com.evtavan.xtrip.common.model.profile.BaseProfile>)XHelper.getClass(className);
                index.setReceiver( new EntityReference(receiver, etType, receiverReferenceCaption));
            }else{
               index.setReceiver(null);
            }
          }catch(Exception e){
             index.setReceiver(null);
             LoggerFactory.getLogger(this.getClass()).error("error occured while setting property receiver",e);
          }

        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
          try{
            if(supplier!=null) {
                String className =supplierEntityClassName;
                // Same two-renamer resolution as sender, applied to the supplier's stored class
                // name.
                if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
                  className= com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                 }
                if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){
                  className= com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                 }
                Class<BaseProfile> etType=(Class<com.evtavan.xtrip.common.model.profile.BaseProfile>)XHelper.getClass(className);
                index.setSupplier( new EntityReference(supplier, etType, supplierReferenceCaption));
            }else{
               index.setSupplier(null);
            }
          }catch(Exception e){
             index.setSupplier(null);
             LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier",e);
          }

        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("blanksCount")) {
            index.setBlanksCount(blanksCount);
        }
        // The list is cleared even when relatedOrders is not requested, so an unrequested property
        // yields an empty list rather than leftover contents.
        index.getRelatedOrders().clear();
        if((preferredProperties.isEmpty() || preferredProperties.contains("relatedOrders")) && TextUtil.nonBlank(relatedOrders)) {
            // Splitting "|A|B|" gives ["", "A", "B"] because Java drops trailing empty strings.
            // The leading empty entry fails nonBlank, leaving [A, B]. A blank or empty column
            // skips the loop entirely.
            for(String item:relatedOrders.split("\\|")){
              if(TextUtil.nonBlank(item))
               index.getRelatedOrders().add(item);
            }
        }
        // Cleared unconditionally for the same reason as relatedOrders; parsing mirrors it, so
        // "|x|y|" becomes [x, y].
        index.getOwners().clear();
        if((preferredProperties.isEmpty() || preferredProperties.contains("owners")) && TextUtil.nonBlank(owners)) {
          for(String item:owners.split("\\|")){
            if(TextUtil.nonBlank(item))
             index.getOwners().add(item);
          }
        }


        return index;
    }

    /**
     * Large text column that is only stored and read back through its accessors; toIndex does not
     * use it.
     */
    @Lob @Column(length=1024*1024*1024)
    private String aggregatedData;

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String aggregatedData) {
        this.aggregatedData = aggregatedData;
    }


 }
