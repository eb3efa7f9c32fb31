/*
 * Flattens one person's profile into a row of indexed database columns and rebuilds a PersonIndex
 * from that row. The setters turn each value into column form. A reference becomes a uid, an
 * entity class name and a caption, and a collection becomes one pipe-delimited string such as
 * |a|b|. toIndex reads the same columns back, splitting the strings and loading class names
 * through XHelper, with a MetaRegistry renamer applied to some of them first. The setters and
 * toIndex share nothing but this object's fields, so any change to a column's encoding must be
 * made on both sides together.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosDeleteStatus;
import com.evtavan.xtrip.common.model.corteos.CorteosSyncStatus;
import com.evtavan.xtrip.common.model.corteos.CorteosUpdateStatus;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.dict.PersonPositionReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.ibecorp.sap.SapSyncStatus;
import com.evtavan.xtrip.common.model.security.acl.IbeCorpAclRole;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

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
 * Index data for Person entity.
 */
@Entity
public class PersonIndexData extends BaseIndexData<Person, PersonIndex> {

	private static final long serialVersionUID = 5827937012732517270L;
	@Transient
	private DataAggregator aggregator = null;
	
	public void setAggregator(DataAggregator value){
		this.aggregator = value;
	}

    /**
     * containerUid and entityType are the only columns here declared nullable = false. toIndex
     * uses containerUid as the uid of the index's source reference.
     */
    @Column(nullable = false)
    @Index(name = "PersonIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    /**
     * Holds a class name that toIndex passes to XHelper.getClass to type the source reference. If
     * the name does not resolve, toIndex logs the error and leaves the source null, and it still
     * converts every other property.
     */
    @Column(nullable = false)
    @Index(name = "PersonIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }
		/**
		 * The nine corteos* columns form three groups (sync, update and delete), each made of a
		 * last date, a last attempt date and a status enum. They have setters only. Their values
		 * leave this object through toIndex, which copies each one when asked for it by field
		 * name.
		 */
		@Temporal(TemporalType.TIMESTAMP)
				@Index(name = "PersonIndex_corteosLastSyncDate")
				private Date corteosLastSyncDate;
			/**
			 * The Date is kept by reference, not copied here, so a caller that changes the same
			 * Date object later changes the value this entity holds.
			 */
			public void setCorteosLastSyncDate(Date value) {
				 this.corteosLastSyncDate = value;
			}
			/**
			 * The attempt date and the date above are set by separate setters, and neither setter
			 * touches the other column, so the two can hold different times.
			 */
			@Temporal(TemporalType.TIMESTAMP)
				@Index(name = "PersonIndex_corteosLastSyncAttemptDate")
				private Date corteosLastSyncAttemptDate;
			public void setCorteosLastSyncAttemptDate(Date value) {
				 this.corteosLastSyncAttemptDate = value;
			}
			/**
			 * EnumType.STRING stores the constant's name rather than its ordinal, so reordering
			 * the constants of CorteosSyncStatus does not change how existing rows read back.
			 */
			@Enumerated(EnumType.STRING)
				@Index(name = "PersonIndex_corteosLastSyncStatus")
				private CorteosSyncStatus corteosLastSyncStatus;
			public void setCorteosLastSyncStatus(CorteosSyncStatus value) {
				 this.corteosLastSyncStatus = value;
			}
			@Temporal(TemporalType.TIMESTAMP)
				@Index(name = "PersonIndex_corteosLastUpdateDate")
				private Date corteosLastUpdateDate;
			public void setCorteosLastUpdateDate(Date value) {
				 this.corteosLastUpdateDate = value;
			}
			@Temporal(TemporalType.TIMESTAMP)
				@Index(name = "PersonIndex_corteosLastUpdateAttemptDate")
				private Date corteosLastUpdateAttemptDate;
			public void setCorteosLastUpdateAttemptDate(Date value) {
				 this.corteosLastUpdateAttemptDate = value;
			}
			@Enumerated(EnumType.STRING)
				@Index(name = "PersonIndex_corteosLastUpdateStatus")
				private CorteosUpdateStatus corteosLastUpdateStatus;
			public void setCorteosLastUpdateStatus(CorteosUpdateStatus value) {
				 this.corteosLastUpdateStatus = value;
			}
			@Temporal(TemporalType.TIMESTAMP)
				@Index(name = "PersonIndex_corteosLastDeleteDate")
				private Date corteosLastDeleteDate;
			public void setCorteosLastDeleteDate(Date value) {
				 this.corteosLastDeleteDate = value;
			}
			@Temporal(TemporalType.TIMESTAMP)
				@Index(name = "PersonIndex_corteosLastDeleteAttemptDate")
				private Date corteosLastDeleteAttemptDate;
			public void setCorteosLastDeleteAttemptDate(Date value) {
				 this.corteosLastDeleteAttemptDate = value;
			}
			@Enumerated(EnumType.STRING)
				@Index(name = "PersonIndex_corteosLastDeleteStatus")
				private CorteosDeleteStatus corteosLastDeleteStatus;
			public void setCorteosLastDeleteStatus(CorteosDeleteStatus value) {
				 this.corteosLastDeleteStatus = value;
			}
			/**
			 * A single reference is stored across three columns: the uid, which carries the
			 * database index, the entity class name and a caption. setCompany writes all three in
			 * one call, so they stay in step, and passing null sets all three to null.
			 */
			@Index(name = "PersonIndex_company")
				private String company;
				private String companyEntityClassName;
				private String companyReferenceCaption;
			/**
			 * The caption comes from value.toString() and the class name from
			 * value.getType().getName(). A non-null reference whose getType() returns null throws
			 * a NullPointerException here, before any of the three columns is changed.
			 */
			public void setCompany(EntityReference<Organization> value) {
					 company=value!=null?value.getUid():null;
					 companyEntityClassName=value!=null?value.getType().getName():null;
					 companyReferenceCaption=value!=null?value.toString():null;
			}
			/**
			 * sapId, sapSyncDate and sapSyncStatus are independent columns. Setting the status
			 * does not update the date, and toIndex copies each one separately.
			 */
			@Index(name = "PersonIndex_sapId")
				private String sapId;
			public void setSapId(String value) {
				 this.sapId = value;
			}
			@Temporal(TemporalType.TIMESTAMP)
				@Index(name = "PersonIndex_sapSyncDate")
				private Date sapSyncDate;
			public void setSapSyncDate(Date value) {
				 this.sapSyncDate = value;
			}
			@Enumerated(EnumType.STRING)
				@Index(name = "PersonIndex_sapSyncStatus")
				private SapSyncStatus sapSyncStatus;
			public void setSapSyncStatus(SapSyncStatus value) {
				 this.sapSyncStatus = value;
			}
			/**
			 * The Boolean flags start as Boolean.FALSE, but their setters accept null, so the
			 * column can still end up null. toIndex turns a null flag into false before passing it
			 * on.
			 */
			@Index(name = "PersonIndex_sapAssistant")
				private Boolean sapAssistant = Boolean.FALSE;
			public void setSapAssistant(Boolean value) {
				 this.sapAssistant = value;
			}
			/**
			 * Uses the same three-column form as company. In toIndex, however,
			 * aclRoleEntityClassName goes straight to XHelper.getClass with no renamer lookup, so
			 * the stored name must load exactly as written.
			 */
			@Index(name = "PersonIndex_aclRole")
				private String aclRole;
				private String aclRoleEntityClassName;
				private String aclRoleReferenceCaption;
			public void setAclRole(EntityReference<IbeCorpAclRole> value) {
					 aclRole=value!=null?value.getUid():null;
					 aclRoleEntityClassName=value!=null?value.getType().getName():null;
					 aclRoleReferenceCaption=value!=null?value.toString():null;
			}
			@Index(name = "PersonIndex_dataSource")
				private String dataSource;
			public void setDataSource(String value) {
				 this.dataSource = value;
			}
			@Index(name = "PersonIndex_disabled")
				private Boolean disabled = Boolean.FALSE;
			public void setDisabled(Boolean value) {
				 this.disabled = value;
			}
			@Index(name = "PersonIndex_restricted")
				private Boolean restricted = Boolean.FALSE;
			public void setRestricted(Boolean value) {
				 this.restricted = value;
			}
			/**
			 * draftState follows the same rule as the other flags: it defaults to FALSE, a null
			 * passed in is stored as null, and toIndex reads it back as false.
			 */
			@Index(name = "PersonIndex_draftState")
				private Boolean draftState = Boolean.FALSE;
			public void setDraftState(Boolean value) {
				 this.draftState = value;
			}
			@Index(name = "PersonIndex_code")
				private String code;
			public void setCode(String value) {
				 this.code = value;
			}
			@Index(name = "PersonIndex_registrationIdKz")
				private String registrationIdKz;
			public void setRegistrationIdKz(String value) {
				 this.registrationIdKz = value;
			}
			/**
			 * The single name column holds one plain value with no pipes added, unlike the list
			 * columns further down.
			 */
			@Index(name = "PersonIndex_name")
				private String name;
			public void setName(String value) {
				 this.name = value;
			}
			@Index(name = "PersonIndex_resourceIdForGetThere")
				private String resourceIdForGetThere;
			public void setResourceIdForGetThere(String value) {
				 this.resourceIdForGetThere = value;
			}
			@Index(name = "PersonIndex_externalCode")
				private String externalCode;
			public void setExternalCode(String value) {
				 this.externalCode = value;
			}
			/**
			 * The parent is itself a Person reference. Like company and parentMainEmployment, its
			 * stored class name goes through a registered renamer in toIndex before it is loaded;
			 * in this case it is the PersonRenamer.
			 */
			@Index(name = "PersonIndex_parent")
				private String parent;
				private String parentEntityClassName;
				private String parentReferenceCaption;
			public void setParent(EntityReference<Person> value) {
					 parent=value!=null?value.getUid():null;
					 parentEntityClassName=value!=null?value.getType().getName():null;
					 parentReferenceCaption=value!=null?value.toString():null;
			}
			/**
			 * Addresses are stored as single strings exactly as the caller passes them. Nothing
			 * here splits or normalises them.
			 */
			@Index(name = "PersonIndex_addressHome")
				private String addressHome;
			public void setAddressHome(String value) {
				 this.addressHome = value;
			}
			@Index(name = "PersonIndex_addressBusiness")
				private String addressBusiness;
			public void setAddressBusiness(String value) {
				 this.addressBusiness = value;
			}
			@Index(name = "PersonIndex_loginName")
				private String loginName;
			public void setLoginName(String value) {
				 this.loginName = value;
			}
			/**
			 * The Locale is stored and returned as an object, with no conversion in this class.
			 * toIndex hands the same Locale instance to the index.
			 */
			@Index(name = "PersonIndex_preferredLocale")
				private Locale preferredLocale;
			public void setPreferredLocale(Locale value) {
				 this.preferredLocale = value;
			}
			/**
			 * The english*Name columns each hold one value, while firstNameValues, lastNameValues
			 * and middleNameValues further down hold pipe-joined lists.
			 */
			@Index(name = "PersonIndex_englishFirstName")
				private String englishFirstName;
			public void setEnglishFirstName(String value) {
				 this.englishFirstName = value;
			}
			@Index(name = "PersonIndex_englishLastName")
				private String englishLastName;
			public void setEnglishLastName(String value) {
				 this.englishLastName = value;
			}
			@Index(name = "PersonIndex_englishMiddleName")
				private String englishMiddleName;
			public void setEnglishMiddleName(String value) {
				 this.englishMiddleName = value;
			}
			/**
			 * The sabreProfiles* dates repeat the pattern of the corteos* ones: a last date and a
			 * last attempt date, set independently, plus a status and an operation type stored by
			 * name through EnumType.STRING.
			 */
			@Temporal(TemporalType.TIMESTAMP)
				@Index(name = "PersonIndex_sabreProfilesLastSyncDate")
				private Date sabreProfilesLastSyncDate;
			public void setSabreProfilesLastSyncDate(Date value) {
				 this.sabreProfilesLastSyncDate = value;
			}
			@Temporal(TemporalType.TIMESTAMP)
				@Index(name = "PersonIndex_sabreProfilesLastSyncAttemptDate")
				private Date sabreProfilesLastSyncAttemptDate;
			public void setSabreProfilesLastSyncAttemptDate(Date value) {
				 this.sabreProfilesLastSyncAttemptDate = value;
			}
			@Enumerated(EnumType.STRING)
				@Index(name = "PersonIndex_sabreProfilesLastSyncStatus")
				private SabreProfilesSynchronizationStatus sabreProfilesLastSyncStatus;
			public void setSabreProfilesLastSyncStatus(SabreProfilesSynchronizationStatus value) {
				 this.sabreProfilesLastSyncStatus = value;
			}
			/**
			 * Another flag that defaults to FALSE. A null passed to its setter is stored as null
			 * and read back as false by toIndex.
			 */
			@Index(name = "PersonIndex_sabreProfilesHasEmployerSynchronized")
				private Boolean sabreProfilesHasEmployerSynchronized = Boolean.FALSE;
			public void setSabreProfilesHasEmployerSynchronized(Boolean value) {
				 this.sabreProfilesHasEmployerSynchronized = value;
			}
			@Enumerated(EnumType.STRING)
				@Index(name = "PersonIndex_sabreProfilesLastOperationType")
				private SabreProfileOperationType sabreProfilesLastOperationType;
			public void setSabreProfilesLastOperationType(SabreProfileOperationType value) {
				 this.sabreProfilesLastOperationType = value;
			}
			/**
			 * The birthday is mapped as TemporalType.TIMESTAMP like the sync dates, so the time of
			 * day is stored too. In toIndex it goes through MiscUtil.cloneDate, like every other
			 * Date field.
			 */
			@Temporal(TemporalType.TIMESTAMP)
				@Index(name = "PersonIndex_birthday")
				private Date birthday;
			public void setBirthday(Date value) {
				 this.birthday = value;
			}
			@Index(name = "PersonIndex_loadedFromSabreProfiles")
				private Boolean loadedFromSabreProfiles = Boolean.FALSE;
			public void setLoadedFromSabreProfiles(Boolean value) {
				 this.loadedFromSabreProfiles = value;
			}
			@Index(name = "PersonIndex_preferredAssistCheckLocale")
				private Locale preferredAssistCheckLocale;
			public void setPreferredAssistCheckLocale(Locale value) {
				 this.preferredAssistCheckLocale = value;
			}
			/**
			 * A second Organization reference, stored in the same three columns as company.
			 * toIndex also applies the OrganizationRenamer to its class name when that renamer is
			 * registered.
			 */
			@Index(name = "PersonIndex_parentMainEmployment")
				private String parentMainEmployment;
				private String parentMainEmploymentEntityClassName;
				private String parentMainEmploymentReferenceCaption;
			public void setParentMainEmployment(EntityReference<Organization> value) {
					 parentMainEmployment=value!=null?value.getUid():null;
					 parentMainEmploymentEntityClassName=value!=null?value.getType().getName():null;
					 parentMainEmploymentReferenceCaption=value!=null?value.toString():null;
			}
			/**
			 * workEndDate is a plain indexed timestamp. The entity keeps no rule tying it to any
			 * other date.
			 */
			@Temporal(TemporalType.TIMESTAMP)
				@Index(name = "PersonIndex_workEndDate")
				private Date workEndDate;
			public void setWorkEndDate(Date value) {
				 this.workEndDate = value;
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_corteosIds")
				private String corteosIds;
			/**
			 * Joins the items with a pipe before each one and another at the end: [A, B] becomes
			 * |A|B|, and an empty collection becomes the empty string. Because every item sits
			 * between pipes, |A| occurs in the column only where A is a whole item. A null
			 * collection throws NullPointerException at isEmpty. An item that itself contains '|'
			 * comes back from toIndex as separate items.
			 */
			public void setCorteosIds(Collection<String> value) {
				if (value.isEmpty()) {
					corteosIds = "";
				} else {
					// StringBuilder appends a null element as the text null, which toIndex reads
					// back as a non-blank item.
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					corteosIds = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_corteosAccountIds")
				private String corteosAccountIds;
			/**
			 * Uses the same encoding as setCorteosIds. Items appear in the order the collection
			 * iterates them, and duplicates are kept, because nothing here removes them.
			 */
			public void setCorteosAccountIds(Collection<String> value) {
				if (value.isEmpty()) {
					corteosAccountIds = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					corteosAccountIds = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_corteosRoleIds")
				private String corteosRoleIds;
			/**
			 * A single id R is stored as |R|, never as a bare R, so every non-empty value in this
			 * column starts and ends with a pipe.
			 */
			public void setCorteosRoleIds(Collection<String> value) {
				if (value.isEmpty()) {
					corteosRoleIds = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					corteosRoleIds = buf.toString();
				}
			}
			/**
			 * A list of references is kept in three parallel pipe-delimited Lob columns: uids,
			 * class names and captions. Position i in one string belongs with position i in the
			 * other two, and toIndex depends on that when it pairs them back up. Only the uid
			 * column carries a database index.
			 */
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_possibleDuplicate")
				private String possibleDuplicate;
				@Lob
				@Column(length = 1073741824)
				private String possibleDuplicateEntityClassName;
				@Lob
				@Column(length = 1073741824)
				private String possibleDuplicateReferenceCaption;
			/**
			 * Null references are removed first. The filtered list is assigned to the parameter,
			 * so the caller's collection is left as it was. Unlike setCorteosIds, an empty result,
			 * including a list that held only nulls, sets all three columns to the empty string.
			 */
			public void setPossibleDuplicate(Collection<EntityReference<Person>> value) {
					value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
					if (value.isEmpty()) {
						possibleDuplicate = "";
						possibleDuplicateEntityClassName = "";
						possibleDuplicateReferenceCaption = "";
					} else {
						StringBuilder buf = new StringBuilder();
						StringBuilder buf2 = new StringBuilder();
						StringBuilder buf3 = new StringBuilder();
						// Each pass adds exactly one '|' to each builder before its value, so all
						// three strings end up with the same number of pipes. For (u1, C1, Ann)
						// and (u2, C2, Bob) the results are |u1|u2|, |C1|C2| and |Ann|Bob|.
						for (EntityReference<Person> item: value) {
							buf.append('|');
							buf2.append('|');
							buf3.append('|');
							buf.append(item != null ? item.getUid() : null);
							// A reference with no type writes the text null as its class name.
							// toIndex then passes that text to the class lookup, and any exception
							// it raises is caught for that item alone.
							buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
							// Captions come from getCaption here, while the single-reference
							// setters use toString. A caption must not contain '|', or every later
							// caption shifts one place and no longer lines up with its uid.
							buf3.append(item != null ? item.getCaption() : null);
						}
						buf.append('|');
						buf2.append('|');
						buf3.append('|');
						possibleDuplicate = buf.toString();
						possibleDuplicateEntityClassName = buf2.toString();
						possibleDuplicateReferenceCaption = buf3.toString();
					}
			}
			/**
			 * Holdings use the same three parallel columns as possibleDuplicate. On the way back,
			 * toIndex loads holdingsEntityClassName without any renamer.
			 */
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_holdings")
				private String holdings;
				@Lob
				@Column(length = 1073741824)
				private String holdingsEntityClassName;
				@Lob
				@Column(length = 1073741824)
				private String holdingsReferenceCaption;
			/**
			 * [null, r] filters to [r] and is stored as one entry. [null] filters to an empty list
			 * and sets all three columns to the empty string, the same as passing an empty
			 * collection.
			 */
			public void setHoldings(Collection<EntityReference<Holding>> value) {
					value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
					if (value.isEmpty()) {
						holdings = "";
						holdingsEntityClassName = "";
						holdingsReferenceCaption = "";
					} else {
						StringBuilder buf = new StringBuilder();
						StringBuilder buf2 = new StringBuilder();
						StringBuilder buf3 = new StringBuilder();
						for (EntityReference<Holding> item: value) {
							buf.append('|');
							buf2.append('|');
							buf3.append('|');
							buf.append(item != null ? item.getUid() : null);
							buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
							buf3.append(item != null ? item.getCaption() : null);
						}
						buf.append('|');
						buf2.append('|');
						buf3.append('|');
						holdings = buf.toString();
						holdingsEntityClassName = buf2.toString();
						holdingsReferenceCaption = buf3.toString();
					}
			}
			/**
			 * This is separate from the single externalCode column above: it holds a list joined
			 * as |c1|c2|, while externalCode holds one plain value.
			 */
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_externalCodes")
				private String externalCodes;
			public void setExternalCodes(Collection<String> value) {
				if (value.isEmpty()) {
					externalCodes = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					externalCodes = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_emails")
				private String emails;
			/**
			 * A blank element such as a single space is stored like any other item, but toIndex
			 * skips blank pieces, so blank items do not come back out.
			 */
			public void setEmails(Collection<String> value) {
				if (value.isEmpty()) {
					emails = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					emails = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_phones")
				private String phones;
			/**
			 * Elements are written exactly as given, with no trimming or reformatting, so a
			 * substring search on this column must use the same form the caller stored.
			 */
			public void setPhones(Collection<String> value) {
				if (value.isEmpty()) {
					phones = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					phones = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_employmentsUids")
				private String employmentsUids;
			/**
			 * employmentsUids and employments have separate setters and separate parse loops.
			 * Unlike the three reference columns of possibleDuplicate, nothing here keeps their
			 * positions paired.
			 */
			public void setEmploymentsUids(Collection<String> value) {
				if (value.isEmpty()) {
					employmentsUids = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					employmentsUids = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_employments")
				private String employments;
			public void setEmployments(Collection<String> value) {
				if (value.isEmpty()) {
					employments = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					employments = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_gdsReferences")
				private String gdsReferences;
			/**
			 * gdsReferences and gdsNames are likewise two independent lists. A blank item in one
			 * shifts nothing in the other, because each is parsed on its own.
			 */
			public void setGdsReferences(Collection<String> value) {
				if (value.isEmpty()) {
					gdsReferences = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					gdsReferences = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_gdsNames")
				private String gdsNames;
			public void setGdsNames(Collection<String> value) {
				if (value.isEmpty()) {
					gdsNames = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					gdsNames = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_communications")
				private String communications;
			public void setCommunications(Collection<String> value) {
				if (value.isEmpty()) {
					communications = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					communications = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_salesPointsUids")
				private String salesPointsUids;
			public void setSalesPointsUids(Collection<String> value) {
				if (value.isEmpty()) {
					salesPointsUids = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					salesPointsUids = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_salesPoints")
				private String salesPoints;
			/**
			 * Uses the same pipe encoding as salesPointsUids. Keeping the two lists' orders
			 * matched is up to the caller.
			 */
			public void setSalesPoints(Collection<String> value) {
				if (value.isEmpty()) {
					salesPoints = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					salesPoints = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_types")
				private String types;
			/**
			 * Stores each constant by name(): [A, B] becomes |A|B|. toIndex turns each name back
			 * with CollectionUtil.findEnumConstant and adds only the names for which that call
			 * returns a constant.
			 */
			public void setTypes(Collection<PersonType> value) {
				if (value.isEmpty()) {
					types = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (PersonType item: value) {
						buf.append('|');
						buf.append(item != null ? item.name() : null);
					}
					buf.append('|');
					types = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_passportNumbers")
				private String passportNumbers;
			/**
			 * Passport numbers are stored verbatim, so a number containing '|' would be read back
			 * by toIndex as two entries.
			 */
			public void setPassportNumbers(Collection<String> value) {
				if (value.isEmpty()) {
					passportNumbers = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					passportNumbers = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_positions")
				private String positions;
			/**
			 * Only each reference's dictionary code is stored. That code is all toIndex passes to
			 * the PersonPositionReference constructor when it rebuilds the list.
			 */
			public void setPositions(Collection<DictionaryReference<PersonPosition>> value) {
				if (value.isEmpty()) {
					positions = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (DictionaryReference<PersonPosition> item: value) {
						buf.append('|');
						buf.append(item != null ? item.getCode() : null);
					}
					buf.append('|');
					positions = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_groups")
				private String groups;
			/**
			 * Uses the same code-only encoding as setPositions and is read back through
			 * ProfileGroupReference.
			 */
			public void setGroups(Collection<DictionaryReference<ProfileGroup>> value) {
				if (value.isEmpty()) {
					groups = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (DictionaryReference<ProfileGroup> item: value) {
						buf.append('|');
						buf.append(item != null ? item.getCode() : null);
					}
					buf.append('|');
					groups = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_employmentsSuffixes")
				private String employmentsSuffixes;
			public void setEmploymentsSuffixes(Collection<String> value) {
				if (value.isEmpty()) {
					employmentsSuffixes = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					employmentsSuffixes = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_departments")
				private String departments;
			public void setDepartments(Collection<String> value) {
				if (value.isEmpty()) {
					departments = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					departments = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_filialUids")
				private String filialUids;
			/**
			 * filialUids and filialNames are set and parsed independently, in the same way as the
			 * employments pair.
			 */
			public void setFilialUids(Collection<String> value) {
				if (value.isEmpty()) {
					filialUids = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					filialUids = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_filialNames")
				private String filialNames;
			public void setFilialNames(Collection<String> value) {
				if (value.isEmpty()) {
					filialNames = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					filialNames = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_parentOrganizationUids")
				private String parentOrganizationUids;
			public void setParentOrganizationUids(Collection<String> value) {
				if (value.isEmpty()) {
					parentOrganizationUids = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					parentOrganizationUids = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			
				private String sabreProfilesMessages;
			/**
			 * Messages are joined with the same pipe encoding, so a message that contains '|'
			 * comes back from toIndex split into several items.
			 */
			public void setSabreProfilesMessages(Collection<String> value) {
				if (value.isEmpty()) {
					sabreProfilesMessages = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					sabreProfilesMessages = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			
				private String supplierOrganizationUids;
			public void setSupplierOrganizationUids(Collection<String> value) {
				if (value.isEmpty()) {
					supplierOrganizationUids = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					supplierOrganizationUids = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_sabreProfilesUniqueIds")
				private String sabreProfilesUniqueIds;
			public void setSabreProfilesUniqueIds(Collection<String> value) {
				if (value.isEmpty()) {
					sabreProfilesUniqueIds = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					sabreProfilesUniqueIds = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_sabreProfilesPccUniqueIds")
				private String sabreProfilesPccUniqueIds;
			public void setSabreProfilesPccUniqueIds(Collection<String> value) {
				if (value.isEmpty()) {
					sabreProfilesPccUniqueIds = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					sabreProfilesPccUniqueIds = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_searchFirstNames")
				private String searchFirstNames;
			/**
			 * searchFirstNames and searchLastNames are plain pipe-joined lists. Any normalisation
			 * of the names has to happen before the setter is called, because none is applied
			 * here.
			 */
			public void setSearchFirstNames(Collection<String> value) {
				if (value.isEmpty()) {
					searchFirstNames = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					searchFirstNames = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_searchLastNames")
				private String searchLastNames;
			public void setSearchLastNames(Collection<String> value) {
				if (value.isEmpty()) {
					searchLastNames = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					searchLastNames = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_costCodesValues")
				private String costCodesValues;
			/**
			 * The three costCodes* lists are set and parsed independently. Nothing here keeps
			 * position i of one list aligned with position i of another.
			 */
			public void setCostCodesValues(Collection<String> value) {
				if (value.isEmpty()) {
					costCodesValues = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					costCodesValues = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_costCodesLocalValues")
				private String costCodesLocalValues;
			public void setCostCodesLocalValues(Collection<String> value) {
				if (value.isEmpty()) {
					costCodesLocalValues = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					costCodesLocalValues = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_costCodesEnglishValues")
				private String costCodesEnglishValues;
			public void setCostCodesEnglishValues(Collection<String> value) {
				if (value.isEmpty()) {
					costCodesEnglishValues = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					costCodesEnglishValues = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_lastNameValues")
				private String lastNameValues;
			/**
			 * lastNameValues, firstNameValues and middleNameValues hold lists, while the
			 * english*Name columns above hold one value each.
			 */
			public void setLastNameValues(Collection<String> value) {
				if (value.isEmpty()) {
					lastNameValues = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					lastNameValues = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_firstNameValues")
				private String firstNameValues;
			public void setFirstNameValues(Collection<String> value) {
				if (value.isEmpty()) {
					firstNameValues = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					firstNameValues = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_middleNameValues")
				private String middleNameValues;
			public void setMiddleNameValues(Collection<String> value) {
				if (value.isEmpty()) {
					middleNameValues = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					middleNameValues = buf.toString();
				}
			}
			@Lob
			@Column(length = 1073741824)
			@Index(name = "PersonIndex_employeeCategoriesNames")
				private String employeeCategoriesNames;
			public void setEmployeeCategoriesNames(Collection<String> value) {
				if (value.isEmpty()) {
					employeeCategoriesNames = "";
				} else {
					StringBuilder buf = new StringBuilder();
					for (String item: value) {
						buf.append('|');
						buf.append(item);
					}
					buf.append('|');
					employeeCategoriesNames = buf.toString();
				}
			}
    /**
     * Builds a PersonIndex from the stored columns. An empty preferredProperties copies every
     * property; otherwise only properties whose field names it contains are copied, and the rest
     * keep the new index's starting values. preferredProperties must not be null, since every
     * check calls isEmpty on it. Failures in reference properties or in single list items are
     * logged and become null or skipped entries, so the method still returns an index when some
     * class names no longer load.
     */
    @Override
    public PersonIndex toIndex(Set<String> preferredProperties) {
        // An InstrumentedPersonIndex is created instead when IndexUsageHandler reports that
        // statistics are on. Both are built from this row's uid, and the rest of the method fills
        // them the same way.
        PersonIndex index = IndexUsageHandler.get().isStatEnabled()?new InstrumentedPersonIndex(getUid()):new PersonIndex(getUid());
        // The source is rebuilt from containerUid, the entityType class and getReferenceCaption.
        // Any exception, including one from a class name that does not load, leaves the source
        // null and is logged.
        try {
            Class<Person> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.PersonIndex", e);
        }
        // The navigation key and modified time are copied whatever preferredProperties holds.
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // With preferredProperties = {name, emails} this test is false, so the index keeps
        // whatever corteosLastSyncDate it started with. With an empty set, every test of this form
        // is true.
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosLastSyncDate")) {
            index.setCorteosLastSyncDate(MiscUtil.cloneDate(corteosLastSyncDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosLastSyncAttemptDate")) {
            index.setCorteosLastSyncAttemptDate(MiscUtil.cloneDate(corteosLastSyncAttemptDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosLastSyncStatus")) {
            // Enum values are passed to the index as stored, with no conversion.
            index.setCorteosLastSyncStatus(corteosLastSyncStatus);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosLastUpdateDate")) {
            index.setCorteosLastUpdateDate(MiscUtil.cloneDate(corteosLastUpdateDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosLastUpdateAttemptDate")) {
            index.setCorteosLastUpdateAttemptDate(MiscUtil.cloneDate(corteosLastUpdateAttemptDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosLastUpdateStatus")) {
            index.setCorteosLastUpdateStatus(corteosLastUpdateStatus);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosLastDeleteDate")) {
            index.setCorteosLastDeleteDate(MiscUtil.cloneDate(corteosLastDeleteDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosLastDeleteAttemptDate")) {
            index.setCorteosLastDeleteAttemptDate(MiscUtil.cloneDate(corteosLastDeleteAttemptDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosLastDeleteStatus")) {
            index.setCorteosLastDeleteStatus(corteosLastDeleteStatus);
        }
        // A reference property is rebuilt from its three columns. A null uid gives a null
        // reference, and the class name column is not read at all in that case.
        if (preferredProperties.isEmpty() || preferredProperties.contains("company")) {
            try {
                if (company != null) {
                    String className = companyEntityClassName;
                    // findEntityRenamer is called twice, once to test for a renamer and once to
                    // use it. When one is registered, renameIndexClassNameField rewrites the
                    // stored class name before XHelper.getClass loads it.
                    if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setCompany(new EntityReference(company, etType, companyReferenceCaption));
                } else {
                    index.setCompany(null);
                }
            } catch (Exception e) {
                index.setCompany(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property company",e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("sapId")) {
            index.setSapId(sapId);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("sapSyncDate")) {
            index.setSapSyncDate(MiscUtil.cloneDate(sapSyncDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("sapSyncStatus")) {
            index.setSapSyncStatus(sapSyncStatus);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("sapAssistant")) {
            // The conditional gives false for a null column and the stored value otherwise, so a
            // null is never passed on.
            index.setSapAssistant(sapAssistant==null?false:sapAssistant);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("aclRole")) {
            try {
                if (aclRole != null) {
                    String className = aclRoleEntityClassName;
                    // No renamer step here: the stored aclRoleEntityClassName is loaded as it
                    // stands.
                    Class<IbeCorpAclRole> etType = XHelper.getClass(className);
                    index.setAclRole(new EntityReference(aclRole, etType, aclRoleReferenceCaption));
                } else {
                    index.setAclRole(null);
                }
            } catch (Exception e) {
                index.setAclRole(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property aclRole",e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("dataSource")) {
            index.setDataSource(dataSource);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("disabled")) {
            index.setDisabled(disabled==null?false:disabled);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("restricted")) {
            index.setRestricted(restricted==null?false:restricted);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("draftState")) {
            index.setDraftState(draftState==null?false:draftState);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("code")) {
            index.setCode(code);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("registrationIdKz")) {
            index.setRegistrationIdKz(registrationIdKz);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
            index.setName(name);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("resourceIdForGetThere")) {
            index.setResourceIdForGetThere(resourceIdForGetThere);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("externalCode")) {
            index.setExternalCode(externalCode);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("parent")) {
            try {
                if (parent != null) {
                    String className = parentEntityClassName;
                    // Uses the PersonRenamer rather than the OrganizationRenamer, because parent
                    // refers to a Person.
                    if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<Person> etType = XHelper.getClass(className);
                    index.setParent(new EntityReference(parent, etType, parentReferenceCaption));
                } else {
                    index.setParent(null);
                }
            } catch (Exception e) {
                index.setParent(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property parent",e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("addressHome")) {
            index.setAddressHome(addressHome);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("addressBusiness")) {
            index.setAddressBusiness(addressBusiness);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("loginName")) {
            index.setLoginName(loginName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("preferredLocale")) {
            index.setPreferredLocale(preferredLocale);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("englishFirstName")) {
            index.setEnglishFirstName(englishFirstName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("englishLastName")) {
            index.setEnglishLastName(englishLastName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("englishMiddleName")) {
            index.setEnglishMiddleName(englishMiddleName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("sabreProfilesLastSyncDate")) {
            index.setSabreProfilesLastSyncDate(MiscUtil.cloneDate(sabreProfilesLastSyncDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("sabreProfilesLastSyncAttemptDate")) {
            index.setSabreProfilesLastSyncAttemptDate(MiscUtil.cloneDate(sabreProfilesLastSyncAttemptDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("sabreProfilesLastSyncStatus")) {
            index.setSabreProfilesLastSyncStatus(sabreProfilesLastSyncStatus);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("sabreProfilesHasEmployerSynchronized")) {
            index.setSabreProfilesHasEmployerSynchronized(sabreProfilesHasEmployerSynchronized==null?false:sabreProfilesHasEmployerSynchronized);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("sabreProfilesLastOperationType")) {
            index.setSabreProfilesLastOperationType(sabreProfilesLastOperationType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("birthday")) {
            index.setBirthday(MiscUtil.cloneDate(birthday));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("loadedFromSabreProfiles")) {
            index.setLoadedFromSabreProfiles(loadedFromSabreProfiles==null?false:loadedFromSabreProfiles);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("preferredAssistCheckLocale")) {
            index.setPreferredAssistCheckLocale(preferredAssistCheckLocale);
        }
        // Follows the same path as company, including the OrganizationRenamer lookup before the
        // class is loaded.
        if (preferredProperties.isEmpty() || preferredProperties.contains("parentMainEmployment")) {
            try {
                if (parentMainEmployment != null) {
                    String className = parentMainEmploymentEntityClassName;
                    if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setParentMainEmployment(new EntityReference(parentMainEmployment, etType, parentMainEmploymentReferenceCaption));
                } else {
                    index.setParentMainEmployment(null);
                }
            } catch (Exception e) {
                index.setParentMainEmployment(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property parentMainEmployment",e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("workEndDate")) {
            index.setWorkEndDate(MiscUtil.cloneDate(workEndDate));
        }
        // Each list on the index is cleared before the preferredProperties check, so a list that
        // is not requested comes back empty rather than holding earlier entries.
        index.getCorteosIds().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosIds")) {
            if (TextUtil.nonBlank(corteosIds)) {
                // |A|B| split on the regex \| gives "", A and B, because String.split drops
                // trailing empty strings. The nonBlank check below then skips the leading empty
                // piece and any blank item stored between pipes.
                for (String item : corteosIds.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getCorteosIds().add(item);
                    }
                }
            }
        }
        index.getCorteosAccountIds().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosAccountIds")) {
            if (TextUtil.nonBlank(corteosAccountIds)) {
                for (String item : corteosAccountIds.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getCorteosAccountIds().add(item);
                    }
                }
            }
        }
        index.getCorteosRoleIds().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosRoleIds")) {
            if (TextUtil.nonBlank(corteosRoleIds)) {
                for (String item : corteosRoleIds.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getCorteosRoleIds().add(item);
                    }
                }
            }
        }
        // The three columns are split in parallel. A blank class-name or caption column gives an
        // empty array instead of an error.
        index.getPossibleDuplicate().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("possibleDuplicate")) {
            if (TextUtil.nonBlank(possibleDuplicate)) {
                String[] items = possibleDuplicate.split("\\|");
                String[] classNames = TextUtil.nonBlank(possibleDuplicateEntityClassName) ? possibleDuplicateEntityClassName.split("\\|") : new String[0];
                String[] captions = TextUtil.nonBlank(possibleDuplicateReferenceCaption) ? possibleDuplicateReferenceCaption.split("\\|") : new String[0];
                // count is the shorter of the uid and class-name arrays, so a uid without a class
                // name is never read. Captions may run short, and a missing caption becomes null.
                // For example, uids |u1|u2|, classes |C1|C2| and captions |Ann|| split to
                // [,u1,u2], [,C1,C2] and [,Ann]. count is 3, slot 0 is skipped as blank, u1 gets
                // Ann and u2 gets a null caption.
                int count = Math.min(items.length, classNames.length);
                for (int i = 0; i < count; i++) {
                    String item = items[i];
                    if (TextUtil.nonBlank(item)) {
                        // The try covers one item at a time, so a class name that fails to load
                        // drops only that reference and the loop moves on to the next position.
                        try {
                            String className = classNames[i];
                            if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                                className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                            }
                            Class<Person> etType = XHelper.getClass(className);
                            String caption = i < captions.length ? captions[i] : null;
                            index.getPossibleDuplicate().add(item != null ? new EntityReference(item, etType, caption) : null);
                        } catch (Exception e) {
                            LoggerFactory.getLogger(getClass()).error("error occurred while setting property possibleDuplicate", e);
                        }
                    }
                }
            }
        }
        // Holdings are parsed the same way as possibleDuplicate, with the same count and caption
        // rules, but without the renamer step.
        index.getHoldings().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("holdings")) {
            if (TextUtil.nonBlank(holdings)) {
                String[] items = holdings.split("\\|");
                String[] classNames = TextUtil.nonBlank(holdingsEntityClassName) ? holdingsEntityClassName.split("\\|") : new String[0];
                String[] captions = TextUtil.nonBlank(holdingsReferenceCaption) ? holdingsReferenceCaption.split("\\|") : new String[0];
                int count = Math.min(items.length, classNames.length);
                for (int i = 0; i < count; i++) {
                    String item = items[i];
                    if (TextUtil.nonBlank(item)) {
                        try {
                            String className = classNames[i];
                            Class<Holding> etType = XHelper.getClass(className);
                            String caption = i < captions.length ? captions[i] : null;
                            index.getHoldings().add(item != null ? new EntityReference(item, etType, caption) : null);
                        } catch (Exception e) {
                            LoggerFactory.getLogger(getClass()).error("error occurred while setting property holdings", e);
                        }
                    }
                }
            }
        }
        index.getExternalCodes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("externalCodes")) {
            if (TextUtil.nonBlank(externalCodes)) {
                for (String item : externalCodes.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getExternalCodes().add(item);
                    }
                }
            }
        }
        // Items come back in their stored order. Blank pieces are dropped, and duplicates are kept
        // unless the index's own collection removes them.
        index.getEmails().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("emails")) {
            if (TextUtil.nonBlank(emails)) {
                for (String item : emails.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getEmails().add(item);
                    }
                }
            }
        }
        index.getPhones().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("phones")) {
            if (TextUtil.nonBlank(phones)) {
                for (String item : phones.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getPhones().add(item);
                    }
                }
            }
        }
        index.getEmploymentsUids().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("employmentsUids")) {
            if (TextUtil.nonBlank(employmentsUids)) {
                for (String item : employmentsUids.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getEmploymentsUids().add(item);
                    }
                }
            }
        }
        index.getEmployments().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("employments")) {
            if (TextUtil.nonBlank(employments)) {
                for (String item : employments.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getEmployments().add(item);
                    }
                }
            }
        }
        index.getGdsReferences().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("gdsReferences")) {
            if (TextUtil.nonBlank(gdsReferences)) {
                for (String item : gdsReferences.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getGdsReferences().add(item);
                    }
                }
            }
        }
        index.getGdsNames().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) {
            if (TextUtil.nonBlank(gdsNames)) {
                for (String item : gdsNames.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getGdsNames().add(item);
                    }
                }
            }
        }
        index.getCommunications().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("communications")) {
            if (TextUtil.nonBlank(communications)) {
                for (String item : communications.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getCommunications().add(item);
                    }
                }
            }
        }
        index.getSalesPointsUids().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesPointsUids")) {
            if (TextUtil.nonBlank(salesPointsUids)) {
                for (String item : salesPointsUids.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getSalesPointsUids().add(item);
                    }
                }
            }
        }
        index.getSalesPoints().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoints")) {
            if (TextUtil.nonBlank(salesPoints)) {
                for (String item : salesPoints.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getSalesPoints().add(item);
                    }
                }
            }
        }
        index.getTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("types")) {
            if (TextUtil.nonBlank(types)) {
                for (String item : types.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        // A name that findEnumConstant cannot match is skipped silently here, with
                        // no log entry, unlike failures in the reference lists.
                        PersonType enumItem = com.evtavan.xtrip.common.util.CollectionUtil.findEnumConstant(PersonType.class, item);
                        if (enumItem != null) {
                            index.getTypes().add(enumItem);
                        }
                    }
                }
            }
        }
        index.getPassportNumbers().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("passportNumbers")) {
            if (TextUtil.nonBlank(passportNumbers)) {
                for (String item : passportNumbers.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getPassportNumbers().add(item);
                    }
                }
            }
        }
        index.getPositions().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("positions")) {
            if (TextUtil.nonBlank(positions)) {
                for (String item : positions.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        // Each non-blank code becomes a new PersonPositionReference. The null
                        // branch is not reached, because blank and null items are filtered out
                        // first.
                        index.getPositions().add(item != null ? new PersonPositionReference(item) : null);
                    }
                }
            }
        }
        index.getGroups().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("groups")) {
            if (TextUtil.nonBlank(groups)) {
                for (String item : groups.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        // Group codes are read back the same way as positions, through
                        // ProfileGroupReference.
                        index.getGroups().add(item != null ? new ProfileGroupReference(item) : null);
                    }
                }
            }
        }
        index.getEmploymentsSuffixes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("employmentsSuffixes")) {
            if (TextUtil.nonBlank(employmentsSuffixes)) {
                for (String item : employmentsSuffixes.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getEmploymentsSuffixes().add(item);
                    }
                }
            }
        }
        index.getDepartments().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("departments")) {
            if (TextUtil.nonBlank(departments)) {
                for (String item : departments.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getDepartments().add(item);
                    }
                }
            }
        }
        index.getFilialUids().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("filialUids")) {
            if (TextUtil.nonBlank(filialUids)) {
                for (String item : filialUids.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getFilialUids().add(item);
                    }
                }
            }
        }
        index.getFilialNames().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("filialNames")) {
            if (TextUtil.nonBlank(filialNames)) {
                for (String item : filialNames.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getFilialNames().add(item);
                    }
                }
            }
        }
        index.getParentOrganizationUids().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("parentOrganizationUids")) {
            if (TextUtil.nonBlank(parentOrganizationUids)) {
                for (String item : parentOrganizationUids.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getParentOrganizationUids().add(item);
                    }
                }
            }
        }
        // These messages are read back with the same split rule, so a stored message that
        // contained '|' arrives as several entries.
        index.getSabreProfilesMessages().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("sabreProfilesMessages")) {
            if (TextUtil.nonBlank(sabreProfilesMessages)) {
                for (String item : sabreProfilesMessages.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getSabreProfilesMessages().add(item);
                    }
                }
            }
        }
        index.getSupplierOrganizationUids().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("supplierOrganizationUids")) {
            if (TextUtil.nonBlank(supplierOrganizationUids)) {
                for (String item : supplierOrganizationUids.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getSupplierOrganizationUids().add(item);
                    }
                }
            }
        }
        index.getSabreProfilesUniqueIds().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("sabreProfilesUniqueIds")) {
            if (TextUtil.nonBlank(sabreProfilesUniqueIds)) {
                for (String item : sabreProfilesUniqueIds.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getSabreProfilesUniqueIds().add(item);
                    }
                }
            }
        }
        index.getSabreProfilesPccUniqueIds().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("sabreProfilesPccUniqueIds")) {
            if (TextUtil.nonBlank(sabreProfilesPccUniqueIds)) {
                for (String item : sabreProfilesPccUniqueIds.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getSabreProfilesPccUniqueIds().add(item);
                    }
                }
            }
        }
        index.getSearchFirstNames().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("searchFirstNames")) {
            if (TextUtil.nonBlank(searchFirstNames)) {
                for (String item : searchFirstNames.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getSearchFirstNames().add(item);
                    }
                }
            }
        }
        index.getSearchLastNames().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("searchLastNames")) {
            if (TextUtil.nonBlank(searchLastNames)) {
                for (String item : searchLastNames.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getSearchLastNames().add(item);
                    }
                }
            }
        }
        index.getCostCodesValues().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCodesValues")) {
            if (TextUtil.nonBlank(costCodesValues)) {
                for (String item : costCodesValues.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getCostCodesValues().add(item);
                    }
                }
            }
        }
        index.getCostCodesLocalValues().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCodesLocalValues")) {
            if (TextUtil.nonBlank(costCodesLocalValues)) {
                for (String item : costCodesLocalValues.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getCostCodesLocalValues().add(item);
                    }
                }
            }
        }
        index.getCostCodesEnglishValues().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCodesEnglishValues")) {
            if (TextUtil.nonBlank(costCodesEnglishValues)) {
                for (String item : costCodesEnglishValues.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getCostCodesEnglishValues().add(item);
                    }
                }
            }
        }
        index.getLastNameValues().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("lastNameValues")) {
            if (TextUtil.nonBlank(lastNameValues)) {
                for (String item : lastNameValues.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getLastNameValues().add(item);
                    }
                }
            }
        }
        index.getFirstNameValues().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("firstNameValues")) {
            if (TextUtil.nonBlank(firstNameValues)) {
                for (String item : firstNameValues.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getFirstNameValues().add(item);
                    }
                }
            }
        }
        index.getMiddleNameValues().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("middleNameValues")) {
            if (TextUtil.nonBlank(middleNameValues)) {
                for (String item : middleNameValues.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getMiddleNameValues().add(item);
                    }
                }
            }
        }
        index.getEmployeeCategoriesNames().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("employeeCategoriesNames")) {
            if (TextUtil.nonBlank(employeeCategoriesNames)) {
                for (String item : employeeCategoriesNames.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getEmployeeCategoriesNames().add(item);
                    }
                }
            }
        }

        // The index returned is a fresh object. This method changes no field of the entity, so it
        // can be called repeatedly with different preferredProperties.
        return index;
    }
    
	/**
	 * A Lob column with only a getter and a setter. toIndex does not read it, so its contents
	 * reach callers through getAggregatedData and not through the index.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;

	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData = aggregatedData;
	}	
}
