/*
 * Persisted index row for a hotel guest inside a BookingFile: it keeps booking number, guest
 * names, passenger and client references, workflow and reservation status, check-in and check-out
 * dates and a hotel location code. Each entity reference is flattened by its setter into three
 * columns (uid, class name, caption), and the location is flattened to its code. toIndex reverses
 * this into a MainHotelProductGuestIndex, copying only the properties the caller asks for, where
 * an empty request means all. Failures while rebuilding the source, passenger or client are logged
 * and leave that one property null without stopping the others.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.booking.WorkflowStatus;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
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
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class MainHotelProductGuestIndexData extends BaseIndexData<BookingFile, MainHotelProductGuestIndex> {

    private static final long serialVersionUID = 4952921836545190379L;
    
    @Transient
    private DataAggregator aggregator = null;
    
    /**
     * Uid of the owning booking file. toIndex uses it as the uid of the source reference.
     */
    @Column(nullable = false)
    @Index(name="MainHotelProductGuestIndex_containerUid")
     private String containerUid;
    /**
     * Class name of the owning entity, which toIndex resolves through XHelper.getClass.
     */
    @Column(nullable = false)
    @Index(name="MainHotelProductGuestIndex_entityType")
     private String entityType;
    @Index(name="MainHotelProductGuestIndex_bookingNumber")
    private String bookingNumber;
    @Index(name="MainHotelProductGuestIndex_firstName")
    private String firstName;
    @Index(name="MainHotelProductGuestIndex_lastName")
    private String lastName;
    /**
     * Uid of the passenger reference. Together with the next two fields it holds everything
     * toIndex needs to rebuild the EntityReference.
     */
    @Index(name="MainHotelProductGuestIndex_passenger")
    private String passenger;
    private String passengerEntityClassName;
    private String passengerReferenceCaption;
    /**
     * Uid of the client reference, stored beside its class name and caption just as the passenger
     * is.
     */
    @Index(name="MainHotelProductGuestIndex_client")
    private String client;
    private String clientEntityClassName;
    private String clientReferenceCaption;
    @Enumerated(EnumType.STRING)
    @Index(name="MainHotelProductGuestIndex_bookingWorkflowStatus")
    private WorkflowStatus bookingWorkflowStatus;
    @Enumerated(EnumType.STRING)
    @Index(name="MainHotelProductGuestIndex_reservationStatus")
    private ReservationStatus reservationStatus;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="MainHotelProductGuestIndex_checkInDate")
    private Date checkInDate;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="MainHotelProductGuestIndex_checkOutDate")
    private Date checkOutDate;
    /**
     * Only the location code is stored. toIndex wraps it in a new GeoLocationReference.
     */
    @Index(name="MainHotelProductGuestIndex_hotelLocation")
     private String hotelLocation;
    
    /**
     * Large text column kept only through its accessors. toIndex does not read it.
     */
    @Lob
    @Column(length=1073741824)
     private String aggregatedData;

    public void setAggregator(DataAggregator value){
        this.aggregator = value;
    }

    public String getContainerUid(){
         return this.containerUid;
    }
    public void setContainerUid(String value){
        this.containerUid = value;
    }
    public String getEntityType(){
         return this.entityType;
    }
    public void setEntityType(String value){
        this.entityType = value;
    }
    public void setBookingNumber(String value) {
        this.bookingNumber = value;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }
    /**
     * A null reference clears all three passenger columns together, so uid, class name and caption
     * stay consistent. The caption is whatever the reference's toString returns.
     */
    public void setPassenger(EntityReference<Person> value) {
        this.passenger = (value != null ? value.getUid(): null);
        this.passengerEntityClassName = (value != null ? value.getType().getName(): null);
        this.passengerReferenceCaption = (value != null ? value.toString(): null);
    }
    /**
     * Same three-column split as setPassenger, applied to the client organization.
     */
    public void setClient(EntityReference<Organization> value) {
        this.client = (value != null ? value.getUid(): null);
        this.clientEntityClassName = (value != null ? value.getType().getName(): null);
        this.clientReferenceCaption = (value != null ? value.toString(): null);
    }
    
    
    
    public void setBookingWorkflowStatus(WorkflowStatus value) {
        this.bookingWorkflowStatus = value;
    }

    public void setReservationStatus(ReservationStatus value) {
        this.reservationStatus = value;
    }

    public void setCheckInDate(Date value) {
        this.checkInDate = value;
    }

    public void setCheckOutDate(Date value) {
        this.checkOutDate = value;
    }

    /**
     * Keeps only the reference's code, and a null reference stores null.
     */
    public void setHotelLocation(DictionaryReference<GeoLocation> hotelLocation) {
        this.hotelLocation = hotelLocation!=null?hotelLocation.getCode() : null;
    }

    /**
     * Builds the index object. The instrumented variant is chosen when IndexUsageHandler has stats
     * enabled. Navigation key and modified time are always copied. Every other property is copied
     * only when preferredProperties is empty or names it. For example, {"lastName","client"} sets
     * just lastName and client.
     */
    @Override
    public MainHotelProductGuestIndex toIndex(Set<String> preferredProperties){
        MainHotelProductGuestIndex index = IndexUsageHandler.get().isStatEnabled()
        ?new InstrumentedMainHotelProductGuestIndex(this.getUid())
          :new MainHotelProductGuestIndex(this.getUid());
        // If the stored entity type cannot be resolved, the error is logged and the source is set
        // to null. Filling the remaining properties continues.
        try{
            Class<BookingFile> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference(this.getContainerUid(), entityClass, this.getReferenceCaption()));
        }catch(Exception e){
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex", e);
        }
        index.setNavigationKey(this.getNavigationKey());
        index.setModified(this.getModified());
		if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber") ){
			index.setBookingNumber(this.bookingNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("firstName") ){
			index.setFirstName(this.firstName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("lastName") ){
			index.setLastName(this.lastName);
        }
        // This block is wrapped in its own try, so a bad stored class name affects only the
        // passenger property.
        if ( preferredProperties.isEmpty() || preferredProperties.contains("passenger")){
            try{
                if(this.passenger != null){
                    String className = this.passengerEntityClassName;
                    // When a renamer with this name is registered, the stored class name is passed
                    // through renameIndexClassNameField before it is resolved. Otherwise it is
                    // resolved as stored.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null){
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<Person> etType = XHelper.getClass(className);
                    index.setPassenger (new EntityReference(this.passenger, etType, this.passengerReferenceCaption));
                }
                else{
                    // A row without a passenger uid yields an explicitly null passenger rather
                    // than a reference with no uid.
                    index.setPassenger(null);
                }
            }catch(Exception e){
                index.setPassenger(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property passenger", e);
            }
        }
        // Mirrors the passenger rebuild, but uses the organization renamer and the client columns.
        if ( preferredProperties.isEmpty() || preferredProperties.contains("client")){
            try{
                if(this.client != null){
                    String className = this.clientEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null){
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setClient (new EntityReference(this.client, etType, this.clientReferenceCaption));
                }
                else{
                    index.setClient(null);
                }
            }catch(Exception e){
                // Any failure while renaming, resolving or constructing leaves the client null and
                // logs the error.
                index.setClient(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property client", e);
            }
        }
        
        
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingWorkflowStatus") ){
			index.setBookingWorkflowStatus(this.bookingWorkflowStatus);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("reservationStatus") ){
			index.setReservationStatus(this.reservationStatus);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("checkInDate") ){
			// Both dates go through MiscUtil.cloneDate before they are handed to the index.
			index.setCheckInDate(MiscUtil.cloneDate(this.checkInDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("checkOutDate") ){
			index.setCheckOutDate(MiscUtil.cloneDate(this.checkOutDate));
        }
        
        if (preferredProperties.isEmpty() || preferredProperties.contains("hotelLocation") ){
            // A stored code is rebuilt into a GeoLocationReference, and a missing code gives a
            // null location.
            index.setHotelLocation(this.hotelLocation != null ? new GeoLocationReference(this.hotelLocation): null);
        }
        return index;
    }

    public String getAggregatedData(){
        return this.aggregatedData;
    }
    public void setAggregatedData(String value){
        this.aggregatedData = value;
    }
}
