/*
 * Persists a searchable, flattened copy of a stock blank and rebuilds a StockBlankIndex from it.
 * The setters turn rich values into plain columns: each entity reference becomes three parallel
 * strings (uid, class name and caption), a dictionary type becomes its code, and the locations and
 * orders collections become pipe-delimited strings. toIndex reverses this, restoring only the
 * requested fields and resolving class names through the meta registry's renamers. If one
 * reference can't be rebuilt, toIndex logs the error and sets that property to null (or skips that
 * list element) instead of failing the whole index.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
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
 * The index data of the com.evtavan.xtrip.common.model.stockcontrol.StockBlank entity
 */
@Entity
public class StockBlankIndexData extends BaseIndexData<StockBlank, StockBlankIndex> {
    private static final long serialVersionUID = 1484264762351237511L;

    @Transient
    private DataAggregator aggregator = null;

    /**
     * The property container uid
     */
    @Column(nullable = false)
    @Index(name = "StockBlankIndex_containerUid")
    private String containerUid;

    /**
     * The entity type
     */
    @Column(nullable = false)
    @Index(name = "StockBlankIndex_entityType")
    private String entityType;

    /**
     * The property number Номер бланка
     */
    @Index(name = "StockBlankIndex_number")
    private String number;

    /**
     * The property operationDate Дата оприходования (если null, то дата списания)
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "StockBlankIndex_operationDate")
    private Date operationDate;

    /**
     * The property registrationDate Дата получения (если null, то дата оприходования)
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "StockBlankIndex_registrationDate")
    private Date registrationDate;

    /**
     * The property vendorPaymentDate Дата оплаты поставщику.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "StockBlankIndex_vendorPaymentDate")
    private Date vendorPaymentDate;

    /**
     * The property type Тип бланка
     */
    @Index(name = "StockBlankIndex_type")
    private String type;

    /**
     * The property usageStatus Статус использования
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "StockBlankIndex_usageStatus")
    private UsageStatus usageStatus;

    /**
     * The property ticketNumber Номер билета для использованных бланков
     */
    @Index(name = "StockBlankIndex_ticketNumber")
    private String ticketNumber;

    /**
     * The property controlStatus Статус контроля
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "StockBlankIndex_controlStatus")
    private StockBlankControlStatus controlStatus;

    /**
     * The property supplier Постащик
     */
    @Index(name = "StockBlankIndex_supplier")
    private String supplier;

    /**
     * Class name of the supplier reference, stored next to its uid so toIndex can pass it to
     * XHelper.getClass and rebuild a typed EntityReference.
     */
    private String supplierEntityClassName;

    /**
     * The supplier reference's toString() text, kept as the caption of the rebuilt reference so
     * toIndex needs no lookup of the supplier.
     */
    private String supplierReferenceCaption;

    /**
     * The property tariffType Тариф
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "StockBlankIndex_tariffType")
    private TariffType tariffType;

    /**
     * The property owner Принадлежность бланка
     */
    @Index(name = "StockBlankIndex_owner")
    private String owner;

    /**
     * Owner class name, stored so toIndex can resolve the reference type; only the organization
     * renamer is applied to it.
     */
    private String ownerEntityClassName;

    private String ownerReferenceCaption;

    /**
     * The property stockHolder Организация, в компетенции которой находится бланк
     */
    @Index(name = "StockBlankIndex_stockHolder")
    private String stockHolder;

    /**
     * Stock holder class name; as with owner, only the organization renamer is applied when the
     * reference is rebuilt.
     */
    private String stockHolderEntityClassName;

    private String stockHolderReferenceCaption;

    /**
     * The property currentLocation Текущее местонахождение бланка.
     */
    @Index(name = "StockBlankIndex_currentLocation")
    private String currentLocation;

    /**
     * Current location class name; both the organization and person renamers are applied before
     * resolving it.
     */
    private String currentLocationEntityClassName;

