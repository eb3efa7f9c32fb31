/*
 * Stores one flattened, persistable row of index data for a transaction split and rebuilds a
 * TransactionSplitIndex from it, with the owning Transaction as the source. The setters fill the
 * columns: amount, account, operation and calculation dates, three flags, three dimensions,
 * several related uids, the description, and an organization reference split into uid, class name
 * and caption. toIndex creates the index for this row's uid and resolves the source from
 * containerUid and entityType. Only the organization depends on preferredProperties; every other
 * field is copied without checking it. Before the organization class is loaded, its stored name
 * may be passed through a renamer registered in MetaRegistry.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
* <p><b>Title:</b> Индексная информация для TransactionSplit</p>
*
* @see Transaction
* @see TransactionSplitIndex
*/

@SuppressWarnings({"unused"})
@Entity
public
class TransactionSplitIndexData extends BaseIndexData<Transaction, TransactionSplitIndex> {

    private static final long serialVersionUID = 960500313912806820L;

    // Marked transient, so the aggregator is held only in memory and is never written with the
    // row.
    @Transient
    private DataAggregator aggregator = null;
    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    // Together with entityType, this non-null column identifies the Transaction that toIndex turns
    // back into the index source.
    @Column(nullable = false)
    @Index(name = "TransactionSplitIndex_containerUid")
    private String containerUid;
    public String getContainerUid(){ return containerUid; }
    public void setContainerUid(String value){ this.containerUid = value; }

    @Column(nullable = false)
    @Index(name = "TransactionSplitIndex_entityType")
    private String entityType;
    public String getEntityType(){ return entityType; }
    public void setEntityType(String value){ this.entityType = value; }

    // Only the organization uid is stored here. The class name and caption beside it let toIndex
    // recreate the full EntityReference.
    @Index(name = "TransactionSplitIndex_organization")
    private String organization;
    private String organizationEntityClassName;
    private String organizationReferenceCaption;
    // A null reference clears all three columns together. A non-null reference must return a
    // non-null type, since getType().getName() is called on it.
    public void setOrganization(EntityReference<Organization> value){
        this.organization = (value != null) ? value.getUid() : null;
        this.organizationEntityClassName = (value != null) ? value.getType().getName() : null;
        this.organizationReferenceCaption = (value != null) ? value.toString() : null;
    }

    // The amount is a primitive long, so it starts at 0 and can never be null, unlike the Boolean
    // flags below.
    @Index(name = "TransactionSplitIndex_amount")
    private long amount;
    public void setAmount(long value){ this.amount = value; }

