/*
 * Flattens an organization into a JPA entity whose columns hold only plain strings, codes, flags,
 * numbers and dates, and rebuilds an OrganizationIndex from those columns. The setters are the
 * write path: a single entity reference becomes three columns (uid, class name, caption), a
 * dictionary reference becomes its code, and a collection becomes one '|'-delimited string.
 * toIndex is the read path: it splits and reloads those columns into typed values on a new index
 * item. A property is copied only when preferredProperties is empty or names it. A class or
 * element that fails to load is logged and left out, so the rest of the conversion goes on.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.dict.LegalFormReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.ibecorp.sm.SMSite;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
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
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

/**
 * index data for {@link Organization} 
 */
@Entity
public class OrganizationIndexData  extends BaseIndexData<Organization, OrganizationIndex> {
	

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize, so
     * keep it fixed while the serialized form stays compatible.
     */
    private static final long serialVersionUID = -3141232236889437704L;

    /**
     * 
     * (transient jpa entity field) information aggregator 
     */
    @Transient
    private DataAggregator aggregator = null;
    public void setAggregator(DataAggregator value) {
    	this.aggregator=value;
    }
    /**
     * get container (parent) object uid.
     *
     * @return
     */
    public String getContainerUid() {
        // Returns the uid that toIndex places in the index's source reference, next to the class
        // from entityType.
        return containerUid;
    }
    /**
     * set container (parent) object uid.
     *
     * @param value
     */
    public void setContainerUid(String value) {
        // The column is declared non-nullable, so this must be set before the entity is persisted.
        // toIndex pairs the value with the entityType class to build the index's source reference.
        this.containerUid = value;
    }

    /**
     * get java class name of source object.
     *
     * @return String
     */
    public String getEntityType() {
        // Returns the stored class name that toIndex hands to XHelper.getClass to type the source
        // reference.
        return entityType;
    }

    /**
     * set java class name of source object.
     *
     * @param value
     */
    public void setEntityType(String value) {
        // The value must be a class name that XHelper.getClass can resolve. If it cannot, toIndex
        // logs the error and leaves the index's source null, but still finishes the rest of the
        // conversion. Like containerUid, the column is non-nullable.
        this.entityType = value;
    }



     		 	  		//property: containerUid
     @Column(nullable = false)
     @org.hibernate.annotations.Index(name = "OrganizationIndex_containerUid")
 
     private String containerUid; 
          	     					//property: entityType
     @Column(nullable = false)
     @org.hibernate.annotations.Index(name = "OrganizationIndex_entityType")
 
     private String entityType; 
 

        
 
    /**
 * set entity property value 'B2B service site'
 */
public void setB2bSite(EntityReference<SMSite> value) {
    // A single reference is split across three columns: the uid (the only one with a database
    // index), the Java class name of its type, and the caption taken from toString(). toIndex
    // needs all three to rebuild an EntityReference. A null argument clears all three together, so
    // no class name or caption outlives a cleared uid.
    this.b2bSite = value != null?value.getUid():null;
    // getType() is called without a null check, so a non-null reference passed here must carry a
    // type or this line throws NullPointerException.
    this.b2bSiteEntityClassName = value != null?value.getType().getName():null;
    this.b2bSiteReferenceCaption = value != null?value.toString():null;
}
     		 	  		//property: b2bSite
     @org.hibernate.annotations.Index(name = "OrganizationIndex_b2bSite")
 
     private String b2bSite; 
          	     					//property: b2bSiteEntityClassName
         										private String b2bSiteEntityClassName; 
          	     					//property: b2bSiteReferenceCaption
         										private String b2bSiteReferenceCaption; 
 

        
 
    /**
 * set entity property value 'B2C service site'
 */
public void setB2cSite(EntityReference<SMSite> value) {
    // Uses the same uid/class-name/caption scheme as setB2bSite. On read, the class name goes
    // through the same optional renamer lookup before the class is loaded.
    this.b2cSite = value != null?value.getUid():null;
    this.b2cSiteEntityClassName = value != null?value.getType().getName():null;
    this.b2cSiteReferenceCaption = value != null?value.toString():null;
}
     		 									      			  		//property: b2cSite
     @org.hibernate.annotations.Index(name = "OrganizationIndex_b2cSite")
 
     private String b2cSite; 
          	     					//property: b2cSiteEntityClassName
         										private String b2cSiteEntityClassName; 
          	     					//property: b2cSiteReferenceCaption
         										private String b2cSiteReferenceCaption; 
 

        
 
    /**
 * set entity property value 'hotel profile'
 */
public void setHotel(Boolean value) {
    // The field starts as Boolean.FALSE but this setter stores null as given. toIndex maps a
    // stored null to false, so null and false read back the same.
    this.hotel = value;
}
     		 		         			  		//property: hotel
     @org.hibernate.annotations.Index(name = "OrganizationIndex_hotel")
 private Boolean hotel = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'hotel name'
 */
public void setHotelName(String value) {
    // Stored verbatim in an indexed string column and copied unchanged by toIndex when "hotelName"
    // is selected.
    this.hotelName = value;
}
     		 		         			      			  		//property: hotelName
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_hotelName")
 
     private String hotelName; 

        
 
    /**
 * set entity property value 'hotel number'
 */
public void setHotelNumber(String value) {
    // Kept as free text, not parsed as a number, so leading zeros or letters survive the round
    // trip.
    this.hotelNumber = value;
}
     		 		         			      			  		//property: hotelNumber
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_hotelNumber")
 
     private String hotelNumber; 

        
 
    /**
 * set entity property value 'hotel city'
 */
public void setHotelCity(DictionaryReference<GeoLocation> value) {
    // Only the dictionary code is kept. toIndex wraps it in a new GeoLocationReference built from
    // that code alone, so nothing else the argument carried comes back.
    this.hotelCity = value != null?value.getCode():null;
}
     		 		         			      			  		//property: hotelCity
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_hotelCity")
 
     private String hotelCity; 

        
 
    /**
 * set entity property value '1C Id'
 */
public void setSapId(String value) {
    // Copied as is; an empty string and null stay distinct, because toIndex passes the value
    // through without a blank check.
    this.sapId = value;
}
     		 		         			      			  		//property: sapId
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_sapId")
 
     private String sapId; 

        
 
    /**
 * set entity property value 'sync with 1C'
 */
public void setSapSyncEnabled(Boolean value) {
    // Follows the same Boolean convention as setHotel: the field default is false, a null argument
    // is stored, and the read path turns null into false.
    this.sapSyncEnabled = value;
}
     		 		         			  		//property: sapSyncEnabled
     @org.hibernate.annotations.Index(name = "OrganizationIndex_sapSyncEnabled")
 private Boolean sapSyncEnabled = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'external data source'
 */
public void setDataSource(String value) {
    // Stored verbatim; toIndex copies it back under the "dataSource" key.
    this.dataSource = value;
}
     		 		         			      			  		//property: dataSource
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_dataSource")
 
     private String dataSource; 

        
 
    /**
 * set entity property value 'disabled'
 */
public void setDisabled(Boolean value) {
    // The stored value can be null after this call; the index only ever sees true or false,
    // because toIndex maps null to false.
    this.disabled = value;
}
     		 		         			  		//property: disabled
     @org.hibernate.annotations.Index(name = "OrganizationIndex_disabled")
 private Boolean disabled = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'code'
 */
public void setCode(String value) {
    // Indexed string column, copied to the index unchanged.
    this.code = value;
}
     		 		         			      			  		//property: code
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_code")
 
     private String code; 

        
 
    /**
 * set entity property value 'client id'
 */
public void setClientId(String value) {
    // Indexed string column, copied to the index unchanged under "clientId".
    this.clientId = value;
}
     		 		         			      			  		//property: clientId
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_clientId")
 
     private String clientId; 

        
 
    /**
 * set entity property value 'name'
 */
public void setName(L10nString value) {
    // Keeps only value.getStringValue(). The argument is dereferenced without a check, so a null
    // here throws NullPointerException instead of clearing the column. toIndex writes the string
    // back into the name object the index already holds.
    this.name = value.getStringValue();
}
     		 		         			                    								/**
     		 		         			                    								 * Mapped as a large object with an explicit length,
     		 		         			                    								 * unlike the short string columns such as code, so a
     		 		         			                    								 * whole localized text fits in one column.
     		 		         			                    								 */
     		 		         			                    								@javax.persistence.Lob
     @Column(length=1073741824)
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_name")
 
     private String name; 

        
 
