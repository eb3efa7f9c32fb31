/*
 * Stores one issue as a flat, mostly indexed database row and rebuilds an IssueIndex from that
 * row. Setters copy plain values straight in, and they split each entity reference into three
 * columns: uid, class name and caption. Traveller names and GDS names are packed into
 * pipe-delimited strings. toIndex reverses all of this for the properties the caller asks for. It
 * loads each referenced class by its stored name, sometimes after passing that name through a
 * registered renamer. A failure on one property is logged and leaves only that property null.
 */
package com.evtavan.xtrip.common.model.ibecorp.correspondence;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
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

/**
 * A JPA entity in which most columns carry a single-column Hibernate index named IssueIndex_ plus
 * the field name. For most fields the only reader in this class is toIndex, so a new column needs
 * a field, a setter and a matching block in toIndex.
 */
@Entity
public class IssueIndexData extends BaseIndexData<BaseIssue,IssueIndex> {

	private static final long serialVersionUID = 8768479791002245563L;

	/**
	 * Transient, so it is never written to the database; it starts null on every loaded row until
	 * setAggregator is called.
	 */
	@Transient
	private DataAggregator aggregator=null;		

	public void setAggregator(DataAggregator value) {
		aggregator=value;
	}	
	

    /**
     * Uid of the entity this row describes; toIndex uses it as the uid of the source reference.
     * The column is not nullable, so it must be set before the row is flushed.
     */
    @Column(nullable=false)
    @Index(name="IssueIndex_containerUid" )
    private String containerUid;
    public String getContainerUid() {
    	return containerUid;
    }
    public void setContainerUid(String value) {
    	containerUid = value;
    }
    /**
     * Class name of the source entity, turned back into a Class by XHelper.getClass in toIndex. A
     * name that cannot be loaded leaves the index without a source instead of failing the whole
     * call.
     */
    @Column(nullable=false)
    @Index(name="IssueIndex_entityType" )
    private String entityType;
    public String getEntityType() {
    	return entityType;
    }
    public void setEntityType(String value) {
    	entityType = value;
    }
    /**
     * Each entity reference is stored as three columns: the referenced uid, which is indexed, plus
     * the class name and the caption taken from the reference's toString. toIndex can then rebuild
     * the reference from these columns alone.
     */
    @Index(name="IssueIndex_author" )
    private String author;
    private String authorEntityClassName;
    private String authorReferenceCaption;
    /**
     * A null reference clears all three columns together. A non-null reference must return a
     * non-null type, because getType().getName() is called on it.
     */
    public void setAuthor(EntityReference<Person> value) {
    	author = value!=null?value.getUid():null;
        authorEntityClassName = value!=null?value.getType().getName():null;
        authorReferenceCaption = value!=null?value.toString():null;
    }
	/**
	 * A large-object column that also carries an index.
	 */
	@Lob
	@Column(length=1073741824)
    @Index(name="IssueIndex_title" )
    private String title;
    public void setTitle(String value) {
    	title = value;
    }
    @Index(name="IssueIndex_number" )
    private String number;
    public void setNumber(String value) {
    	number = value;
    }
        /**
         * EnumType.STRING stores the constant's name, so renaming an IssueType constant breaks the
         * mapping of rows that hold the old name. The same holds for subject, status, gds and
         * displayedGdsName.
         */
        @Enumerated(EnumType.STRING) 
    @Index(name="IssueIndex_type" )
    private IssueType type;
    public void setType(IssueType value) {
    	type = value;
    }
        @Enumerated(EnumType.STRING) 
    @Index(name="IssueIndex_subject" )
    private IssueSubject subject;
    public void setSubject(IssueSubject value) {
    	subject = value;
    }
        @Enumerated(EnumType.STRING) 
    @Index(name="IssueIndex_status" )
    private IssueStatus status;
    public void setStatus(IssueStatus value) {
    	status = value;
    }
    @Index(name="IssueIndex_assignee" )
    private String assignee;
    private String assigneeEntityClassName;
    private String assigneeReferenceCaption;
    public void setAssignee(EntityReference<Person> value) {
    	assignee = value!=null?value.getUid():null;
        assigneeEntityClassName = value!=null?value.getType().getName():null;
        assigneeReferenceCaption = value!=null?value.toString():null;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="IssueIndex_createDate" )
    private Date createDate;
    public void setCreateDate(Date value) {
    	createDate = value;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="IssueIndex_updateDate" )
    private Date updateDate;
    public void setUpdateDate(Date value) {
    	updateDate = value;
    }
    /**
     * Unlike the person and organization references, holding and booking are rebuilt in toIndex
     * without any renamer step, so their stored class names must still load as they are.
     */
    @Index(name="IssueIndex_holding" )
    private String holding;
    private String holdingEntityClassName;
    private String holdingReferenceCaption;
    public void setHolding(EntityReference<Holding> value) {
    	holding = value!=null?value.getUid():null;
        holdingEntityClassName = value!=null?value.getType().getName():null;
        holdingReferenceCaption = value!=null?value.toString():null;
    }
    @Index(name="IssueIndex_client" )
    private String client;
    private String clientEntityClassName;
    private String clientReferenceCaption;
    public void setClient(EntityReference<Organization> value) {
    	client = value!=null?value.getUid():null;
        clientEntityClassName = value!=null?value.getType().getName():null;
        clientReferenceCaption = value!=null?value.toString():null;
    }
    @Index(name="IssueIndex_subagency" )
    private String subagency;
    private String subagencyEntityClassName;
    private String subagencyReferenceCaption;
    public void setSubagency(EntityReference<Organization> value) {
    	subagency = value!=null?value.getUid():null;
        subagencyEntityClassName = value!=null?value.getType().getName():null;
        subagencyReferenceCaption = value!=null?value.toString():null;
    }
    @Index(name="IssueIndex_agency" )
    private String agency;
    private String agencyEntityClassName;
    private String agencyReferenceCaption;
    public void setAgency(EntityReference<Organization> value) {
    	agency = value!=null?value.getUid():null;
        agencyEntityClassName = value!=null?value.getType().getName():null;
        agencyReferenceCaption = value!=null?value.toString():null;
    }
    /**
     * Kept apart from the booking reference below; the two are set independently and nothing here
     * checks that they match.
     */
    @Index(name="IssueIndex_bookingNumber" )
    private String bookingNumber;
    public void setBookingNumber(String value) {
    	bookingNumber = value;
    }
    @Index(name="IssueIndex_booking" )
    private String booking;
    private String bookingEntityClassName;
    private String bookingReferenceCaption;
    public void setBooking(EntityReference<BookingFile> value) {
    	booking = value!=null?value.getUid():null;
        bookingEntityClassName = value!=null?value.getType().getName():null;
        bookingReferenceCaption = value!=null?value.toString():null;
    }
    /**
     * The primitive counters hold 0 unless set, while responsesCount is an Integer and can stay
     * null.
     */
    @Index(name="IssueIndex_unreadPosts" )
    private int unreadPosts;
    public void setUnreadPosts(int value) {
    	unreadPosts = value;
    }
    @Index(name="IssueIndex_totalPosts" )
    private int totalPosts;
    public void setTotalPosts(int value) {
    	totalPosts = value;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="IssueIndex_firstOperatorPostDate" )
    private Date firstOperatorPostDate;
    public void setFirstOperatorPostDate(Date value) {
    	firstOperatorPostDate = value;
    }
    @Index(name="IssueIndex_firstOperatorPostAuthor" )
    private String firstOperatorPostAuthor;
    private String firstOperatorPostAuthorEntityClassName;
    private String firstOperatorPostAuthorReferenceCaption;
    public void setFirstOperatorPostAuthor(EntityReference<Person> value) {
    	firstOperatorPostAuthor = value!=null?value.getUid():null;
        firstOperatorPostAuthorEntityClassName = value!=null?value.getType().getName():null;
        firstOperatorPostAuthorReferenceCaption = value!=null?value.toString():null;
    }
        @Enumerated(EnumType.STRING) 
        @Index(name="IssueIndex_gds" )
    private GdsName gds;
    public void setGds(GdsName value) {
    	gds = value;
    }
    