    private String currentLocationReferenceCaption;

    /**
     * The property destination Организация или сотрудник, на которого списан бланк
     */
    @Index(name = "StockBlankIndex_destination")
    private String destination;

    /**
     * Destination class name; resolved in toIndex after both renamers have been applied in turn.
     */
    private String destinationEntityClassName;

    private String destinationReferenceCaption;

    /**
     * The property reservationOrder Заказ, подтвержденный бланком.
     */
    @Index(name = "StockBlankIndex_reservationOrder")
    private String reservationOrder;

    /**
     * Reservation order class name; toIndex resolves it directly, with no renamer step.
     */
    private String reservationOrderEntityClassName;

    private String reservationOrderReferenceCaption;

    /**
     * The property productUid Уникальный идентификатор корешка бланка
     */
    private String productUid;

    /**
     * The property bookingFile Файл бронирования, с которым связан бланк.
     */
    @Index(name = "StockBlankIndex_bookingFile")
    private String bookingFile;

    /**
     * Booking file class name; like the reservation order, toIndex resolves it without renaming.
     */
    private String bookingFileEntityClassName;

    private String bookingFileReferenceCaption;

    /**
     * Sets the aggregator
     */
    public void setAggregator(DataAggregator aggregator) {
        this.aggregator=aggregator;
    }

    /**
     * Returns the container uid
     */
    public String getContainerUid() {
        return this.containerUid;
    }

    /**
     * Sets the container uid
     */
    public void setContainerUid(String containerUid) {
        this.containerUid = containerUid;
    }

    /**
     * Returns the entity type
     */
    public String getEntityType() {
        return this.entityType;
    }

    /**
     * Sets the entity type
     */
    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Sets the number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Sets the operationDate
     */
    public void setOperationDate(Date operationDate) {
        this.operationDate = operationDate;
    }

    /**
     * Sets the registrationDate
     */
    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    /**
     * Sets the vendorPaymentDate
     */
    public void setVendorPaymentDate(Date vendorPaymentDate) {
        this.vendorPaymentDate = vendorPaymentDate;
    }

    /**
     * Sets the type
     */
    public void setType(DictionaryReference<BlankType> type) {
        // Only the dictionary code is stored; toIndex wraps it in a new BlankTypeReference, so the
        // original reference object does not survive the round trip.
        this.type = type!=null?type.getCode():null;
    }

    /**
     * Sets the usageStatus
     */
    public void setUsageStatus(UsageStatus usageStatus) {
        this.usageStatus = usageStatus;
    }

    /**
     * Sets the ticketNumber
     */
    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    /**
     * Sets the controlStatus
     */
    public void setControlStatus(StockBlankControlStatus controlStatus) {
        this.controlStatus = controlStatus;
    }

    /**
     * Sets the supplier
     */
    public void setSupplier(EntityReference<? extends BaseProfile> supplier) {
        // A null reference clears all three columns together, so uid, class name and caption stay
        // consistent. getType() is called on every non-null reference, so it must return a class
        // there.
        this.supplier = supplier!=null?supplier.getUid():null;
        this.supplierEntityClassName = supplier!=null?supplier.getType().getName():null;
        this.supplierReferenceCaption = supplier!=null?supplier.toString():null;
    }

    /**
     * Sets the tariffType
     */
    public void setTariffType(TariffType tariffType) {
        this.tariffType = tariffType;
    }

    /**
     * Sets the owner
     */
    public void setOwner(EntityReference<Organization> owner) {
        // Same three-column pattern as setSupplier, but the parameter allows only Organization
        // references.
        this.owner = owner!=null?owner.getUid():null;
        this.ownerEntityClassName = owner!=null?owner.getType().getName():null;
        this.ownerReferenceCaption = owner!=null?owner.toString():null;
    }