    /**
 * set entity property value 'parent'
 */
public void setParent(EntityReference<Organization> value) {
    // Same three-column scheme as setB2bSite. When toIndex rebuilds the reference, the class name
    // goes through the organization renamer, if one is registered, before it is loaded.
    this.parent = value != null?value.getUid():null;
    this.parentEntityClassName = value != null?value.getType().getName():null;
    this.parentReferenceCaption = value != null?value.toString():null;
}
     		 		         			                    								/**
     		 		         			                    								 * Only the uid column of the trio has an index
     		 		         			                    								 * annotation. The class-name and caption columns
     		 		         			                    								 * exist so toIndex can rebuild the reference.
     		 		         			                    								 */
     		 		         			                    								@org.hibernate.annotations.Index(name = "OrganizationIndex_parent")
 
     private String parent; 
          	     					//property: parentEntityClassName
         										private String parentEntityClassName; 
          	     					//property: parentReferenceCaption
         										private String parentReferenceCaption; 
 
        
 
    /**
 * set entity property value 'legal address'
 */
public void setAddressLegal(String value) {
    // All four address setters store one string each, with no structure and no splitting on either
    // path.
    this.addressLegal = value;
}
     		 		         			      			  		//property: addressLegal
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_addressLegal")
 
     private String addressLegal; 

        
 
    /**
 * set entity property value 'factual address'
 */
public void setAddressFactual(String value) {
    // Copied back by toIndex only when "addressFactual" is selected or no selection is given.
    this.addressFactual = value;
}
     		 		         			      			  		//property: addressFactual
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_addressFactual")
 
     private String addressFactual; 

        
 
    /**
 * set entity property value 'contact address'
 */
public void setAddressContact(String value) {
    // Same pass-through handling as the other address columns.
    this.addressContact = value;
}
     		 		         			      			  		//property: addressContact
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_addressContact")
 
     private String addressContact; 

        
 
    /**
 * set entity property value 'delivery address'
 */
public void setAddressDelivery(String value) {
    // Same pass-through handling as the other address columns.
    this.addressDelivery = value;
}
     		 		         			      			  		//property: addressDelivery
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_addressDelivery")
 
     private String addressDelivery; 

        
 
    /**
 * set entity property value 'is abroad'
 */
public void setAbroad(Boolean value) {
    // Same Boolean convention as the other flags: null may be stored, and the index receives false
    // for it.
    this.abroad = value;
}
     		 		         			  		//property: abroad
     @org.hibernate.annotations.Index(name = "OrganizationIndex_abroad")
 private Boolean abroad = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'preferred locale'
 */
public void setPreferredLocale(Locale value) {
    // The Locale object is held directly and its column form is left to the persistence provider.
    // toIndex passes it through unchanged.
    this.preferredLocale = value;
}
     		 		         			      									   					  		//property: preferredLocale
 	@org.hibernate.annotations.Index(name = "OrganizationIndex_preferredLocale")
 
     private Locale preferredLocale; 

        
 
    /**
 * set entity property value 'legal form'
 */
public void setLegalForm(DictionaryReference<LegalForm> value) {
    // Only the legal-form code survives. toIndex wraps it in a new LegalFormReference, or gives
    // null when no code is stored.
    this.legalForm = value != null?value.getCode():null;
}
     		 		         			      			  		//property: legalForm
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_legalForm")
 
     private String legalForm; 

        
 
    /**
 * set entity property value 'КПП'
 */
public void setKpp(String value) {
    // Stored verbatim in an indexed string column.
    this.kpp = value;
}
     		 		         			      			  		//property: kpp
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_kpp")
 
     private String kpp; 

        
 
    /**
 * set entity property value 'registration ID'
 */
public void setRegistrationId(String value) {
    // Stored verbatim; no format is checked on either path.
    this.registrationId = value;
}
     		 		         			      			  		//property: registrationId
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_registrationId")
 
     private String registrationId; 

        
 
    /**
 * set entity property value 'BIN'
 */
public void setBin(String value) {
    // Stored verbatim in an indexed string column.
    this.bin = value;
}
     		 		         			      			  		//property: bin
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_bin")
 
     private String bin; 

        
 
    /**
 * set entity property value 'NDS node number'
 */
public void setVatSeriesNumber(String value) {
    // Kept as text. Its companion date is set by a separate call, so the two can be changed
    // independently.
    this.vatSeriesNumber = value;
}
     		 		         			      			  		//property: vatSeriesNumber
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_vatSeriesNumber")
 
     private String vatSeriesNumber; 

        
 
    /**
 * set entity property value 'NDS node date'
 */
public void setVatSeriesDate(Date value) {
    // Stores the Date object it is given; on read, toIndex passes the stored value through
    // MiscUtil.cloneDate before handing it to the index.
    this.vatSeriesDate = value;
}
     		 		         			      									                    /**
     		 		         			      									                     * TIMESTAMP keeps both date and time parts in the
     		 		         			      									                     * column, not just the calendar day.
     		 		         			      									                     */
     		 		         			      									                    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_vatSeriesDate")
 
     private Date vatSeriesDate; 

        
 
    /**
 * set entity property value 'short name'
 */
public void setShortName(L10nString value) {
    // Like setName, this dereferences the argument without a check, so null throws; toIndex writes
    // the stored text into the index's existing short-name object.
    this.shortName = value.getStringValue();
}
     		 		         			                    								/**
     		 		         			                    								 * Large-object column with the same declared length
     		 		         			                    								 * as name, since it also holds a localized text.
     		 		         			                    								 */
     		 		         			                    								@javax.persistence.Lob
     @Column(length=1073741824)
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_shortName")
 
     private String shortName; 

        
 
    /**
 * set entity property value 'name in Latin letters'
 */
public void setEnglishShortName(String value) {
    // Plain string column, unlike shortName, so it is stored without going through L10nString.
    this.englishShortName = value;
}
     		 		         			      			  		//property: englishShortName
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_englishShortName")
 
     private String englishShortName; 

        
 
    /**
 * set entity property value 'simplified taxation system'
 */
public void setSimpleTaxed(Boolean value) {
    // One of several independent tax-system flags. Nothing here keeps them mutually exclusive, so
    // any combination can be stored.
    this.simpleTaxed = value;
}
     		 		         			  		//property: simpleTaxed
     @org.hibernate.annotations.Index(name = "OrganizationIndex_simpleTaxed")
 private Boolean simpleTaxed = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'Travelcompany travel agency ID'
 */
public void setTchAgencyCode(String value) {
    // Indexed string column, copied unchanged.
    this.tchAgencyCode = value;
}
     		 		         			      			  		//property: tchAgencyCode
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_tchAgencyCode")
 
     private String tchAgencyCode; 

        
 
    /**
 * set entity property value 'airline'
 */
public void setAirline(DictionaryReference<Airline> value) {
    // Only the airline code is stored; toIndex rebuilds it as a new AirlineReference from that
    // code.
    this.airline = value != null?value.getCode():null;
}
     		 		         			      			  		//property: airline
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_airline")
 
     private String airline; 

        
 
    /**
 * set entity property value 'holding structure'
 */
public void setHolding(EntityReference<Holding> value) {
    // Same three-column scheme as setParent. On read, however, the stored class name is loaded
    // with no renamer step.
    this.holding = value != null?value.getUid():null;
    this.holdingEntityClassName = value != null?value.getType().getName():null;
    this.holdingReferenceCaption = value != null?value.toString():null;
}
     		 		         			                    								/**
     		 		         			                    								 * Because toIndex loads this class name directly, a
     		 		         			                    								 * stored name that XHelper.getClass cannot load
     		 		         			                    								 * drops the holding (null plus a logged error)
     		 		         			                    								 * instead of being mapped.
     		 		         			                    								 */
     		 		         			                    								@org.hibernate.annotations.Index(name = "OrganizationIndex_holding")
 
     private String holding; 
          	     					//property: holdingEntityClassName
         										private String holdingEntityClassName; 
          	     					//property: holdingReferenceCaption
         										private String holdingReferenceCaption; 
 
        
 
    /**
 * set entity property value 'owner of the company brand dictionary'
 */
public void setBrandCodeOwner(String value) {
    // Together with brandCodeValue this forms an owner/value pair, but the two are set and read
    // independently.
    this.brandCodeOwner = value;
}
     		 		         			      			  		//property: brandCodeOwner
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_brandCodeOwner")
 
     private String brandCodeOwner; 

        
 
    /**
 * set entity property value 'value - company brand'
 */
public void setBrandCodeValue(String value) {
    // Stored verbatim; not checked against brandCodeOwner.
    this.brandCodeValue = value;
}
     		 		         			      			  		//property: brandCodeValue
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_brandCodeValue")
 
     private String brandCodeValue; 

        
 