        @Enumerated(EnumType.STRING) 
        @Index(name="IssueIndex_displayedGdsName" )
    private GdsName displayedGdsName;
    public void setDisplayedGdsName(GdsName value) {
    	displayedGdsName = value;
    }
    @Index(name="IssueIndex_responsesCount" )
    private Integer responsesCount;
    public void setResponsesCount(Integer value) {
    	responsesCount = value;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="IssueIndex_lastCloseDate" )
    private Date lastCloseDate;
    public void setLastCloseDate(Date value) {
    	lastCloseDate = value;
    }
    @Index(name="IssueIndex_bookingAgent" )
    private String bookingAgent;
    private String bookingAgentEntityClassName;
    private String bookingAgentReferenceCaption;
    public void setBookingAgent(EntityReference<Person> value) {
    	bookingAgent = value!=null?value.getUid():null;
        bookingAgentEntityClassName = value!=null?value.getType().getName():null;
        bookingAgentReferenceCaption = value!=null?value.toString():null;
    }
	
    @Index(name="IssueIndex_serviceDescription" )
    private String serviceDescription;
    public void setServiceDescription(String value) {
    	serviceDescription = value;
    }
	    
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="IssueIndex_serviceStartDate" )
    private Date serviceStartDate;
    public void setServiceStartDate(Date value) {
    	serviceStartDate = value;
    }
	/**
	 * Holds traveller names in the pipe-delimited form written by setTravellers and read back in
	 * toIndex.
	 */
	@Lob
	@Column(length=1073741824)
    @Index(name="IssueIndex_travellers" )
    private String travellers;
    
    /**
     * Puts a pipe before every item and one after the last, so [A, B] becomes |A|B|, and an empty
     * collection becomes the empty string. The collection itself must not be null, because isEmpty
     * is called on it first.
     */
    public void setTravellers(Collection<String> value) {
    	if (value.isEmpty()) {
    		travellers="";
    		return;
    	}
    	StringBuilder buf=new StringBuilder();
    	for (String item : value) {
    		buf.append('|');
    		buf.append(item);
    	}
    	buf.append('|');
    	travellers = buf.toString();
	}
	@Lob
	@Column(length=1073741824)
        @Index(name="IssueIndex_gdsNames" )
    private String gdsNames;
    
    /**
     * Uses the same encoding as setTravellers, built from each constant's name: [X, Y] becomes
     * |X|Y|. A null element reaches StringBuilder.append as a null String and is written as the
     * text null. toIndex later drops any piece that findEnumConstant cannot resolve.
     */
    public void setGdsNames(Collection<GdsName> value) {
    	if (value.isEmpty()) {
    		gdsNames="";
    		return;
    	}
    	StringBuilder buf=new StringBuilder();
    	for (GdsName item : value) {
    		buf.append('|');
    		buf.append(item!=null?item.name():null);
    	}
    	buf.append('|');
    	gdsNames = buf.toString();
	}
		
	/**
	 * Builds an IssueIndex from the stored columns. An empty preferredProperties copies every
	 * property; otherwise only the named ones are filled and the rest keep whatever the new index
	 * starts with. preferredProperties must not be null. Each reference property is rebuilt in its
	 * own try block, so a failure logs an error and nulls that one property while the others still
	 * load.
	 */
	@SuppressWarnings({"unchecked","rawtypes"})
	@Override
    public IssueIndex toIndex(Set<String> preferredProperties) {
    	// When usage statistics are enabled, an InstrumentedIssueIndex is built instead of a plain
    	// IssueIndex; either one gets this row's uid.
    	IssueIndex ret=IndexUsageHandler.get().isStatEnabled()?new InstrumentedIssueIndex(getUid()):new IssueIndex(getUid());
		try {
			// The source is set whatever preferredProperties holds. It is built from containerUid,
			// the class named by entityType and the caption from getReferenceCaption. Any
			// exception here sets the source to null and is logged, not rethrown.
			Class entityClass = XHelper.getClass(getEntityType());
			ret.setSource(new EntityReference(getContainerUid(), entityClass,getReferenceCaption()));
		} catch (Exception e) {
			ret.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.ibecorp.correspondence.IssueIndex",e);
		}
		// The navigation key and modified stamp are also copied without checking
		// preferredProperties.
		ret.setNavigationKey(getNavigationKey());
    	ret.setModified(getModified());
        // A block runs when the set is empty or names its property. With {title, status}, for
        // example, only those two blocks run. The source, navigation key and modified stamp are
        // still copied, and both lists are still cleared.
        if(preferredProperties.isEmpty()||preferredProperties.contains("author")) {
    		try {
    			// A null uid means no author was stored, so the index gets a null reference and
    			// the class-name step is skipped.
    			if (author!=null) {
        String className=authorEntityClassName;
                                // If the registry holds a renamer under this name, the stored
                                // class name is passed through renameIndexClassNameField before
                                // the class is loaded; otherwise the stored name is used as is.
                                // The registry is queried twice, once to test and once to call.
                                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                                className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                               }
    			Class<Person> etType = XHelper.getClass(className);
    				ret.setAuthor(new EntityReference<Person>(author,etType,authorReferenceCaption));
    			} else 
			ret.setAuthor(null);
    		} catch (Exception e){
    			ret.setAuthor(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property author",e);
    		}
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("title")) {
    		ret.setTitle(title);
        
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("number")) {
    		ret.setNumber(number);
        
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("type")) {
    		ret.setType(type);
        
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("subject")) {
    		ret.setSubject(subject);
        
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("status")) {
    		ret.setStatus(status);
        
        }

        if(preferredProperties.isEmpty()||preferredProperties.contains("assignee")) {
    		try {
    			if (assignee!=null) {
        String className=assigneeEntityClassName;
                                // Same renamer step as for author. client, subagency and agency
                                // use the organization renamer, and bookingAgent and
                                // firstOperatorPostAuthor use the person renamer.
                                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                                className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                               }
    			Class<Person> etType = XHelper.getClass(className);
    				ret.setAssignee(new EntityReference<Person>(assignee,etType,assigneeReferenceCaption));
    			} else 
			ret.setAssignee(null);
    		} catch (Exception e){
    			ret.setAssignee(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property assignee",e);
    		}
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("createDate")) {
    		// Each date passes through MiscUtil.cloneDate before reaching the index; updateDate,
    		// firstOperatorPostDate, lastCloseDate and serviceStartDate do the same.
    		ret.setCreateDate(MiscUtil.cloneDate(createDate));
        
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("updateDate")) {
    		ret.setUpdateDate(MiscUtil.cloneDate(updateDate));
        
        }

        // No renamer is consulted here, so a class name that no longer loads ends in the catch
        // block and leaves holding null.
        if(preferredProperties.isEmpty()||preferredProperties.contains("holding")) {
    		try {
    			if (holding!=null) {
        String className=holdingEntityClassName;
    			Class<Holding> etType = XHelper.getClass(className);
    				ret.setHolding(new EntityReference<Holding>(holding,etType,holdingReferenceCaption));
    			} else 
			ret.setHolding(null);
    		} catch (Exception e){
    			ret.setHolding(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property holding",e);
    		}
        }

        if(preferredProperties.isEmpty()||preferredProperties.contains("client")) {
    		try {
    			if (client!=null) {
        String className=clientEntityClassName;
                                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                                className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                               }
    			Class<Organization> etType = XHelper.getClass(className);
    				ret.setClient(new EntityReference<Organization>(client,etType,clientReferenceCaption));
    			} else 
			ret.setClient(null);
    		} catch (Exception e){
    			ret.setClient(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property client",e);
    		}
        }

        if(preferredProperties.isEmpty()||preferredProperties.contains("subagency")) {
    		try {
    			if (subagency!=null) {
        String className=subagencyEntityClassName;
                                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                                className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                               }
    			Class<Organization> etType = XHelper.getClass(className);
    				ret.setSubagency(new EntityReference<Organization>(subagency,etType,subagencyReferenceCaption));
    			} else 
			ret.setSubagency(null);
    		} catch (Exception e){
    			ret.setSubagency(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property subagency",e);
    		}
        }

        if(preferredProperties.isEmpty()||preferredProperties.contains("agency")) {
    		try {
    			if (agency!=null) {
        String className=agencyEntityClassName;
                                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                                className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                               }
    			Class<Organization> etType = XHelper.getClass(className);
    				ret.setAgency(new EntityReference<Organization>(agency,etType,agencyReferenceCaption));
    			} else 
			ret.setAgency(null);
    		} catch (Exception e){
    			ret.setAgency(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property agency",e);
    		}
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("bookingNumber")) {
    		ret.setBookingNumber(bookingNumber);
        
        }

        // Like holding, booking loads its stored class name directly, with no renamer.
        if(preferredProperties.isEmpty()||preferredProperties.contains("booking")) {
    		try {
    			if (booking!=null) {
        String className=bookingEntityClassName;
    			Class<BookingFile> etType = XHelper.getClass(className);
    				ret.setBooking(new EntityReference<BookingFile>(booking,etType,bookingReferenceCaption));
    			} else 
			ret.setBooking(null);
    		} catch (Exception e){
    			ret.setBooking(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property booking",e);
    		}
        }
        // The counters, the enums and the plain strings are copied without any failure path, so
        // they need no try block.
        if(preferredProperties.isEmpty()||preferredProperties.contains("unreadPosts")) {
    		ret.setUnreadPosts(unreadPosts);
        
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("totalPosts")) {
    		ret.setTotalPosts(totalPosts);
        
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("firstOperatorPostDate")) {
    		ret.setFirstOperatorPostDate(MiscUtil.cloneDate(firstOperatorPostDate));
        
        }

        if(preferredProperties.isEmpty()||preferredProperties.contains("firstOperatorPostAuthor")) {
    		try {
    			if (firstOperatorPostAuthor!=null) {
        String className=firstOperatorPostAuthorEntityClassName;
                                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                                className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                               }
    			Class<Person> etType = XHelper.getClass(className);
    				ret.setFirstOperatorPostAuthor(new EntityReference<Person>(firstOperatorPostAuthor,etType,firstOperatorPostAuthorReferenceCaption));
    			} else 
			ret.setFirstOperatorPostAuthor(null);
    		} catch (Exception e){
    			ret.setFirstOperatorPostAuthor(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property firstOperatorPostAuthor",e);
    		}
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("gds")) {
    		ret.setGds(gds);
        
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("displayedGdsName")) {
    		ret.setDisplayedGdsName(displayedGdsName);
        
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("responsesCount")) {
    		// responsesCount is passed on as an Integer, so a null stored value stays null in the
    		// index.
    		ret.setResponsesCount(responsesCount);
        
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("lastCloseDate")) {
    		ret.setLastCloseDate(MiscUtil.cloneDate(lastCloseDate));
        
        }

        if(preferredProperties.isEmpty()||preferredProperties.contains("bookingAgent")) {
    		try {
    			if (bookingAgent!=null) {
        String className=bookingAgentEntityClassName;
                                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                                className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                               }
    			Class<Person> etType = XHelper.getClass(className);
    				ret.setBookingAgent(new EntityReference<Person>(bookingAgent,etType,bookingAgentReferenceCaption));
    			} else 
			ret.setBookingAgent(null);
    		} catch (Exception e){
    			ret.setBookingAgent(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property bookingAgent",e);
    		}
        }
        if(preferredProperties.isEmpty()||preferredProperties.contains("serviceDescription")) {
    		ret.setServiceDescription(serviceDescription);
        
        }

        if(preferredProperties.isEmpty()||preferredProperties.contains("serviceStartDate")) {
    		ret.setServiceStartDate(MiscUtil.cloneDate(serviceStartDate));
        
        }
						
		// The index's traveller list is cleared first. It therefore ends up empty whenever
		// travellers is not requested or the column is blank.
		ret.getTravellers().clear();
		if ((preferredProperties.isEmpty()||preferredProperties.contains("travellers")) && TextUtil.nonBlank(travellers))
			for (String item : travellers.split("\\|")) {
				if (TextUtil.nonBlank(item)) {
					ret.getTravellers().add(item);
				}
			}		    
		// GDS names follow the same clear-then-fill rule as travellers.
		ret.getGdsNames().clear();
		if ((preferredProperties.isEmpty()||preferredProperties.contains("gdsNames")) && TextUtil.nonBlank(gdsNames))
			for (String item : gdsNames.split("\\|")) {
				if (TextUtil.nonBlank(item)) {
					// Each piece is matched to a GdsName constant. Pieces with no matching
					// constant, including the text null written for a null element, are skipped,
					// so a name removed from the enum simply drops out of the list.
					GdsName enumItem=CollectionUtil.findEnumConstant(GdsName.class,item);
					if (enumItem!=null) {
						ret.getGdsNames().add(enumItem);
					}
				}
			}		                    
    	return ret;
    }

	
	/**
	 * A large-object text column with a public getter and setter; toIndex does not read it, and in
	 * this class only setAggregatedData writes it.
	 */
	@Lob
	@Column(length=1073741824)
	private String aggregatedData;
		
	public String getAggregatedData() {
		return aggregatedData;
	}
	public void setAggregatedData(String value) {
		aggregatedData=value;
	}
}