    @Index(name = "TransactionSplitIndex_accountUid")
    private String accountUid;
    public void setAccountUid(String value){ this.accountUid = value; }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "TransactionSplitIndex_operationDate")
    private Date operationDate;
    public void setOperationDate(Date value){ this.operationDate = value; }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "TransactionSplitIndex_calculationDate")
    private Date calculationDate;
    public void setCalculationDate(Date value){ this.calculationDate = value; }

    // The flag starts as false, but the setter accepts null. toIndex reads a null value back as
    // false.
    @SuppressWarnings("unused")
    @Index(name = "TransactionSplitIndex_historical")
    private Boolean historical = false;
    public void setHistorical(Boolean value) {
        this.historical = value;
    }

    // Like historical, credit can be set to null and is read back as false in that case.
    @Index(name = "TransactionSplitIndex_credit")
    private Boolean credit = false;
    public void setCredit(Boolean value){ this.credit = value; }

    @Index(name = "TransactionSplitIndex_dimension1")
    private String dimension1;
    public void setDimension1(String value){ this.dimension1 = value; }

    @Index(name = "TransactionSplitIndex_dimension2")
    private String dimension2;
    public void setDimension2(String value){ this.dimension2 = value; }

    @Index(name = "TransactionSplitIndex_dimension3")
    private String dimension3;
    public void setDimension3(String value){ this.dimension3 = value; }

    @Index(name = "TransactionSplitIndex_productUid")
    private String productUid;
    public void setProductUid(String value){ this.productUid = value; }

    @Index(name = "TransactionSplitIndex_documentUid")
    private String documentUid;
    public void setDocumentUid(String value){ this.documentUid = value; }

    @Index(name = "TransactionSplitIndex_bookingUid")
    private String bookingUid;
    public void setBookingUid(String value){ this.bookingUid = value; }

    @Index(name = "TransactionSplitIndex_transactionUid")
    private String transactionUid;
    public void setTransactionUid(String value){ this.transactionUid = value; }

    // Like the other flags, autocreated can be set to null and is read back as false in that case.
    @SuppressWarnings("unused")
    @Index(name = "TransactionSplitIndex_autocreated")
    private Boolean autocreated = false;
    public void setAutocreated(Boolean value) {
        this.autocreated = value;
    }

    @Index(name = "TransactionSplitIndex_description")
    private String description;
    public void setDescription(String value){ this.description = value; }


    @SuppressWarnings("unchecked")
    @Override
    public TransactionSplitIndex toIndex(Set<String> preferredProperties) {
        // The statistics flag of IndexUsageHandler decides between the instrumented and the plain
        // index. Both are created with this row's uid.
        TransactionSplitIndex result = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedTransactionSplitIndex(getUid()) : new TransactionSplitIndex(getUid());
        // If entityType names a class that cannot be loaded, the source is set to null and the
        // error is logged, and the rest of the index is still filled.
        try {
            @SuppressWarnings("rawtypes")
                    Class<Transaction> entityClass = XHelper.getClass(getEntityType());
            result.setSource(new EntityReference<Transaction>(getContainerUid(), entityClass, getReferenceCaption()));
        }
        catch(Exception e){
            result.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.finance.TransactionSplitIndex", e);
        }
        result.setNavigationKey(getNavigationKey());
        result.setModified(getModified());
        // This is the only property checked against preferredProperties. An empty set, or one
        // containing "organization", causes the reference to be rebuilt.
        if (preferredProperties.isEmpty() || preferredProperties.contains("organization")) {
            try{
                if (this.organization != null){
                    String className = organizationEntityClassName;
                    // When a renamer is registered under this name, the stored class name is
                    // mapped through renameIndexClassNameField before loading, so the reference
                    // may be rebuilt with a different class than the one stored. With no renamer,
                    // the stored name is used as it is.
                    if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null){
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    // If the class cannot be loaded, the catch below sets the organization to null
                    // and logs the error, so the rest of the index is unaffected.
                    Class<Organization> etType = XHelper.getClass(className);
                    result.setOrganization(new EntityReference<Organization>(organization, etType, organizationReferenceCaption));
                }
                else{
                    result.setOrganization(null);
                }
            }
            catch(Exception e){
                result.setOrganization(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property organization", e);
            }
        }
        // From here on, each field is copied whatever preferredProperties contains.
        result.setAmount(amount);
        result.setAccountUid(accountUid);
        result.setOperationDate(MiscUtil.cloneDate(operationDate));
        result.setCalculationDate(MiscUtil.cloneDate(calculationDate));
        // A null stored flag is handed to the index as false, here and for credit and autocreated
        // below.
        result.setHistorical(historical == null ? false : historical);
        result.setCredit(credit == null ? false : credit);
        result.setDimension1(dimension1);
        result.setDimension2(dimension2);
        result.setDimension3(dimension3);
        result.setProductUid(productUid);
        result.setDocumentUid(documentUid);
        result.setBookingUid(bookingUid);
        result.setTransactionUid(transactionUid);
        result.setAutocreated(autocreated == null ? false : autocreated);
        result.setDescription(description);
        return result;
    }

    // Aggregated data is kept in its own large Lob column, apart from the indexed columns, and is
    // exposed only through the plain getter and setter.
    @Lob
    @Column(length=1*1024*1024*1024)
    private String aggregatedData;

    public String getAggregatedData() {
        return aggregatedData;
    }
    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }

}