    /**
 * set entity property value 'Enable UDIDs selection'
 */
public void setEnableUdidsSelect(Boolean value) {
    // Same Boolean convention: null may be stored, and the index sees false for it.
    this.enableUdidsSelect = value;
}
     		 		         			  		//property: enableUdidsSelect
     @org.hibernate.annotations.Index(name = "OrganizationIndex_enableUdidsSelect")
 private Boolean enableUdidsSelect = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'last Sabre Profiles sync'
 */
public void setSabreProfilesLastSyncDate(Date value) {
    // The date is stored as given; toIndex passes it through MiscUtil.cloneDate on the way out.
    this.sabreProfilesLastSyncDate = value;
}
     		 		         			                    /**
     		 		         			                     * TIMESTAMP keeps the time of day as well as the
     		 		         			                     * date.
     		 		         			                     */
     		 		         			                    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_sabreProfilesLastSyncDate")
 
     private Date sabreProfilesLastSyncDate; 

        
 
    /**
 * set entity property value 'last Sabre Profiles sync attempt'
 */
public void setSabreProfilesLastSyncAttemptDate(Date value) {
    // Kept apart from the last successful sync date, so an attempt can be recorded without moving
    // that date.
    this.sabreProfilesLastSyncAttemptDate = value;
}
     		 		         			                    /**
     		 		         			                     * TIMESTAMP keeps the time of day as well as the
     		 		         			                     * date.
     		 		         			                     */
     		 		         			                    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_sabreProfilesLastSyncAttemptDate")
 
     private Date sabreProfilesLastSyncAttemptDate; 

        
 
    /**
 * set entity property value 'last Sabre Profiles sync attempt status'
 */
public void setSabreProfilesLastSyncStatus(SabreProfilesSynchronizationStatus value) {
    // The enum is stored as given, including null; toIndex passes it through without a default.
    this.sabreProfilesLastSyncStatus = value;
}
     		 		         			                    		/**
     		 		         			                    		 * EnumType.STRING stores the constant's name.
     		 		         			                    		 * Renaming a constant therefore leaves existing rows
     		 		         			                    		 * holding a name that no longer matches any
     		 		         			                    		 * constant, while reordering constants has no
     		 		         			                    		 * effect.
     		 		         			                    		 */
     		 		         			                    		@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_sabreProfilesLastSyncStatus")
 
     private SabreProfilesSynchronizationStatus sabreProfilesLastSyncStatus; 

        
 
    /**
 * set entity property value 'last Sabre Profiles sync attempt type'
 */
public void setSabreProfilesLastOperationType(SabreProfileOperationType value) {
    // Stored as given and passed through by toIndex without a default.
    this.sabreProfilesLastOperationType = value;
}
     		 		         			                    		/**
     		 		         			                    		 * Stored by constant name, so the same renaming rule
     		 		         			                    		 * as for the sync status applies.
     		 		         			                    		 */
     		 		         			                    		@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_sabreProfilesLastOperationType")
 
     private SabreProfileOperationType sabreProfilesLastOperationType; 

        
 
    /**
 * set entity property value 'not to synchronize with Sabre Profile'
 */
public void setNotSynchronizeWithSabreProfile(Boolean value) {
    // Same Boolean convention: the field default is false, and a stored null reads back as false.
    this.notSynchronizeWithSabreProfile = value;
}
     		 		         			  		//property: notSynchronizeWithSabreProfile
     @org.hibernate.annotations.Index(name = "OrganizationIndex_notSynchronizeWithSabreProfile")
 private Boolean notSynchronizeWithSabreProfile = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'Loading automation from Sabre is allowed'
 */
public void setSabreProfilesLoadAllowed(Boolean value) {
    // Same Boolean convention as the other flags.
    this.sabreProfilesLoadAllowed = value;
}
     		 		         			  		//property: sabreProfilesLoadAllowed
     @org.hibernate.annotations.Index(name = "OrganizationIndex_sabreProfilesLoadAllowed")
 private Boolean sabreProfilesLoadAllowed = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'general taxation system'
 */
public void setGeneralTax(Boolean value) {
    // Independent flag; setting it does not clear simpleTaxed or any of the other tax flags.
    this.generalTax = value;
}
     		 		         			  		//property: generalTax
     @org.hibernate.annotations.Index(name = "OrganizationIndex_generalTax")
 private Boolean generalTax = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'simplified declaration'
 */
public void setSimpleDeclaration(Boolean value) {
    // Independent flag with the null-to-false read rule.
    this.simpleDeclaration = value;
}
     		 		         			  		//property: simpleDeclaration
     @org.hibernate.annotations.Index(name = "OrganizationIndex_simpleDeclaration")
 private Boolean simpleDeclaration = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'fixed deduction taxation system'
 */
public void setFixedDeduction(Boolean value) {
    // Independent flag with the null-to-false read rule.
    this.fixedDeduction = value;
}
     		 		         			  		//property: fixedDeduction
     @org.hibernate.annotations.Index(name = "OrganizationIndex_fixedDeduction")
 private Boolean fixedDeduction = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'patent taxation system'
 */
public void setPatentedTax(Boolean value) {
    // Independent flag with the null-to-false read rule.
    this.patentedTax = value;
}
     		 		         			  		//property: patentedTax
     @org.hibernate.annotations.Index(name = "OrganizationIndex_patentedTax")
 private Boolean patentedTax = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'OSNO taxation system'
 */
public void setOsnTax(Boolean value) {
    // Independent flag with the null-to-false read rule.
    this.osnTax = value;
}
     		 		         			  		//property: osnTax
     @org.hibernate.annotations.Index(name = "OrganizationIndex_osnTax")
 private Boolean osnTax = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'stroke service taxation system'
 */
public void setCommonServiceTax(Boolean value) {
    // Independent flag with the null-to-false read rule.
    this.commonServiceTax = value;
}
     		 		         			  		//property: commonServiceTax
     @org.hibernate.annotations.Index(name = "OrganizationIndex_commonServiceTax")
 private Boolean commonServiceTax = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'preferred locale, AssistCheck'
 */
public void setPreferredAssistCheckLocale(Locale value) {
    // A second Locale kept apart from preferredLocale; each is copied by toIndex under its own
    // key.
    this.preferredAssistCheckLocale = value;
}
     		 		         			      									   					  		//property: preferredAssistCheckLocale
 	@org.hibernate.annotations.Index(name = "OrganizationIndex_preferredAssistCheckLocale")
 
     private Locale preferredAssistCheckLocale; 

        
 
    /**
 * set entity property value 'company group'
 */
public void setCompanyGroup(EntityReference<CompanyGroup> value) {
    // Same three-column scheme as the other single references. Like holding, its class name is
    // loaded on read with no renamer step.
    this.companyGroup = value != null?value.getUid():null;
    this.companyGroupEntityClassName = value != null?value.getType().getName():null;
    this.companyGroupReferenceCaption = value != null?value.toString():null;
}
     		 		         			                    								/**
     		 		         			                    								 * Only the uid column has an index annotation; the
     		 		         			                    								 * other two columns serve only to rebuild the
     		 		         			                    								 * reference.
     		 		         			                    								 */
     		 		         			                    								@org.hibernate.annotations.Index(name = "OrganizationIndex_companyGroup")
 
     private String companyGroup; 
          	     					//property: companyGroupEntityClassName
         										private String companyGroupEntityClassName; 
          	     					//property: companyGroupReferenceCaption
         										private String companyGroupReferenceCaption; 
 
        
 
    /**
 * set entity property value 'data provider'
 */
public void setAuthor(EntityReference<Person> value) {
    // Same three-column scheme; on read, the class name goes through the person renamer, if one is
    // registered, before it is loaded.
    this.author = value != null?value.getUid():null;
    this.authorEntityClassName = value != null?value.getType().getName():null;
    this.authorReferenceCaption = value != null?value.toString():null;
}
     		 		         			                    								/**
     		 		         			                    								 * The uid column is the indexed one; class name and
     		 		         			                    								 * caption exist only so toIndex can rebuild the
     		 		         			                    								 * reference.
     		 		         			                    								 */
     		 		         			                    								@org.hibernate.annotations.Index(name = "OrganizationIndex_author")
 
     private String author; 
          	     					//property: authorEntityClassName
         										private String authorEntityClassName; 
          	     					//property: authorReferenceCaption
         										private String authorReferenceCaption; 
 
        
 
    /**
 * set entity property value 'Integration with Corteos Enabled'
 */
public void setCorteosSyncEnabled(Boolean value) {
    // Same Boolean convention as the other flags.
    this.corteosSyncEnabled = value;
}
     		 		         			  		//property: corteosSyncEnabled
     @org.hibernate.annotations.Index(name = "OrganizationIndex_corteosSyncEnabled")
 private Boolean corteosSyncEnabled = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'Corteos organization id'
 */
public void setCorteosId(Integer value) {
    // Integer columns accept null; toIndex passes null through without a default, unlike the
    // Boolean flags.
    this.corteosId = value;
}
     		 		         			      									              					  		//property: corteosId
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_corteosId")
 
     private Integer corteosId; 

        
 
    /**
 * set entity property value 'Corteos organization contract number'
 */
public void setCorteosClientAgreementNumber(Integer value) {
    // Nullable Integer, passed through unchanged.
    this.corteosClientAgreementNumber = value;
}
     		 		         			      									              					  		//property: corteosClientAgreementNumber
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_corteosClientAgreementNumber")
 
