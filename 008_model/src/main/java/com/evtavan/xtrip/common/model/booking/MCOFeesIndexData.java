/*
 * JPA entity that keeps one flat, indexed database row per MCO/fees index entry of a BookingFile
 * and rebuilds an MCOFeesIndex from that row. The setters take richer values and flatten them into
 * plain columns: entity references become a uid, class-name and caption triple, a dictionary
 * reference becomes its code, and string collections become one pipe-delimited text. toIndex
 * reverses this. It rebuilds the source reference from containerUid and entityType, then copies
 * each property only when the caller's preferredProperties set is empty or names it. Class names
 * are resolved by name; each failure is logged and leaves that property null.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
 * Many fields here have only a setter; their values are read back inside toIndex and by the
 * persistence mapping rather than through getters.
 */
@SuppressWarnings("unused")
@Entity
public class MCOFeesIndexData extends BaseIndexData<BookingFile,MCOFeesIndex> {

    private static final long serialVersionUID = 78760004807174731L;
    @Transient
    private DataAggregator aggregator = null;
    public void setAggregator(DataAggregator value){
        this.aggregator = value;
    }
    
    /**
     * Must be non-null when the row is written. Together with entityType it rebuilds the index
     * source reference in toIndex.
     */
    @Column(nullable=false)
    @Index(name="MCOFeesIndex_containerUid")
     private String containerUid;
     public String getContainerUid() {
        return this.containerUid;
     }
     public void setContainerUid(String value) {
        this.containerUid = value;
     }
    /**
     * Holds a class name that toIndex resolves with XHelper.getClass; if that lookup throws, the
     * built index gets a null source but every other property is still filled.
     */
    @Column(nullable=false)
    @Index(name="MCOFeesIndex_entityType")
     private String entityType;
     public String getEntityType() {
        return this.entityType;
     }
     public void setEntityType(String value) {
        this.entityType = value;
     }
    /**
     * Stored by constant name (EnumType.STRING), so reordering TicketType constants leaves
     * existing rows valid, while renaming a constant makes old rows unreadable.
     */
    @Enumerated(EnumType.STRING)
    @Index(name="MCOFeesIndex_ticketType")
     private TicketType ticketType;
     public void setTicketType(TicketType value){
        this.ticketType = value;
     }
    @Index(name="MCOFeesIndex_bookingNumber")
     private String bookingNumber;
     public void setBookingNumber(String value){
        this.bookingNumber = value;
     }
    @Enumerated(EnumType.STRING)
    @Index(name="MCOFeesIndex_status")
     private ProductStatus status;
     public void setStatus(ProductStatus value){
        this.status = value;
     }
    @Enumerated(EnumType.STRING)
    @Index(name="MCOFeesIndex_type")
     private MCOFeesType type;
     public void setType(MCOFeesType value){
        this.type = value;
     }
    /**
     * Only the dictionary code is stored; toIndex wraps it back into a BlankTypeReference.
     */
    @Index(name="MCOFeesIndex_blankType")
     private String blankType;
     /**
      * A null reference stores null, and toIndex then sets a null blank type.
      */
     public void setBlankType(DictionaryReference<BlankType> value){
        this.blankType = value!= null ? value.getCode() : null;
     }
     /**
      * Defaults to FALSE, but setChecked(null) still stores null; toIndex turns a stored null into
      * false. The same holds for every Boolean flag below.
      */
     @Index(name="MCOFeesIndex_checked")
     private Boolean checked = Boolean.FALSE;
     public void setChecked(Boolean value){
        this.checked = value;
     }
     @Index(name="MCOFeesIndex_completed")
     private Boolean completed = Boolean.FALSE;
     public void setCompleted(Boolean value){
        this.completed = value;
     }
    /**
     * Stored with date and time (TIMESTAMP). toIndex hands it to the index through
     * MiscUtil.cloneDate instead of passing this field directly.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Index(name="MCOFeesIndex_issueDate")
     private Date issueDate;
     public void setIssueDate(Date value){
        this.issueDate = value;
     }
    @Index(name="MCOFeesIndex_total")
     private BigDecimal total;
     public void setTotal(BigDecimal value){
        this.total = value;
     }
    @Index(name="MCOFeesIndex_fare")
     private BigDecimal fare;
     public void setFare(BigDecimal value){
        this.fare = value;
     }
    /**
     * The agent reference is split into three columns: uid, class name and display caption.
     * toIndex needs all three to build the EntityReference again, and only the uid column is
     * indexed.
     */
    @Index(name="MCOFeesIndex_agent")
     private String agent;
     private String agentEntityClassName;
     private String agentReferenceCaption;
     /**
      * The class name comes from value.getType().getName() and the caption from value.toString().
      * A null value clears all three columns together, so they never go out of step.
      */
     public void setAgent(EntityReference<Person> value){
        this.agent = value!= null ? value.getUid() : null;
        this.agentEntityClassName = value!=null ? value.getType().getName() : null;
         this.agentReferenceCaption = value != null ? value.toString() : null;
     }
    /**
     * Same uid, class-name and caption layout as agent, but toIndex resolves the stored class name
     * with no renamer step.
     */
    @Index(name="MCOFeesIndex_salesPoint")
     private String salesPoint;
     private String salesPointEntityClassName;
     private String salesPointReferenceCaption;
     public void setSalesPoint(EntityReference<SalesPoint> value){
        this.salesPoint = value!= null ? value.getUid() : null;
        this.salesPointEntityClassName = value!=null ? value.getType().getName() : null;
         this.salesPointReferenceCaption = value != null ? value.toString() : null;
     }
    /**
     * Same three-column layout as agent; toIndex passes the stored class name through an
     * OrganizationRenamer when one is registered.
     */
    @Index(name="MCOFeesIndex_agency")
     private String agency;
     private String agencyEntityClassName;
     private String agencyReferenceCaption;
     public void setAgency(EntityReference<Organization> value){
        this.agency = value!= null ? value.getUid() : null;
        this.agencyEntityClassName = value!=null ? value.getType().getName() : null;
         this.agencyReferenceCaption = value != null ? value.toString() : null;
     }
     /**
      * The error flags default to FALSE and are read back as false when stored null.
      */
     @Index(name="MCOFeesIndex_hasErrors")
     private Boolean hasErrors = Boolean.FALSE;
     public void setHasErrors(Boolean value){
        this.hasErrors = value;
     }
     @Index(name="MCOFeesIndex_hasStockControlErrors")
     private Boolean hasStockControlErrors = Boolean.FALSE;
     public void setHasStockControlErrors(Boolean value){
        this.hasStockControlErrors = value;
     }
     @Index(name="MCOFeesIndex_hasOtherErrors")
     private Boolean hasOtherErrors = Boolean.FALSE;
     public void setHasOtherErrors(Boolean value){
        this.hasOtherErrors = value;
     }
     @Index(name="MCOFeesIndex_hasRulesErrors")
     private Boolean hasRulesErrors = Boolean.FALSE;
     public void setHasRulesErrors(Boolean value){
        this.hasRulesErrors = value;
     }
    @Index(name="MCOFeesIndex_scn")
     private String scn;
     public void setScn(String value){
        this.scn = value;
     }
    @Index(name="MCOFeesIndex_clientName")
     private String clientName;
     public void setClientName(String value){
        this.clientName = value;
     }
    @Enumerated(EnumType.STRING)
    @Index(name="MCOFeesIndex_paymentType")
     private PaymentType paymentType;
     public void setPaymentType(PaymentType value){
        this.paymentType = value;
     }
    /**
     * Same layout as salesPoint: toIndex resolves the stored class name directly.
     */
    @Index(name="MCOFeesIndex_holding")
     private String holding;
     private String holdingEntityClassName;
     private String holdingReferenceCaption;
     public void setHolding(EntityReference<Holding> value){
        this.holding = value!= null ? value.getUid() : null;
        this.holdingEntityClassName = value!=null ? value.getType().getName() : null;
         this.holdingReferenceCaption = value != null ? value.toString() : null;
     }
    /**
     * Same layout as salesPoint: toIndex resolves the stored class name directly.
     */
    @Index(name="MCOFeesIndex_branch")
     private String branch;
     private String branchEntityClassName;
     private String branchReferenceCaption;
     public void setBranch(EntityReference<Branch> value){
        this.branch = value!= null ? value.getUid() : null;
        this.branchEntityClassName = value!=null ? value.getType().getName() : null;
         this.branchReferenceCaption = value != null ? value.toString() : null;
     }
     @Index(name="MCOFeesIndex_inFinanceDocuments")
     private Boolean inFinanceDocuments = Boolean.FALSE;
     public void setInFinanceDocuments(Boolean value){
        this.inFinanceDocuments = value;
     }
     @Index(name="MCOFeesIndex_inDelivery")
     private Boolean inDelivery = Boolean.FALSE;
     public void setInDelivery(Boolean value){
        this.inDelivery = value;
     }
    /**
     * A single cost-center value. The matching list forms are kept in the pipe-delimited LOB
     * columns further down.
     */
    @Index(name="MCOFeesIndex_costCenter")
     private String costCenter;
     public void setCostCenter(String value){
        this.costCenter = value;
     }
    @Index(name="MCOFeesIndex_costCenterLocalValue")
     private String costCenterLocalValue;
     public void setCostCenterLocalValue(String value){
        this.costCenterLocalValue = value;
     }
    @Index(name="MCOFeesIndex_costCenterEnglishValue")
     private String costCenterEnglishValue;
     public void setCostCenterEnglishValue(String value){
        this.costCenterEnglishValue = value;
     }
    @Index(name="MCOFeesIndex_comments")
     private String comments;
     public void setComments(String value){
        this.comments = value;
     }
     /**
      * Large-object text column holding the pipe-delimited encoding written by
      * setRelatedProductNumbers.
      */
     @Lob
     @Column(length = 1073741824)
     @Index(name="MCOFeesIndex_relatedProductNumbers")
     private String relatedProductNumbers;
     /**
      * Writes each item with a leading '|' and closes with one extra '|', so every item, first and
      * last included, sits between two pipes. For example, ["A","B"] becomes "|A|B|". An empty
      * collection stores "". The collection must not be null, because isEmpty is called on it
      * first.
      */
     public void setRelatedProductNumbers(Collection<String> value){
         if (value.isEmpty()){
             this.relatedProductNumbers = "";
             return;
         }
         StringBuilder buf = new StringBuilder();

         for (String item : value){
            buf.append('|');
            buf.append(item);
         }
         buf.append('|');
          this.relatedProductNumbers = buf.toString();
     }
     @Lob
     @Column(length = 1073741824)
     @Index(name="MCOFeesIndex_costCenterList")
     private String costCenterList;
     /**
      * Same encoding as setRelatedProductNumbers. For example, ["CC1"] becomes "|CC1|" and an
      * empty collection becomes "".
      */
     public void setCostCenterList(Collection<String> value){
         if (value.isEmpty()){
             this.costCenterList = "";
             return;
         }
         StringBuilder buf = new StringBuilder();

         for (String item : value){
            buf.append('|');
            buf.append(item);
         }
         buf.append('|');
          this.costCenterList = buf.toString();
     }
     @Lob
     @Column(length = 1073741824)
     @Index(name="MCOFeesIndex_costCenterLocalValueList")
     private String costCenterLocalValueList;
     /**
      * Same pipe encoding as the other list setters; toIndex splits it back into
      * costCenterLocalValueList.
      */
     public void setCostCenterLocalValueList(Collection<String> value){
         if (value.isEmpty()){
             this.costCenterLocalValueList = "";
             return;
         }
         StringBuilder buf = new StringBuilder();

         for (String item : value){
            buf.append('|');
            buf.append(item);
         }
         buf.append('|');
          this.costCenterLocalValueList = buf.toString();
     }
     @Lob
     @Column(length = 1073741824)
     @Index(name="MCOFeesIndex_costCenterEnglishValueList")
     private String costCenterEnglishValueList;
     /**
      * Same pipe encoding as the other list setters; toIndex splits it back into
      * costCenterEnglishValueList.
      */
     public void setCostCenterEnglishValueList(Collection<String> value){
         if (value.isEmpty()){
             this.costCenterEnglishValueList = "";
             return;
         }
         StringBuilder buf = new StringBuilder();

         for (String item : value){
            buf.append('|');
            buf.append(item);
         }
         buf.append('|');
          this.costCenterEnglishValueList = buf.toString();
     }
     /**
      * Large-object column with no index. It is reached only through its getter and setter, and
      * toIndex does not copy it.
      */
     @Lob
     @Column(length = 1073741824)
     private String aggregatedData;
     
     
         