    /**
     * Sets the stockHolder
     */
    public void setStockHolder(EntityReference<Organization> stockHolder) {
        this.stockHolder = stockHolder!=null?stockHolder.getUid():null;
        this.stockHolderEntityClassName = stockHolder!=null?stockHolder.getType().getName():null;
        this.stockHolderReferenceCaption = stockHolder!=null?stockHolder.toString():null;
    }

    /**
     * Sets the currentLocation
     */
    public void setCurrentLocation(EntityReference<? extends BaseProfile> currentLocation) {
        // The uid is the indexed column; the class name and caption exist only so toIndex can
        // rebuild the reference.
        this.currentLocation = currentLocation!=null?currentLocation.getUid():null;
        this.currentLocationEntityClassName = currentLocation!=null?currentLocation.getType().getName():null;
        this.currentLocationReferenceCaption = currentLocation!=null?currentLocation.toString():null;
    }

    /**
     * Sets the destination
     */
    public void setDestination(EntityReference<? extends BaseProfile> destination) {
        this.destination = destination!=null?destination.getUid():null;
        this.destinationEntityClassName = destination!=null?destination.getType().getName():null;
        this.destinationReferenceCaption = destination!=null?destination.toString():null;
    }

    /**
     * Sets the reservationOrder
     */
    public void setReservationOrder(EntityReference<StockOrder> reservationOrder) {
        // Reservation order reference flattened the same way; with null, all three columns become
        // null.
        this.reservationOrder = reservationOrder!=null?reservationOrder.getUid():null;
        this.reservationOrderEntityClassName = reservationOrder!=null?reservationOrder.getType().getName():null;
        this.reservationOrderReferenceCaption = reservationOrder!=null?reservationOrder.toString():null;
    }

    /**
     * Sets the productUid
     */
    public void setProductUid(String productUid) {
        this.productUid = productUid;
    }

    /**
     * Sets the bookingFile
     */
    public void setBookingFile(EntityReference<BookingFile> bookingFile) {
        // Booking file reference flattened to uid, class name and caption; toIndex rebuilds it
        // from all three.
        this.bookingFile = bookingFile!=null?bookingFile.getUid():null;
        this.bookingFileEntityClassName = bookingFile!=null?bookingFile.getType().getName():null;
        this.bookingFileReferenceCaption = bookingFile!=null?bookingFile.toString():null;
    }

    /**
     * Defaults to false. toIndex also turns a stored null into false, so the index never reports a
     * null reserved flag.
     */
    private Boolean reserved = false;

    /**
     * Pipe-delimited uids of all locations, with a delimiter at both ends. Position i here matches
     * position i in the class name and caption columns that follow.
     */
    @Lob
    @org.hibernate.annotations.Index(name = "StockBlankIndex_locations")
    @Column(length = 1073741824)
    private String locations;

    /**
     * Class names of the locations, in the same order as the uids in locations.
     */
    @Lob
    @Column(length = 1073741824)
    private String locationsEntityClassName;

    /**
     * Captions of the locations, in the same order. Alignment depends on no uid, class name or
     * caption containing '|'.
     */
    @Lob
    @Column(length = 1073741824)
    private String locationsReferenceCaption;

    /**
     * Pipe-delimited order uids with leading and trailing delimiters, written by setOrders and
     * split back by toIndex.
     */
    @Lob
    @org.hibernate.annotations.Index(name = "StockBlankIndex_orders")
    @Column(length = 1073741824)
    private String orders;

    /**
     * Sets the reserved
     */
    public void setReserved(Boolean reserved) {
        this.reserved = reserved;
    }