     private Integer corteosClientAgreementNumber; 

        
 
    /**
 * set entity property value 'Corteos group Id'
 */
public void setCorteosGroupId(Integer value) {
    // Nullable Integer, passed through unchanged.
    this.corteosGroupId = value;
}
     		 		         			      									              					  		//property: corteosGroupId
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_corteosGroupId")
 
     private Integer corteosGroupId; 

        
 
    /**
 * set entity property value 'accounts creation in Corteos enabled'
 */
public void setCorteosAccountsCreationEnabled(Boolean value) {
    // Same Boolean convention as the other flags.
    this.corteosAccountsCreationEnabled = value;
}
     		 		         			  		//property: corteosAccountsCreationEnabled
     @org.hibernate.annotations.Index(name = "OrganizationIndex_corteosAccountsCreationEnabled")
 private Boolean corteosAccountsCreationEnabled = Boolean.FALSE; 
 

        
 
    /**
 * set entity property value 'Corteos login'
 */
public void setCorteosLogin(String value) {
    // Stored verbatim in an indexed string column.
    this.corteosLogin = value;
}
     		 		         			      			  		//property: corteosLogin
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_corteosLogin")
 
     private String corteosLogin; 

        
 
    /**
 * set entity property value 'Corteos casual password'
 */
public void setCorteosPassword(String value) {
    // Stored exactly as given and copied back by toIndex under "corteosPassword".
    this.corteosPassword = value;
}
     		 		         			      			  		//property: corteosPassword
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_corteosPassword")
 
     private String corteosPassword; 

        
 
    /**
 * set entity property value 'Corteos server address'
 */
public void setCorteosServerAddress(String value) {
    // Stored as given; no format check on either path.
    this.corteosServerAddress = value;
}
     		 		         			      			  		//property: corteosServerAddress
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_corteosServerAddress")
 
     private String corteosServerAddress; 

        
 
    /**
 * set entity property value 'Corteos Assistant Role ID'
 */
public void setCorteosAssistantRoleId(Integer value) {
    // Nullable Integer, passed through unchanged.
    this.corteosAssistantRoleId = value;
}
     		 		         			      									              					  		//property: corteosAssistantRoleId
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_corteosAssistantRoleId")
 
     private Integer corteosAssistantRoleId; 

        
 
    /**
 * set entity property value 'FOP Rules'
 */
public void setFopCheckRulesUid(String value) {
    // Holds a bare uid string, not an EntityReference, so no class name or caption is kept and
    // toIndex copies the string as is.
    this.fopCheckRulesUid = value;
}
     		 		         			      			  		//property: fopCheckRulesUid
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_fopCheckRulesUid")
 
     private String fopCheckRulesUid; 

        
 
    /**
 * set entity property value 'Quality check rules'
 */
public void setQualityCheckRulesUid(String value) {
    // Bare uid string, copied as is; nothing checks it against fopCheckRulesUid.
    this.qualityCheckRulesUid = value;
}
     		 		         			      			  		//property: qualityCheckRulesUid
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_qualityCheckRulesUid")
 
     private String qualityCheckRulesUid; 

        
 
    /**
 * set entity property value 'RedApp License Key'
 */
public void setRedappLicenseKey(String value) {
    // Stored verbatim and copied back unchanged.
    this.redappLicenseKey = value;
}
     		 		         			      			  		//property: redappLicenseKey
 							@org.hibernate.annotations.Index(name = "OrganizationIndex_redappLicenseKey")
 
     private String redappLicenseKey; 

        
 