     /**
      * Builds a fresh MCOFeesIndex from the stored columns. An empty preferredProperties means
      * copy everything; otherwise only the named properties are filled, and the rest keep whatever
      * the new index starts with. For example, {"total","agent"} fills total and agent, plus the
      * source, navigation key and modified values, which are always set.
      */
     @Override
     public MCOFeesIndex toIndex(Set<String> preferredProperties){
         // When IndexUsageHandler reports statistics enabled, the instrumented subclass is created
         // instead; both get this row's uid.
         MCOFeesIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedMCOFeesIndex(getUid()) : new MCOFeesIndex(getUid()) ;
         // Resolution failures are caught here, so a bad entityType leaves the source null and is
         // logged instead of aborting the whole conversion.
         try{
            Class<com.evtavan.xtrip.common.model.booking.BookingFile> entityClass = (Class<com.evtavan.xtrip.common.model.booking.BookingFile>)XHelper.getClass(getEntityType());
            index.setSource(new EntityReference(getContainerUid(),entityClass,getReferenceCaption()));
         }catch(Exception e){
            index.setSource(null);
            LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.MCOFeesIndex",e);
         }          
         // Copied on every call, whatever preferredProperties holds.
         index.setNavigationKey(getNavigationKey());
         index.setModified(getModified());
         
            // Every property below uses the same test: an empty set selects it, and otherwise only
            // its exact name does.
            if (preferredProperties.isEmpty()||preferredProperties.contains("ticketType")){
                index.setTicketType(ticketType);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("bookingNumber")){
                index.setBookingNumber(bookingNumber);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("status")){
                index.setStatus(status);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("type")){
                index.setType(type);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("blankType")){
                // A stored null code gives a null reference rather than a reference with a null
                // code.
                index.setBlankType(blankType != null ? new BlankTypeReference(blankType) : null);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("checked")){
                // Null-safe unboxing: a stored null becomes false instead of throwing on unboxing.
                index.setChecked(checked == null ? false : checked);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("completed")){
                index.setCompleted(completed == null ? false : completed);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("issueDate")){
                index.setIssueDate(com.evtavan.xtrip.common.util.MiscUtil.cloneDate(issueDate));
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("total")){
                index.setTotal(total);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("fare")){
                index.setFare(fare);
            }
            // The agent reference is rebuilt only when a uid is stored; a null uid sets null. Any
            // exception from renaming or class lookup also sets null and is logged, so the
            // remaining properties are still copied.
            if (preferredProperties.isEmpty()||preferredProperties.contains("agent")){
                try{
                   if (agent!=null){
                   String className = agentEntityClassName;
                   // If a PersonRenamer is registered, it may rewrite the stored class name before
                   // the class is loaded, so the name saved in agentEntityClassName need not be
                   // the one resolved.
                   if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){
                    className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                   }
                      // Unchecked cast of the class loaded by name. A name that does not resolve
                      // throws, and the catch below handles it.
                      Class<com.evtavan.xtrip.common.model.profile.Person> etType = (Class<com.evtavan.xtrip.common.model.profile.Person>)XHelper.getClass(className);
                      index.setAgent(new EntityReference(agent,etType,agentReferenceCaption));
                   }
                   else{
                     index.setAgent(null);
                   }  
                }catch(Exception e){
                   index.setAgent(null);
                   LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agent",e);
                }                  
            }
            // Unlike agent and agency, the stored class name is used as-is, with no renamer
            // lookup.
            if (preferredProperties.isEmpty()||preferredProperties.contains("salesPoint")){
                try{
                   if (salesPoint!=null){
                   String className = salesPointEntityClassName;
                      Class<com.evtavan.xtrip.common.model.profile.SalesPoint> etType = (Class<com.evtavan.xtrip.common.model.profile.SalesPoint>)XHelper.getClass(className);
                      index.setSalesPoint(new EntityReference(salesPoint,etType,salesPointReferenceCaption));
                   }
                   else{
                     index.setSalesPoint(null);
                   }  
                }catch(Exception e){
                   index.setSalesPoint(null);
                   LoggerFactory.getLogger(this.getClass()).error("error occured while setting property salesPoint",e);
                }                  
            }
            // Same flow as agent, but the class name goes through the OrganizationRenamer when one
            // is registered.
            if (preferredProperties.isEmpty()||preferredProperties.contains("agency")){
                try{
                   if (agency!=null){
                   String className = agencyEntityClassName;
                   if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
                    className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                   }
                      Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>)XHelper.getClass(className);
                      index.setAgency(new EntityReference(agency,etType,agencyReferenceCaption));
                   }
                   else{
                     index.setAgency(null);
                   }  
                }catch(Exception e){
                   index.setAgency(null);
                   LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency",e);
                }                  
            }
            // Each error flag is unboxed null-safe, so stored nulls read as false.
            if (preferredProperties.isEmpty()||preferredProperties.contains("hasErrors")){
                index.setHasErrors(hasErrors == null ? false : hasErrors);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("hasStockControlErrors")){
                index.setHasStockControlErrors(hasStockControlErrors == null ? false : hasStockControlErrors);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("hasOtherErrors")){
                index.setHasOtherErrors(hasOtherErrors == null ? false : hasOtherErrors);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("hasRulesErrors")){
                index.setHasRulesErrors(hasRulesErrors == null ? false : hasRulesErrors);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("scn")){
                index.setScn(scn);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("clientName")){
                index.setClientName(clientName);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("paymentType")){
                index.setPaymentType(paymentType);
            }
            // Same direct class-name resolution as salesPoint; a null uid or any failure leaves
            // holding null.
            if (preferredProperties.isEmpty()||preferredProperties.contains("holding")){
                try{
                   if (holding!=null){
                   String className = holdingEntityClassName;
                      Class<com.evtavan.xtrip.common.model.profile.Holding> etType = (Class<com.evtavan.xtrip.common.model.profile.Holding>)XHelper.getClass(className);
                      index.setHolding(new EntityReference(holding,etType,holdingReferenceCaption));
                   }
                   else{
                     index.setHolding(null);
                   }  
                }catch(Exception e){
                   index.setHolding(null);
                   LoggerFactory.getLogger(this.getClass()).error("error occured while setting property holding",e);
                }                  
            }
            // Same direct class-name resolution as salesPoint; a null uid or any failure leaves
            // branch null.
            if (preferredProperties.isEmpty()||preferredProperties.contains("branch")){
                try{
                   if (branch!=null){
                   String className = branchEntityClassName;
                      Class<com.evtavan.xtrip.common.model.profile.Branch> etType = (Class<com.evtavan.xtrip.common.model.profile.Branch>)XHelper.getClass(className);
                      index.setBranch(new EntityReference(branch,etType,branchReferenceCaption));
                   }
                   else{
                     index.setBranch(null);
                   }  
                }catch(Exception e){
                   index.setBranch(null);
                   LoggerFactory.getLogger(this.getClass()).error("error occured while setting property branch",e);
                }                  
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("inFinanceDocuments")){
                index.setInFinanceDocuments(inFinanceDocuments == null ? false : inFinanceDocuments);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("inDelivery")){
                index.setInDelivery(inDelivery == null ? false : inDelivery);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("costCenter")){
                index.setCostCenter(costCenter);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("costCenterLocalValue")){
                index.setCostCenterLocalValue(costCenterLocalValue);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("costCenterEnglishValue")){
                index.setCostCenterEnglishValue(costCenterEnglishValue);
            }
            if (preferredProperties.isEmpty()||preferredProperties.contains("comments")){
                index.setComments(comments);
            }
            // The target list is cleared on every call, before the selection test. So when
            // relatedProductNumbers is not selected, or the column is blank, the index ends with
            // an empty list.
            index.getRelatedProductNumbers().clear();
            // The regex "\\|" escapes the pipe, because a bare '|' would mean alternation. Tracing
            // "|A|B|": split returns ["", "A", "B"], since trailing empty strings are dropped. The
            // leading empty string fails nonBlank, so A and B are added. Whitespace-only items are
            // skipped the same way.
            if ((preferredProperties.isEmpty()||preferredProperties.contains("relatedProductNumbers"))&&TextUtil.nonBlank(relatedProductNumbers)){
                 for(String item : relatedProductNumbers.split("\\|")){
                    if (TextUtil.nonBlank(item)){
                       index.getRelatedProductNumbers().add(item);
                    }
                 }
            }
            // Same clear-then-parse sequence as relatedProductNumbers, applied to costCenterList.
            index.getCostCenterList().clear();
            if ((preferredProperties.isEmpty()||preferredProperties.contains("costCenterList"))&&TextUtil.nonBlank(costCenterList)){
                 for(String item : costCenterList.split("\\|")){
                    if (TextUtil.nonBlank(item)){
                       index.getCostCenterList().add(item);
                    }
                 }
            }
            // Same clear-then-parse sequence, applied to costCenterLocalValueList.
            index.getCostCenterLocalValueList().clear();
            if ((preferredProperties.isEmpty()||preferredProperties.contains("costCenterLocalValueList"))&&TextUtil.nonBlank(costCenterLocalValueList)){
                 for(String item : costCenterLocalValueList.split("\\|")){
                    if (TextUtil.nonBlank(item)){
                       index.getCostCenterLocalValueList().add(item);
                    }
                 }
            }
            // Same clear-then-parse sequence, applied to costCenterEnglishValueList.
            index.getCostCenterEnglishValueList().clear();
            if ((preferredProperties.isEmpty()||preferredProperties.contains("costCenterEnglishValueList"))&&TextUtil.nonBlank(costCenterEnglishValueList)){
                 for(String item : costCenterEnglishValueList.split("\\|")){
                    if (TextUtil.nonBlank(item)){
                       index.getCostCenterEnglishValueList().add(item);
                    }
                 }
            }
        return index;
     }

    /**
     * Plain accessor for the unindexed aggregatedData column, which toIndex leaves out.
     */
    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
    
}
