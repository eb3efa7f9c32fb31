/*
 * Holds one persisted, indexed row for a payment and rebuilds a PaymentIndex from it. Scalar
 * setters copy values into columns as they are. setAgent flattens a Person reference into three
 * columns. The collection setters pack their items into one pipe-delimited string each. toIndex
 * reverses this: it resolves the stored class names back into entity references and splits the
 * packed strings, filling only the properties the caller asks for.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class PaymentIndexData extends BaseIndexData<BookingFile,PaymentIndex>{
	
	private static final long serialVersionUID = 8992156733391360539L;
    
    /** Aggregator*/
    @Transient
    private DataAggregator aggregator = null;
    
    public void setAggregator(DataAggregator value){
        this.aggregator = value;
    }
	
	/**
	 * Together with entityType, this uid is what toIndex turns back into the source reference, so
	 * neither column may be null.
	 */
	@Column(nullable=false)
	@Index(name="PaymentIndex_containerUid")
	private String containerUid;
	
	@Column(nullable=false)
	@Index(name="PaymentIndex_entityType")
	private String entityType;
	
	@Index(name="PaymentIndex_bookingNumber")
	private String bookingNumber;
	
	@Index(name="PaymentIndex_recordLocator")
	private String recordLocator;
	
	@Index(name="PaymentIndex_displayedRecordLocator")
	private String displayedRecordLocator;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="PaymentIndex_date")
	private Date date;
	
	@Enumerated(EnumType.STRING)
	@Index(name="PaymentIndex_fopType")
	private PaymentType fopType;
	
	@Index(name="PaymentIndex_paymentNumber")
	private String paymentNumber;
	
	@Index(name="PaymentIndex_agent")
	private String agent;
	
	private String agentEntityClassName;
	
	private String agentReferenceCaption;
    
    /**
     * Large object column sized at 1024*1024*1024 = 1073741824 characters, since the packed string
     * grows with every locator in the collection.
     */
    @Lob
    @Column(length=1024*1024*1024)
    @Index(name="PaymentIndex_recordLocators")
    private String recordLocators;
    
    @Lob
    @Column(length=1024*1024*1024)
    @Index(name="PaymentIndex_ticketNumbers")
    private String ticketNumbers;
    
    @Lob
    @Column(length=1024*1024*1024)
    @Index(name="PaymentIndex_financeDocumentNumbers")
    private String financeDocumentNumbers;
	
	public String getContainerUid() {
		return containerUid;
	}
	
	public void setContainerUid(String value){
		this.containerUid = value;
	}
	
	public String getEntityType() {
		return entityType;
	}
	
	public void setEntityType(String value){
		this.entityType = value;
	}
	
	public void setBookingNumber(String value){
		this.bookingNumber = value;
	}
	
	public void setRecordLocator(String value){
		this.recordLocator = value;
	}
	
	public void setDisplayedRecordLocator(String value){
		this.displayedRecordLocator = value;
	}
	
	public void setDate(Date value){
		this.date = value;
	}
	
	public void setFopType(PaymentType value){
		this.fopType = value;
	}
	
	public void setPaymentNumber(String value){
		this.paymentNumber = value;
	}
	
	/**
	 * Splits the reference into uid, class name and caption so toIndex can rebuild it without
	 * loading the Person; a null reference clears all three columns together.
	 */
	public void setAgent(EntityReference<Person> value){
		this.agent = value != null ? value.getUid() : null;
		this.agentEntityClassName = value != null ? value.getType().getName() : null;
        this.agentReferenceCaption = value != null ? value.toString() : null;
	}
	
	/**
	 * Each item is preceded by '|' and one more '|' closes the string, so ["AB1","CD2"] becomes
	 * "|AB1|CD2|" and every item sits between two pipes; an empty collection stores "" and a null
	 * one throws NullPointerException.
	 */
	public void setRecordLocators(Collection<String> value){
        if (value.isEmpty()){
            this.recordLocators = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item:value){
            buf.append('|').append(item);
        }
        buf.append('|');
        this.recordLocators = buf.toString();
    }
    
    /**
     * Packs ticket numbers in the same "|a|b|" format as setRecordLocators, storing "" for an
     * empty collection.
     */
    public void setTicketNumbers(Collection<String> value){
        if (value.isEmpty()){
            this.ticketNumbers = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item:value){
            buf.append('|').append(item);
        }
        buf.append('|');
        this.ticketNumbers = buf.toString();
    }
    
    /**
     * Packs finance document numbers in the same "|a|b|" format, storing "" for an empty
     * collection.
     */
    public void setFinanceDocumentNumbers(Collection<String> value){
        if (value.isEmpty()){
            this.financeDocumentNumbers = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item:value){
            buf.append('|').append(item);
        }
        buf.append('|');
        this.financeDocumentNumbers = buf.toString();
    }
	
	@Override
	public PaymentIndex toIndex(Set<String> preferredProperties) {
		// An empty preferredProperties set means every property is filled; otherwise only the
		// named ones are set, and the rest keep whatever the new index object starts with.
		PaymentIndex result;
		// When usage statistics are enabled, the instrumented subclass is built instead; both are
		// created from this row's uid.
		if (IndexUsageHandler.get().isStatEnabled())
			result = new InstrumentedPaymentIndex(getUid());
		else
			result = new PaymentIndex(getUid());
		// If entityType cannot be resolved to a class, the error is logged and the source is left
		// null, but the rest of the index is still built.
		try {
			Class<BookingFile> entityClass = XHelper.getClass(getEntityType());
			result.setSource(new EntityReference<BookingFile>(getContainerUid(),entityClass,getReferenceCaption()));
		
		} catch (Exception e) {
			result.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.PaymentIndex",e);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		if(preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber"))
			result.setBookingNumber(this.bookingNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("recordLocator"))
			result.setRecordLocator(this.recordLocator);
		if(preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator"))
			result.setDisplayedRecordLocator(this.displayedRecordLocator);
		if(preferredProperties.isEmpty() || preferredProperties.contains("date"))
			result.setDate(MiscUtil.cloneDate(this.date));
		if(preferredProperties.isEmpty() || preferredProperties.contains("fopType"))
			result.setFopType(this.fopType);
		if(preferredProperties.isEmpty() || preferredProperties.contains("paymentNumber"))
			result.setPaymentNumber(this.paymentNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("agent")){
			try{
				if(this.agent != null){
					// The stored class name may be rewritten by a registered PersonRenamer before
					// lookup, so rows saved under an older class name still resolve.
					String className = agentEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<Person> etType = XHelper.getClass(className);
					result.setAgent(new EntityReference<Person>(this.agent,etType,agentReferenceCaption));
				}else
					result.setAgent(null);
			}catch(Exception e){
				// Any failure while resolving the agent class yields a null agent instead of
				// aborting the whole conversion.
				result.setAgent(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property agent",e);
			}
		}
        
        // The list is cleared before the property filter is checked, so an unrequested list comes
        // back empty rather than left with earlier content.
        result.getRecordLocators().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")){
            if (TextUtil.nonBlank(recordLocators)){
                // Splitting "|AB1|CD2|" gives ["", "AB1", "CD2"], because split drops trailing
                // empty strings but keeps the leading one; the nonBlank check skips that empty
                // first entry.
                for (String item:recordLocators.split("\\|")){
                    if (TextUtil.nonBlank(item))
                        result.getRecordLocators().add(item);
                }
            }
        }
        
        result.getTicketNumbers().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("ticketNumbers")){
            if (TextUtil.nonBlank(ticketNumbers)){
                for (String item:ticketNumbers.split("\\|")){
                    if (TextUtil.nonBlank(item))
                        result.getTicketNumbers().add(item);
                }
            }
        }
        
        result.getFinanceDocumentNumbers().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("financeDocumentNumbers")){
            if (TextUtil.nonBlank(financeDocumentNumbers)){
                for (String item:financeDocumentNumbers.split("\\|")){
                    if (TextUtil.nonBlank(item))
                        result.getFinanceDocumentNumbers().add(item);
                }
            }
        }
		return result;
	}
    
    /**
     * Large object column of the same size as the packed lists; it is exposed only through its
     * plain getter and setter and is not read by toIndex.
     */
    @Lob
    @Column(length=1024*1024*1024)
    private String aggregatedData;
    
    public String getAggregatedData() {
        return aggregatedData;
    }
    
    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