    /**
     * Sets the locations
     */
    public void setLocations(Collection<EntityReference<? extends BaseProfile>> locations) {
        // Null references are dropped first, so positions in the three columns count only real
        // references. A null collection throws NullPointerException here.
        locations=locations.stream().filter(Objects::nonNull).collect(Collectors.toList());
        // An empty collection, or one holding only nulls, gives empty strings rather than null.
        // toIndex treats blank as having no locations.
        if (locations.isEmpty()){
            this.locations="";
            this.locationsEntityClassName="";
            this.locationsReferenceCaption="";
            return;
        }
        StringBuilder buff0=new StringBuilder();
        StringBuilder buff1=new StringBuilder();
        StringBuilder buff2=new StringBuilder();
        // Each item is preceded by '|' and one more '|' closes the list. For uids a and b,
        // locations becomes "|a|b|", and the class name and caption columns get the same layout.
        for (EntityReference<? extends BaseProfile> item:locations){
            buff0.append("|");
            buff1.append("|");
            buff2.append("|");
            buff0.append(item!=null?item.getUid():null);
            // A null type makes StringBuilder append the text "null", so the position still lines
            // up with the uid column.
            buff1.append(item!=null && item.getType()!=null?item.getType().getName():null);
            buff2.append(item!=null?item.getCaption():null);
        }
        buff0.append("|");
        buff1.append("|");
        buff2.append("|");
        this.locations=buff0.toString();
        this.locationsEntityClassName=buff1.toString();
        this.locationsReferenceCaption=buff2.toString();
    }

    /**
     * Sets the orders
     */
    public void setOrders(Collection<String> orders) {
        // A null collection throws NullPointerException; an empty one stores "" instead of
        // building delimiters.
        if (orders.isEmpty()){
            this.orders="";
            return;
        }
        StringBuilder buff=new StringBuilder();
        // Items are not filtered, so a null item is appended as the text "null". For ["x","y"] the
        // result is "|x|y|", with every uid enclosed by delimiters.
        for (String item:orders){
            buff.append('|');
            buff.append(item);
        }
        buff.append('|');
        this.orders=buff.toString();
    }