    /**
 * set entity property value 'associated organizations'
 */
public void setRoleOrganizationUids(Collection<String> value) {
	// Packs the collection into one string, with '|' before each item and one more at the end:
	// ["a","b"] gives "|a|b|". Because every item is enclosed by separators, a substring match on
	// "|a|" can only hit a whole item. A null collection throws on isEmpty(). An item that itself
	// contains '|' is read back by toIndex as several items.
	if(value.isEmpty()) {
		// An empty collection becomes "" rather than "||". toIndex treats a blank column as no
		// items, so both forms would read back empty.
		this.roleOrganizationUids="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	// Closing separator, so that the last item is enclosed like the others.
	buf.append('|');
    this.roleOrganizationUids = buf.toString();
}
     		 		         			  		//property: roleOrganizationUids
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_roleOrganizationUids")
 
     private String roleOrganizationUids; 

        
 
    /**
 * set entity property value 'bank accounts'
 */
public void setBankAccounts(Collection<String> value) {
	// Same '|' encoding as setRoleOrganizationUids; toIndex splits it back into the index's
	// bank-account list.
	if(value.isEmpty()) {
		this.bankAccounts="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	buf.append('|');
    this.bankAccounts = buf.toString();
}
     		 		         			  		//property: bankAccounts
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_bankAccounts")
 
     private String bankAccounts; 

        
 
    /**
 * set entity property value 'contacts'
 */
public void setCommunications(Collection<String> value) {
	// Same '|' encoding; the order of the collection is kept in the string, and toIndex adds the
	// items back in that order.
	if(value.isEmpty()) {
		this.communications="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	buf.append('|');
    this.communications = buf.toString();
}
     		 		         			  		//property: communications
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_communications")
 
     private String communications; 

        
 
    /**
 * set entity property value 'phone numbers'
 */
public void setPhones(Collection<String> value) {
	// Same '|' encoding; duplicates are kept, since the loop writes every element as it comes.
	if(value.isEmpty()) {
		this.phones="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	buf.append('|');
    this.phones = buf.toString();
}
     		 		         			  		//property: phones
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_phones")
 
     private String phones; 

        
 
    /**
 * set entity property value 'metadata'
 */
public void setMetadata(Collection<String> value) {
	// Same '|' encoding; toIndex drops blank pieces, so an item that is empty or all whitespace
	// does not come back.
	if(value.isEmpty()) {
		this.metadata="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	buf.append('|');
    this.metadata = buf.toString();
}
     		 		         			  		//property: metadata
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_metadata")
 
     private String metadata; 

        
 
    /**
 * set entity property value 'cards'
 */
public void setCards(Collection<String> value) {
	// Same '|' encoding as the other string collections.
	if(value.isEmpty()) {
		this.cards="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	buf.append('|');
    this.cards = buf.toString();
}
     		 		         			  		//property: cards
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_cards")
 
     private String cards; 

        
 
    /**
 * set entity property value 'types'
 */
public void setTypes(Collection<OrganizationType> value) {
	// Stores each constant's name() between separators: [A,B] gives "|A|B|". On read, each piece
	// is looked up with CollectionUtil.findEnumConstant, and a name that yields null is left out.
	if(value.isEmpty()) {
		this.types="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(OrganizationType item:value) {
		buf.append('|');
		// Encodes by name(), so renaming a constant in OrganizationType changes how existing rows
		// are read back.
		buf.append(item!=null?item.name():null);
	}	
	buf.append('|');
    this.types = buf.toString();
}
     		 		         			  		//property: types
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_types")
 
     private String types; 

        
 
    /**
 * set entity property value 'GDS PCC'
 */
public void setBookingPccs(Collection<String> value) {
	// Same '|' encoding as the other string collections.
	if(value.isEmpty()) {
		this.bookingPccs="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	buf.append('|');
    this.bookingPccs = buf.toString();
}
     		 		         			  		//property: bookingPccs
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_bookingPccs")
 
     private String bookingPccs; 

        
 
    /**
 * set entity property value 'groups'
 */
public void setGroups(Collection<DictionaryReference<ProfileGroup>> value) {
	// Keeps only each reference's code between separators; toIndex rebuilds each code as a new
	// ProfileGroupReference.
	if(value.isEmpty()) {
		this.groups="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(DictionaryReference<ProfileGroup> item:value) {
		buf.append('|');
		buf.append(item!=null?item.getCode():null);
	}	
	buf.append('|');
    this.groups = buf.toString();
}
     		 		         			  		//property: groups
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_groups")
 
     private String groups; 

        
 
    /**
 * set entity property value 'branch uids'
 */
public void setFilialUids(Collection<String> value) {
	// Same '|' encoding; a column that sits next to filialNames, but the two are set and read
	// independently, so their positions are not tied together.
	if(value.isEmpty()) {
		this.filialUids="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	buf.append('|');
    this.filialUids = buf.toString();
}
     		 		         			  		//property: filialUids
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_filialUids")
 
     private String filialUids; 

        
 
    /**
 * set entity property value 'branch names'
 */
public void setFilialNames(Collection<String> value) {
	// Same '|' encoding; a name containing '|' comes back as more than one name.
	if(value.isEmpty()) {
		this.filialNames="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	buf.append('|');
    this.filialNames = buf.toString();
}
     		 		         			  		//property: filialNames
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_filialNames")
 
     private String filialNames; 

        
 
    /**
 * set entity property value 'key contacts'
 */
public void setKeyContacts(Collection<EntityReference<Person>> value) {
	// Drops null references first and works on a new list, so the caller's collection is left as
	// it was, and a collection holding only nulls is treated as empty.
	value=value.stream().filter(Objects::nonNull).collect(Collectors.toList());
    if(value.isEmpty()) {
        this.keyContacts="";
        // All three columns are cleared together, so the uid, class-name and caption strings never
        // describe different lists.
        this.keyContactsEntityClassName="";
        this.keyContactsReferenceCaption="";
        return;
    }
	// Three parallel strings are built in one loop, each getting one '|' per reference. The Nth
	// piece of each split string then belongs to the same reference: two contacts give "|u1|u2|",
	// "|C1|C2|" and "|A|B|".
	StringBuilder buf=new StringBuilder();
	StringBuilder buf2=new StringBuilder();
	StringBuilder buf3=new StringBuilder();
	for(EntityReference<Person> item:value) {
		buf.append('|');
		buf2.append('|');
		buf3.append('|');
		buf.append(item!=null?item.getUid():null);
		// A reference whose getType() is null contributes the text null to the class-name column,
		// keeping positions aligned with the uid column.
		buf2.append(item!=null&&item.getType()!=null?item.getType().getName():null);
		// The caption here comes from getCaption(), whereas the single-reference setters store
		// toString().
		buf3.append(item!=null?item.getCaption():null);
	}	
	// The closing separator is added to all three strings, so they keep the same shape.
	buf.append('|');
	buf2.append('|');
	buf3.append('|');
    this.keyContacts = buf.toString();
    this.keyContactsEntityClassName = buf2.toString();
    this.keyContactsReferenceCaption = buf3.toString();
}
     		 		         			  		//property: keyContacts
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_keyContacts")
 
     private String keyContacts; 
          	     					//property: keyContactsEntityClassName
         				@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    								private String keyContactsEntityClassName; 
          	     					//property: keyContactsReferenceCaption
         				@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    								private String keyContactsReferenceCaption; 
 
        
 
    /**
 * set entity property value 'parent uids'
 */
   public void setParentUids(Collection<String> value) {
            // Same '|' encoding as the other string collections; the list is held apart from the
            // single parent reference columns.
            if(value.isEmpty()) {
                this.parentUids="";
                return;
            }
            StringBuilder buf=new StringBuilder();
            for(String item:value) {
                buf.append('|');
                buf.append(item);
            }
                buf.append('|');
   this.parentUids = buf.toString();
   }
     		 		         			  		//property: parentUids
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_parentUids")
 
     private String parentUids; 

        
 
    /**
 * set entity property value 'Sabre Profile Messages'
 */
   public void setSabreProfilesMessages(Collection<String> value) {
            // Same '|' encoding. Unlike most collection columns, this one carries no index
            // annotation.
            if(value.isEmpty()) {
                this.sabreProfilesMessages="";
                return;
            }
            StringBuilder buf=new StringBuilder();
            for(String item:value) {
                buf.append('|');
                buf.append(item);
            }
                buf.append('|');
   this.sabreProfilesMessages = buf.toString();
   }
     		 		         			  		//property: sabreProfilesMessages
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    							private String sabreProfilesMessages; 

        
 
    /**
 * set entity property value 'introduced UDIDs'
 */
public void setEmployeeCategories(Collection<String> value) {
	// Same '|' encoding as the other string collections.
	if(value.isEmpty()) {
		this.employeeCategories="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	buf.append('|');
    this.employeeCategories = buf.toString();
}
     		 		         			  		//property: employeeCategories
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_employeeCategories")
 
     private String employeeCategories; 

        
 
    /**
 * set entity property value 'supplier uids'
 */
   public void setSupplierUids(Collection<String> value) {
            // Same '|' encoding; this column also has no index annotation.
            if(value.isEmpty()) {
                this.supplierUids="";
                return;
            }
            StringBuilder buf=new StringBuilder();
            for(String item:value) {
                buf.append('|');
                buf.append(item);
            }
                buf.append('|');
   this.supplierUids = buf.toString();
   }
     		 		         			  		//property: supplierUids
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    								private String supplierUids; 

        
 
    /**
 * set entity property value 'billing Details'
 */
public void setPaymentDetails(Collection<EntityReference<PaymentDetailsVariant>> value) {
	// Same three-parallel-string scheme as setKeyContacts. On read, these class names are loaded
	// with no renamer step.
	value=value.stream().filter(Objects::nonNull).collect(Collectors.toList());
    if(value.isEmpty()) {
        this.paymentDetails="";
        // All three columns are cleared together so they stay aligned.
        this.paymentDetailsEntityClassName="";
        this.paymentDetailsReferenceCaption="";
        return;
    }
	// One piece per reference goes into each of the three builders, so positions match across the
	// uid, class-name and caption strings.
	StringBuilder buf=new StringBuilder();
	StringBuilder buf2=new StringBuilder();
	StringBuilder buf3=new StringBuilder();
	for(EntityReference<PaymentDetailsVariant> item:value) {
		buf.append('|');
		buf2.append('|');
		buf3.append('|');
		buf.append(item!=null?item.getUid():null);
		// A missing type is written as the text null, which keeps this reference's position in
		// step with its uid.
		buf2.append(item!=null&&item.getType()!=null?item.getType().getName():null);
		buf3.append(item!=null?item.getCaption():null);
	}	
	buf.append('|');
	buf2.append('|');
	buf3.append('|');
    // The three strings are assigned together at the end, so a failure inside the loop leaves the
    // old values in place.
    this.paymentDetails = buf.toString();
    this.paymentDetailsEntityClassName = buf2.toString();
    this.paymentDetailsReferenceCaption = buf3.toString();
}
     		 		         			  		//property: paymentDetails
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_paymentDetails")
 
     private String paymentDetails; 
          	     					//property: paymentDetailsEntityClassName
         				@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    								private String paymentDetailsEntityClassName; 
          	     					//property: paymentDetailsReferenceCaption
         				@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    								private String paymentDetailsReferenceCaption; 
 
        
 
    /**
 * set entity property value 'SabreQ uniqueIds'
 */
public void setSabreProfilesUniqueIds(Collection<String> value) {
	// Same '|' encoding as the other string collections.
	if(value.isEmpty()) {
		this.sabreProfilesUniqueIds="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	buf.append('|');
    this.sabreProfilesUniqueIds = buf.toString();
}
     		 		         			  		//property: sabreProfilesUniqueIds
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_sabreProfilesUniqueIds")
 
     private String sabreProfilesUniqueIds; 

        
 
    /**
 * set entity property value 'SabreQ PCC uniqueIds'
 */
public void setSabreProfilesPccUniqueIds(Collection<String> value) {
	// Same '|' encoding as the other string collections.
	if(value.isEmpty()) {
		this.sabreProfilesPccUniqueIds="";
		return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value) {
		buf.append('|');
		buf.append(item);
	}	
	buf.append('|');
    this.sabreProfilesPccUniqueIds = buf.toString();
}
     		 		         			  		//property: sabreProfilesPccUniqueIds
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_sabreProfilesPccUniqueIds")
 
     private String sabreProfilesPccUniqueIds; 

        
 
    /**
 * set entity property value 'author employments uids'
 */
   public void setAuthorEmploymentsUids(Collection<String> value) {
            // Same '|' encoding as the other string collections.
            if(value.isEmpty()) {
                this.authorEmploymentsUids="";
                return;
            }
            StringBuilder buf=new StringBuilder();
            for(String item:value) {
                buf.append('|');
                buf.append(item);
            }
                buf.append('|');
   this.authorEmploymentsUids = buf.toString();
   }
     		 		         			  		//property: authorEmploymentsUids
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_authorEmploymentsUids")
 
     private String authorEmploymentsUids; 

        
 
    /**
 * set entity property value 'external codes'
 */
   public void setExternalCodes(Collection<String> value) {
            // Same '|' encoding as the other string collections.
            if(value.isEmpty()) {
                this.externalCodes="";
                return;
            }
            StringBuilder buf=new StringBuilder();
            for(String item:value) {
                buf.append('|');
                buf.append(item);
            }
                buf.append('|');
   this.externalCodes = buf.toString();
   }
     		 		         			  		//property: externalCodes
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_externalCodes")
 
     private String externalCodes; 

        
 
    /**
 * set entity property value 'account managers'
 */
public void setAccountManagers(Collection<EntityReference<Person>> value) {
	// Same scheme as setKeyContacts: nulls are dropped, then uids, class names and captions go
	// into three aligned strings. On read, the class names go through the person renamer.
	value=value.stream().filter(Objects::nonNull).collect(Collectors.toList());
    if(value.isEmpty()) {
        this.accountManagers="";
        this.accountManagersEntityClassName="";
        this.accountManagersReferenceCaption="";
        return;
    }
	StringBuilder buf=new StringBuilder();
	StringBuilder buf2=new StringBuilder();
	StringBuilder buf3=new StringBuilder();
	for(EntityReference<Person> item:value) {
		buf.append('|');
		buf2.append('|');
		buf3.append('|');
		buf.append(item!=null?item.getUid():null);
		buf2.append(item!=null&&item.getType()!=null?item.getType().getName():null);
		buf3.append(item!=null?item.getCaption():null);
	}	
	buf.append('|');
	buf2.append('|');
	buf3.append('|');
    this.accountManagers = buf.toString();
    this.accountManagersEntityClassName = buf2.toString();
    this.accountManagersReferenceCaption = buf3.toString();
}
     		 		         			  		//property: accountManagers
 						@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    						@org.hibernate.annotations.Index(name = "OrganizationIndex_accountManagers")
 
     private String accountManagers; 
          	     					//property: accountManagersEntityClassName
         				@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    								private String accountManagersEntityClassName; 
          	     					//property: accountManagersReferenceCaption
         				@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    								private String accountManagersReferenceCaption; 
 
  
	 /**
     * Convert data model object to so called index item (smaller).
     *
     * @return
     */
    @Override
    public OrganizationIndex toIndex(Set<String> preferredProperties) {
        // Rebuilds the typed index item from the flattened columns. When IndexUsageHandler reports
        // statistics as enabled, an InstrumentedOrganizationIndex is built in place of the plain
        // one. Both get this row's uid.
        OrganizationIndex item;
        if(IndexUsageHandler.get().isStatEnabled())
        	item=new InstrumentedOrganizationIndex(getUid());
        else
        	item=new OrganizationIndex(this.getUid());
        // The source reference is built in its own try block, so a class name that cannot be
        // loaded only nulls the source and the rest of the properties are still copied.
        try {
        	@SuppressWarnings("unchecked")
			Class<Organization> entityClass=(Class<Organization>) XHelper.getClass(getEntityType());
            // Combines containerUid, the class loaded from entityType and the inherited
            // getReferenceCaption() into the reference to the indexed organization.
            item.setSource(new EntityReference<Organization>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            // On failure the source is set to null explicitly, and the error is logged with the
            // exception.
            item.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.OrganizationIndex", e);
        }
        // The navigation key and modified date are copied on every call; the preferredProperties
        // filter does not apply to them.
        item.setNavigationKey(getNavigationKey());
        item.setModified(getModified());
        
    		  		// An empty preferredProperties means every property. Otherwise only the
    		  		// property names in the set are copied, and any other scalar is left as the
    		  		// new item's own default. For example, {"code"} copies code and skips b2bSite.
    		  		if(preferredProperties.isEmpty()||preferredProperties.contains("b2bSite")) {
        try {
        // With no stored uid the reference is set to null directly, without any class lookup.
        if(b2bSite!=null) {
        																String className=b2bSiteEntityClassName;
            	// If a renamer with this name is registered, it maps the stored class name to the
            	// name that is actually loaded. The registry is asked twice, once to test and once
            	// to use.
            	if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer")!=null) 
        	    	className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer").renameIndexClassNameField(className);
            	// The cast is unchecked: a stored class name of an unrelated type loads without
            	// error here, and the mismatch only surfaces where the reference is used.
            	Class<SMSite> etType=(Class<SMSite>) XHelper.getClass(className);

            // The caption is the stored toString() text, so it shows what the reference printed
            // when it was written.
            item.setB2bSite(new EntityReference<SMSite>(b2bSite, etType, b2bSiteReferenceCaption));
            } else{
            item.setB2bSite(null);
            }
        } catch (Exception e) {
            // Any exception in the lookup nulls the property and logs it; the conversion goes on
            // with the next property.
            item.setB2bSite(null);
            LoggerFactory.getLogger(getClass()).error("error occured while setting property b2bSite", e);
        }
        }
        	          	    				  		if(preferredProperties.isEmpty()||preferredProperties.contains("b2cSite")) {
        try {
        if(b2cSite!=null) {
        																String className=b2cSiteEntityClassName;
            	// Same optional renamer step as for b2bSite, looked up under the same renamer
            	// name.
            	if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer")!=null) 
        	    	className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer").renameIndexClassNameField(className);
            	Class<SMSite> etType=(Class<SMSite>) XHelper.getClass(className);

            item.setB2cSite(new EntityReference<SMSite>(b2cSite, etType, b2cSiteReferenceCaption));
            } else{
            item.setB2cSite(null);
            }
        } catch (Exception e) {
            item.setB2cSite(null);
            LoggerFactory.getLogger(getClass()).error("error occured while setting property b2cSite", e);
        }
        }
       if(preferredProperties.isEmpty()||preferredProperties.contains("hotel")) {
           // The stored flag may be null; false is sent in its place, so the index always gets a
           // definite value.
           item.setHotel(hotel==null?false:hotel);
            }
        if(preferredProperties.isEmpty()||preferredProperties.contains("hotelName")) {
           item.setHotelName(hotelName);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("hotelNumber")) {
           item.setHotelNumber(hotelNumber);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("hotelCity")) {
           // The code is rewrapped in a new dictionary reference; with no stored code the index
           // gets null.
           item.setHotelCity(hotelCity!=null?new GeoLocationReference(hotelCity):null);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("sapId")) {
           item.setSapId(sapId);
       }
       if(preferredProperties.isEmpty()||preferredProperties.contains("sapSyncEnabled")) {
           // null becomes false, as for the other flags.
           item.setSapSyncEnabled(sapSyncEnabled==null?false:sapSyncEnabled);
            }
        if(preferredProperties.isEmpty()||preferredProperties.contains("dataSource")) {
           item.setDataSource(dataSource);
       }
       if(preferredProperties.isEmpty()||preferredProperties.contains("disabled")) {
           // null becomes false, as for the other flags.
           item.setDisabled(disabled==null?false:disabled);
            }
        if(preferredProperties.isEmpty()||preferredProperties.contains("code")) {
           item.setCode(code);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("clientId")) {
           item.setClientId(clientId);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("name")) {
           // Writes the stored text into the name object the index already holds, rather than
           // setting a new one.
           item.getName().setStringValue(name);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("parent")) {
        try {
        if(parent!=null) {
        																String className=parentEntityClassName;
            	// Organization references use the organization renamer, not the one used for the
            	// site references.
            	if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) 
        	    	className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
            	Class<Organization> etType=(Class<Organization>) XHelper.getClass(className);

            item.setParent(new EntityReference<Organization>(parent, etType, parentReferenceCaption));
            } else{
            item.setParent(null);
            }
        } catch (Exception e) {
            // A failed class lookup leaves the index with no parent and a logged error.
            item.setParent(null);
            LoggerFactory.getLogger(getClass()).error("error occured while setting property parent", e);
        }
        }
        	          	    				  		if(preferredProperties.isEmpty()||preferredProperties.contains("addressLegal")) {
           item.setAddressLegal(addressLegal);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("addressFactual")) {
           item.setAddressFactual(addressFactual);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("addressContact")) {
           item.setAddressContact(addressContact);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("addressDelivery")) {
           item.setAddressDelivery(addressDelivery);
       }
       if(preferredProperties.isEmpty()||preferredProperties.contains("abroad")) {
           // null becomes false.
           item.setAbroad(abroad==null?false:abroad);
            }
        if(preferredProperties.isEmpty()||preferredProperties.contains("preferredLocale")) {
           item.setPreferredLocale(preferredLocale);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("legalForm")) {
           // The code is rewrapped in a new LegalFormReference, or null when no code is stored.
           item.setLegalForm(legalForm!=null?new LegalFormReference(legalForm):null);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("kpp")) {
           item.setKpp(kpp);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("registrationId")) {
           item.setRegistrationId(registrationId);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("bin")) {
           item.setBin(bin);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("vatSeriesNumber")) {
           item.setVatSeriesNumber(vatSeriesNumber);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("vatSeriesDate")) {
           // The stored date passes through MiscUtil.cloneDate before the index receives it.
           item.setVatSeriesDate(MiscUtil.cloneDate(vatSeriesDate));
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("shortName")) {
           // Like name, the text goes into the index's existing short-name object.
           item.getShortName().setStringValue(shortName);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("englishShortName")) {
           item.setEnglishShortName(englishShortName);
       }
       if(preferredProperties.isEmpty()||preferredProperties.contains("simpleTaxed")) {
           item.setSimpleTaxed(simpleTaxed==null?false:simpleTaxed);
            }
        if(preferredProperties.isEmpty()||preferredProperties.contains("tchAgencyCode")) {
           item.setTchAgencyCode(tchAgencyCode);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("airline")) {
           // The code is rewrapped in a new AirlineReference, or null when no code is stored.
           item.setAirline(airline!=null?new AirlineReference(airline):null);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("holding")) {
        try {
        if(holding!=null) {
        																String className=holdingEntityClassName;
            	// No renamer is consulted here, so the stored class name is loaded exactly as
            	// written.
            	Class<Holding> etType=(Class<Holding>) XHelper.getClass(className);

            item.setHolding(new EntityReference<Holding>(holding, etType, holdingReferenceCaption));
            } else{
            item.setHolding(null);
            }
        } catch (Exception e) {
            // On failure the holding is null and the error is logged.
            item.setHolding(null);
            LoggerFactory.getLogger(getClass()).error("error occured while setting property holding", e);
        }
        }
        	          	    				  		if(preferredProperties.isEmpty()||preferredProperties.contains("brandCodeOwner")) {
           item.setBrandCodeOwner(brandCodeOwner);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("brandCodeValue")) {
           item.setBrandCodeValue(brandCodeValue);
       }
       if(preferredProperties.isEmpty()||preferredProperties.contains("enableUdidsSelect")) {
           item.setEnableUdidsSelect(enableUdidsSelect==null?false:enableUdidsSelect);
            }
        if(preferredProperties.isEmpty()||preferredProperties.contains("sabreProfilesLastSyncDate")) {
           // Both sync dates pass through MiscUtil.cloneDate on their way to the index.
           item.setSabreProfilesLastSyncDate(MiscUtil.cloneDate(sabreProfilesLastSyncDate));
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("sabreProfilesLastSyncAttemptDate")) {
           item.setSabreProfilesLastSyncAttemptDate(MiscUtil.cloneDate(sabreProfilesLastSyncAttemptDate));
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("sabreProfilesLastSyncStatus")) {
           // Enum values pass through as stored, null included; there is no default as there is
           // for flags.
           item.setSabreProfilesLastSyncStatus(sabreProfilesLastSyncStatus);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("sabreProfilesLastOperationType")) {
           item.setSabreProfilesLastOperationType(sabreProfilesLastOperationType);
       }
    		 		if(preferredProperties.isEmpty()||preferredProperties.contains("notSynchronizeWithSabreProfile")) {
           // This and the following flags all map a stored null to false.
           item.setNotSynchronizeWithSabreProfile(notSynchronizeWithSabreProfile==null?false:notSynchronizeWithSabreProfile);
            }
        		 		if(preferredProperties.isEmpty()||preferredProperties.contains("sabreProfilesLoadAllowed")) {
           item.setSabreProfilesLoadAllowed(sabreProfilesLoadAllowed==null?false:sabreProfilesLoadAllowed);
            }
        		 		if(preferredProperties.isEmpty()||preferredProperties.contains("generalTax")) {
           item.setGeneralTax(generalTax==null?false:generalTax);
            }
        		 		if(preferredProperties.isEmpty()||preferredProperties.contains("simpleDeclaration")) {
           item.setSimpleDeclaration(simpleDeclaration==null?false:simpleDeclaration);
            }
        		 		if(preferredProperties.isEmpty()||preferredProperties.contains("fixedDeduction")) {
           item.setFixedDeduction(fixedDeduction==null?false:fixedDeduction);
            }
        		 		if(preferredProperties.isEmpty()||preferredProperties.contains("patentedTax")) {
           item.setPatentedTax(patentedTax==null?false:patentedTax);
            }
        		 		if(preferredProperties.isEmpty()||preferredProperties.contains("osnTax")) {
           item.setOsnTax(osnTax==null?false:osnTax);
            }
        		 		if(preferredProperties.isEmpty()||preferredProperties.contains("commonServiceTax")) {
           item.setCommonServiceTax(commonServiceTax==null?false:commonServiceTax);
            }
        if(preferredProperties.isEmpty()||preferredProperties.contains("preferredAssistCheckLocale")) {
           item.setPreferredAssistCheckLocale(preferredAssistCheckLocale);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("companyGroup")) {
        try {
        if(companyGroup!=null) {
        																String className=companyGroupEntityClassName;
            	// Loaded with no renamer step, like holding.
            	Class<CompanyGroup> etType=(Class<CompanyGroup>) XHelper.getClass(className);

            item.setCompanyGroup(new EntityReference<CompanyGroup>(companyGroup, etType, companyGroupReferenceCaption));
            } else{
            item.setCompanyGroup(null);
            }
        } catch (Exception e) {
            item.setCompanyGroup(null);
            LoggerFactory.getLogger(getClass()).error("error occured while setting property companyGroup", e);
        }
        }
        	          	    				  		if(preferredProperties.isEmpty()||preferredProperties.contains("author")) {
        try {
        if(author!=null) {
        																String className=authorEntityClassName;
            	// Person references go through the person renamer, if one is registered, before
            	// their class is loaded.
            	if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) 
        	    	className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
            	Class<Person> etType=(Class<Person>) XHelper.getClass(className);

            item.setAuthor(new EntityReference<Person>(author, etType, authorReferenceCaption));
            } else{
            item.setAuthor(null);
            }
        } catch (Exception e) {
            item.setAuthor(null);
            LoggerFactory.getLogger(getClass()).error("error occured while setting property author", e);
        }
        }
        	          	    				  		if(preferredProperties.isEmpty()||preferredProperties.contains("corteosSyncEnabled")) {
           // null becomes false.
           item.setCorteosSyncEnabled(corteosSyncEnabled==null?false:corteosSyncEnabled);
            }
        if(preferredProperties.isEmpty()||preferredProperties.contains("corteosId")) {
           // Integer values pass through, null included.
           item.setCorteosId(corteosId);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("corteosClientAgreementNumber")) {
           item.setCorteosClientAgreementNumber(corteosClientAgreementNumber);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("corteosGroupId")) {
           item.setCorteosGroupId(corteosGroupId);
       }
       if(preferredProperties.isEmpty()||preferredProperties.contains("corteosAccountsCreationEnabled")) {
           item.setCorteosAccountsCreationEnabled(corteosAccountsCreationEnabled==null?false:corteosAccountsCreationEnabled);
            }
        if(preferredProperties.isEmpty()||preferredProperties.contains("corteosLogin")) {
           item.setCorteosLogin(corteosLogin);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("corteosPassword")) {
           item.setCorteosPassword(corteosPassword);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("corteosServerAddress")) {
           item.setCorteosServerAddress(corteosServerAddress);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("corteosAssistantRoleId")) {
           item.setCorteosAssistantRoleId(corteosAssistantRoleId);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("fopCheckRulesUid")) {
           item.setFopCheckRulesUid(fopCheckRulesUid);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("qualityCheckRulesUid")) {
           item.setQualityCheckRulesUid(qualityCheckRulesUid);
       }
        if(preferredProperties.isEmpty()||preferredProperties.contains("redappLicenseKey")) {
           item.setRedappLicenseKey(redappLicenseKey);
       }
        // Every collection on the index is cleared before its conditional fill, so a collection
        // property left out of preferredProperties ends up empty, not unset.
        item.getRoleOrganizationUids().clear();
		        // Both conditions must hold: the property must be selected, and the column must be
		        // non-blank. An empty-collection column ("") therefore adds nothing.
		        if((preferredProperties.isEmpty()||preferredProperties.contains("roleOrganizationUids"))&&TextUtil.nonBlank(roleOrganizationUids)) {
              // String.split drops trailing empty pieces but keeps the leading one: "|a||b|" gives
              // ["", "a", "", "b"], and the blank check below leaves [a, b].
              for(String item2:roleOrganizationUids.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getRoleOrganizationUids().add(item2);
				}
			}
		}
			        item.getBankAccounts().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("bankAccounts"))&&TextUtil.nonBlank(bankAccounts)) {
              // Same split-and-skip-blank decoding as roleOrganizationUids.
              for(String item2:bankAccounts.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getBankAccounts().add(item2);
				}
			}
		}
			        item.getCommunications().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("communications"))&&TextUtil.nonBlank(communications)) {
              // Same split-and-skip-blank decoding.
              for(String item2:communications.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getCommunications().add(item2);
				}
			}
		}
			        item.getPhones().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("phones"))&&TextUtil.nonBlank(phones)) {
              // Same split-and-skip-blank decoding.
              for(String item2:phones.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getPhones().add(item2);
				}
			}
		}
			        item.getMetadata().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("metadata"))&&TextUtil.nonBlank(metadata)) {
              // Same split-and-skip-blank decoding.
              for(String item2:metadata.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getMetadata().add(item2);
				}
			}
		}
			        item.getCards().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("cards"))&&TextUtil.nonBlank(cards)) {
              // Same split-and-skip-blank decoding.
              for(String item2:cards.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getCards().add(item2);
				}
			}
		}
			        item.getTypes().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("types"))&&TextUtil.nonBlank(types)) {
              for(String item2:types.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
				// Looks each stored name up as an OrganizationType constant. A name that yields
				// null is skipped by the check below, so one unrecognized name does not stop the
				// others.
				OrganizationType e=CollectionUtil.findEnumConstant(OrganizationType.class,item2);
				if(e!=null)
                  item.getTypes().add(e);
			}
		}
		}
			        item.getBookingPccs().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("bookingPccs"))&&TextUtil.nonBlank(bookingPccs)) {
              // Same split-and-skip-blank decoding.
              for(String item2:bookingPccs.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getBookingPccs().add(item2);
				}
			}
		}
			        item.getGroups().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("groups"))&&TextUtil.nonBlank(groups)) {
              for(String item2:groups.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  // Each non-blank code is wrapped in a new ProfileGroupReference.
                  item.getGroups().add(item2!=null?new ProfileGroupReference(item2):null);
				}
			}
		}
			        item.getFilialUids().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("filialUids"))&&TextUtil.nonBlank(filialUids)) {
              // Same split-and-skip-blank decoding.
              for(String item2:filialUids.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getFilialUids().add(item2);
				}
			}
		}
			        item.getFilialNames().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("filialNames"))&&TextUtil.nonBlank(filialNames)) {
              // Same split-and-skip-blank decoding.
              for(String item2:filialNames.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getFilialNames().add(item2);
				}
			}
		}
			        item.getKeyContacts().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("keyContacts"))&&TextUtil.nonBlank(keyContacts)) {
				// The three columns are split the same way, so index i in each array refers to the
				// same contact; index 0 is the empty piece before the first separator.
				String[] items=keyContacts.split("\\|");
				// A blank class-name column gives an empty array, which makes count zero, so no
				// contacts are added.
				String[] classNames=TextUtil.nonBlank(keyContactsEntityClassName)?keyContactsEntityClassName.split("\\|"):new String[0];
				String[] captions=TextUtil.nonBlank(keyContactsReferenceCaption)?keyContactsReferenceCaption.split("\\|"):new String[0];				
				// Only positions that have both a uid and a class name are read. Captions may run
				// shorter: "|A||" splits to ["", "A"], so the second contact gets a null caption
				// from the guard below.
				int count=Math.min(items.length,classNames.length);
				for(int i=0;i<count;i++ ) {
					String item2=items[i];
					// Skips the leading empty piece at index 0 and any blank uid, without shifting
					// the alignment of the other arrays.
					if(!TextUtil.nonBlank(item2))
						continue;
					// Each contact has its own try block, so one class that fails to load is
					// logged and skipped while the rest are still added.
					try {
						String className=classNames[i];
            	        if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) 
        	    	        className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
            	        Class<Person> etType=(Class<Person>)XHelper.getClass(className);
                        // Falls back to a null caption when the caption column has fewer pieces
                        // than the uid column.
                        String caption=i<captions.length?captions[i]:null;
                        item.getKeyContacts().add(item2!=null?new EntityReference<Person>(item2, etType, caption):null);

					} catch (Exception e) {
						LoggerFactory.getLogger(getClass()).error("error occurred while setting property keyContacts", e);
					}
            	}
			}
			        item.getParentUids().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("parentUids"))&&TextUtil.nonBlank(parentUids)) {
              // Same split-and-skip-blank decoding.
              for(String item2:parentUids.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getParentUids().add(item2);
				}
			}
		}
		    		 		        item.getSabreProfilesMessages().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("sabreProfilesMessages"))&&TextUtil.nonBlank(sabreProfilesMessages)) {
              // Same split-and-skip-blank decoding.
              for(String item2:sabreProfilesMessages.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getSabreProfilesMessages().add(item2);
				}
			}
		}
			        item.getEmployeeCategories().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("employeeCategories"))&&TextUtil.nonBlank(employeeCategories)) {
              // Same split-and-skip-blank decoding.
              for(String item2:employeeCategories.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getEmployeeCategories().add(item2);
				}
			}
		}
			        item.getSupplierUids().clear();
		    		  			        if((preferredProperties.isEmpty()||preferredProperties.contains("supplierUids"))&&TextUtil.nonBlank(supplierUids)) {
              // Same split-and-skip-blank decoding.
              for(String item2:supplierUids.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getSupplierUids().add(item2);
				}
			}
		}
			        item.getPaymentDetails().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("paymentDetails"))&&TextUtil.nonBlank(paymentDetails)) {
				// Same aligned three-array decoding as keyContacts.
				String[] items=paymentDetails.split("\\|");
				String[] classNames=TextUtil.nonBlank(paymentDetailsEntityClassName)?paymentDetailsEntityClassName.split("\\|"):new String[0];
				String[] captions=TextUtil.nonBlank(paymentDetailsReferenceCaption)?paymentDetailsReferenceCaption.split("\\|"):new String[0];				
				// Positions beyond the shorter of the uid and class-name arrays are ignored.
				int count=Math.min(items.length,classNames.length);
				for(int i=0;i<count;i++ ) {
					String item2=items[i];
					if(!TextUtil.nonBlank(item2))
						continue;
					try {
						String className=classNames[i];
            	        // Loaded with no renamer step, unlike the person references.
            	        Class<PaymentDetailsVariant> etType=(Class<PaymentDetailsVariant>)XHelper.getClass(className);
                        String caption=i<captions.length?captions[i]:null;
                        item.getPaymentDetails().add(item2!=null?new EntityReference<PaymentDetailsVariant>(item2, etType, caption):null);

					} catch (Exception e) {
						// Only this entry is dropped; the loop goes on with the next one.
						LoggerFactory.getLogger(getClass()).error("error occurred while setting property paymentDetails", e);
					}
            	}
			}
		    		 		        item.getSabreProfilesUniqueIds().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("sabreProfilesUniqueIds"))&&TextUtil.nonBlank(sabreProfilesUniqueIds)) {
              // Same split-and-skip-blank decoding.
              for(String item2:sabreProfilesUniqueIds.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getSabreProfilesUniqueIds().add(item2);
				}
			}
		}
		    		 		        item.getSabreProfilesPccUniqueIds().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("sabreProfilesPccUniqueIds"))&&TextUtil.nonBlank(sabreProfilesPccUniqueIds)) {
              // Same split-and-skip-blank decoding.
              for(String item2:sabreProfilesPccUniqueIds.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getSabreProfilesPccUniqueIds().add(item2);
				}
			}
		}
			        item.getAuthorEmploymentsUids().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("authorEmploymentsUids"))&&TextUtil.nonBlank(authorEmploymentsUids)) {
              // Same split-and-skip-blank decoding.
              for(String item2:authorEmploymentsUids.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getAuthorEmploymentsUids().add(item2);
				}
			}
		}
			        item.getExternalCodes().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("externalCodes"))&&TextUtil.nonBlank(externalCodes)) {
              // Same split-and-skip-blank decoding.
              for(String item2:externalCodes.split("\\|")) {
                if(TextUtil.nonBlank(item2)) {
                  item.getExternalCodes().add(item2);
				}
			}
		}
			        item.getAccountManagers().clear();
		        if((preferredProperties.isEmpty()||preferredProperties.contains("accountManagers"))&&TextUtil.nonBlank(accountManagers)) {
				// Same aligned three-array decoding as keyContacts, including the person renamer
				// step.
				String[] items=accountManagers.split("\\|");
				String[] classNames=TextUtil.nonBlank(accountManagersEntityClassName)?accountManagersEntityClassName.split("\\|"):new String[0];
				String[] captions=TextUtil.nonBlank(accountManagersReferenceCaption)?accountManagersReferenceCaption.split("\\|"):new String[0];				
				// Uids without a matching class-name piece are not read.
				int count=Math.min(items.length,classNames.length);
				for(int i=0;i<count;i++ ) {
					String item2=items[i];
					if(!TextUtil.nonBlank(item2))
						continue;
					try {
						String className=classNames[i];
            	        if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) 
        	    	        className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
            	        Class<Person> etType=(Class<Person>)XHelper.getClass(className);
                        String caption=i<captions.length?captions[i]:null;
                        item.getAccountManagers().add(item2!=null?new EntityReference<Person>(item2, etType, caption):null);

					} catch (Exception e) {
						// A failed entry is logged and skipped; the others stay in the list.
						LoggerFactory.getLogger(getClass()).error("error occurred while setting property accountManagers", e);
					}
            	}
			}
			        // The item is returned even when some properties failed, with those properties
			        // left null or without the failed entries.
			        return item;
    }

    /**
     * toIndex does not read this value; it is reachable only through this getter and its setter.
     */
    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        aggregatedData=value;
    }

	/**
	 * Stored as a large object with the same declared length as the other long text columns.
	 */
	@javax.persistence.Lob
	@javax.persistence.Column(length=1073741824)
    private String aggregatedData;


    
		
}