    /**
     * Rebuilds the index object. An empty fieldList means every field; otherwise only the named
     * fields are copied. The navigation key and modified time are always copied.
     */
    @Override
    public StockBlankIndex toIndex(Set<String> fieldList) {
        // When usage statistics are enabled, an InstrumentedStockBlankIndex is created instead of
        // the plain class; both get this row's uid.
        StockBlankIndex res=IndexUsageHandler.get().isStatEnabled()?new InstrumentedStockBlankIndex(getUid()):new StockBlankIndex(getUid());
        try {
            // The source reference comes from containerUid, the stored entityType class name and
            // the inherited reference caption. If the class can't be resolved, source is set to
            // null and the error is logged, and the remaining fields are still filled.
            Class<StockBlank> etype=XHelper.getClass(getEntityType());
            res.setSource(new EntityReference<>(getContainerUid(), etype, getReferenceCaption()));
         } catch (Exception e) {
            res.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.stockcontrol.StockBlankIndex", e);
        }
        res.setNavigationKey(getNavigationKey());
        res.setModified(getModified());
        // Each scalar field follows the same test: copy it when fieldList is empty or names it.
        if (fieldList.isEmpty()||fieldList.contains("number")){
            res.setNumber(number);
        }
        if (fieldList.isEmpty()||fieldList.contains("operationDate")){
            res.setOperationDate(MiscUtil.cloneDate(operationDate));
        }
        if (fieldList.isEmpty()||fieldList.contains("registrationDate")){
            res.setRegistrationDate(MiscUtil.cloneDate(registrationDate));
        }
        if (fieldList.isEmpty()||fieldList.contains("vendorPaymentDate")){
            res.setVendorPaymentDate(MiscUtil.cloneDate(vendorPaymentDate));
        }
        if (fieldList.isEmpty()||fieldList.contains("type")){
            // A stored type code becomes a fresh BlankTypeReference; a null code stays null.
            res.setType(type!=null? (DictionaryReference<BlankType>)new BlankTypeReference(type):null);
        }
        if (fieldList.isEmpty()||fieldList.contains("usageStatus")){
            res.setUsageStatus(usageStatus);
        }
        if (fieldList.isEmpty()||fieldList.contains("ticketNumber")){
            res.setTicketNumber(ticketNumber);
        }
        if (fieldList.isEmpty()||fieldList.contains("controlStatus")){
            res.setControlStatus(controlStatus);
        }
        if (fieldList.isEmpty()||fieldList.contains("supplier")){
            try{
                // A null uid means no reference was stored, so supplier is set to null without
                // touching the registry.
                if (supplier!=null){
                    String name=supplierEntityClassName;
                    // The stored class name passes through the organization renamer and then the
                    // person renamer. If either is not registered, the name passes through that
                    // step unchanged. Any exception during renaming or class lookup sets supplier
                    // to null and is logged.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        name = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(name);
                    }
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                        name = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(name);
                    }
                    Class<BaseProfile> etype=XHelper.getClass(name);
                    res.setSupplier(new EntityReference<>(supplier, etype, supplierReferenceCaption));
                   } else {
                    res.setSupplier(null);
                }
            } catch (Exception e) {
                res.setSupplier(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier", e);
            }
        }
        if (fieldList.isEmpty()||fieldList.contains("tariffType")){
            res.setTariffType(tariffType);
        }
        if (fieldList.isEmpty()||fieldList.contains("owner")){
            try{
                if (owner!=null){
                    String name=ownerEntityClassName;
                    // Owner is typed to Organization, so only the organization renamer is
                    // consulted before the class lookup.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        name = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(name);
                    }
                    Class<Organization> etype=XHelper.getClass(name);
                    res.setOwner(new EntityReference<>(owner, etype, ownerReferenceCaption));
                   } else {
                    res.setOwner(null);
                }
            } catch (Exception e) {
                res.setOwner(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property owner", e);
            }
        }
        if (fieldList.isEmpty()||fieldList.contains("stockHolder")){
            try{
                if (stockHolder!=null){
                    String name=stockHolderEntityClassName;
                    // Same as owner: the organization renamer only, then the class lookup. On
                    // failure stockHolder is set to null and the error is logged.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        name = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(name);
                    }
                    Class<Organization> etype=XHelper.getClass(name);
                    res.setStockHolder(new EntityReference<>(stockHolder, etype, stockHolderReferenceCaption));
                   } else {
                    res.setStockHolder(null);
                }
            } catch (Exception e) {
                res.setStockHolder(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property stockHolder", e);
            }
        }
        if (fieldList.isEmpty()||fieldList.contains("currentLocation")){
            try{
                if (currentLocation!=null){
                    // Current location may be any BaseProfile, so both renamers run in the same
                    // order as for supplier.
                    String name=currentLocationEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        name = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(name);
                    }
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                        name = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(name);
                    }
                    Class<BaseProfile> etype=XHelper.getClass(name);
                    res.setCurrentLocation(new EntityReference<>(currentLocation, etype, currentLocationReferenceCaption));
                   } else {
                    res.setCurrentLocation(null);
                }
            } catch (Exception e) {
                res.setCurrentLocation(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property currentLocation", e);
            }
        }
        if (fieldList.isEmpty()||fieldList.contains("destination")){
            try{
                if (destination!=null){
                    // Destination follows the same two-renamer path as currentLocation.
                    String name=destinationEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        name = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(name);
                    }
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                        name = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(name);
                    }
                    Class<BaseProfile> etype=XHelper.getClass(name);
                    res.setDestination(new EntityReference<>(destination, etype, destinationReferenceCaption));
                   } else {
                    res.setDestination(null);
                }
            } catch (Exception e) {
                res.setDestination(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property destination", e);
            }
        }
        if (fieldList.isEmpty()||fieldList.contains("reservationOrder")){
            try{
                if (reservationOrder!=null){
                    // The stored class name is resolved as is. A failed lookup leaves
                    // reservationOrder null and logs the error.
                    String name=reservationOrderEntityClassName;
                    Class<StockOrder> etype=XHelper.getClass(name);
                    res.setReservationOrder(new EntityReference<>(reservationOrder, etype, reservationOrderReferenceCaption));
                   } else {
                    res.setReservationOrder(null);
                }
            } catch (Exception e) {
                res.setReservationOrder(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property reservationOrder", e);
            }
        }
        if (fieldList.isEmpty()||fieldList.contains("productUid")){
            res.setProductUid(productUid);
        }
        if (fieldList.isEmpty()||fieldList.contains("bookingFile")){
            try{
                if (bookingFile!=null){
                    // Booking file is resolved without renaming; any exception leaves it null.
                    String name=bookingFileEntityClassName;
                    Class<BookingFile> etype=XHelper.getClass(name);
                    res.setBookingFile(new EntityReference<>(bookingFile, etype, bookingFileReferenceCaption));
                   } else {
                    res.setBookingFile(null);
                }
            } catch (Exception e) {
                res.setBookingFile(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property bookingFile", e);
            }
        }
        if (fieldList.isEmpty()||fieldList.contains("reserved")){
            // Maps a null stored flag to false.
            res.setReserved(reserved==null?false:reserved);
        }
        // The list is cleared even when locations is not requested, so an excluded field always
        // comes back as an empty list, not stale contents.
        res.getLocations().clear();
        if ((fieldList.isEmpty()||fieldList.contains("locations")) && TextUtil.nonBlank(locations)){
            // With locations "|a|b|", split gives ["", "a", "b"]: the leading delimiter yields an
            // empty first element, and trailing empties are dropped. The class name column splits
            // the same way, so index 1 pairs a with its class.
            String[] locationsRefs=locations.split("\\|");
            // A blank class name or caption column gives an empty array rather than failing the
            // split.
            String[] locationsEntityClassNameRefs=TextUtil.nonBlank(locationsEntityClassName)?locationsEntityClassName.split("\\|"):new String[0];
            String[] locationsReferenceCaptionRefs=TextUtil.nonBlank(locationsReferenceCaption)?locationsReferenceCaption.split("\\|"):new String[0];
            // Only positions that have both a uid and a class name are read. With 3 uid parts and
            // 2 class name parts, only indices 0 and 1 are visited.
            int length=Math.min(locationsRefs.length,locationsEntityClassNameRefs.length);
            for (int i=0;i<length;i++){
                String uid=locationsRefs[i];
                // Skips the empty element produced by the leading delimiter, and any blank uid.
                if (TextUtil.nonBlank(uid)){
                    try {
                        String name=locationsEntityClassNameRefs[i];
                        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                            name = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(name);
                        }
                        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                            name = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(name);
                        }
                        Class<BaseProfile> etype=XHelper.getClass(name);
                        // Captions may be fewer than uids; a missing caption becomes null rather
                        // than an index error.
                        String caption=i<locationsReferenceCaptionRefs.length?locationsReferenceCaptionRefs[i]:null;
                        res.getLocations().add(uid!=null?new EntityReference<>(uid, etype, caption):null);
                    } catch (Exception e) {
                        LoggerFactory.getLogger(getClass()).error("error occurred while setting property locations", e);
                    }
                }
            }
        }
        // Cleared whether or not orders is requested, for the same reason as locations.
        res.getOrders().clear();
        if ((fieldList.isEmpty()||fieldList.contains("orders")) && TextUtil.nonBlank(orders)){
            // With "|x|y|" the split gives ["", "x", "y"]; the blank first element is filtered, so
            // the index gets x and y.
            String[] ordersRefs=orders.split("\\|");
            for (String uid:ordersRefs){
                if (TextUtil.nonBlank(uid)){
                    res.getOrders().add(uid);
                }
            }
        }
        return res;
    }

    /**
     * A large text column with a plain getter and setter; toIndex neither reads nor writes it.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public String getAggregatedData(){
        return aggregatedData;
    }

    public void setAggregatedData(String aggregatedData){
        this.aggregatedData=aggregatedData;
    }

}
