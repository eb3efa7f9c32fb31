/*
 * Persists the searchable columns of a GdsBookabilityItem index row and rebuilds a
 * GdsBookabilityItemIndex from them. The setters flatten values into plain columns: dictionary
 * references become their codes, and the passenger type collection becomes one pipe-delimited
 * string. toIndex reverses this by wrapping stored codes in new reference objects and splitting
 * the passenger type string. Only the properties named in preferredProperties are copied back, and
 * an empty set means every property. The source reference, navigation key and modification time
 * are always set, in the same way as the other index data classes.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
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
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

@Entity
public class GdsBookabilityItemIndexData extends BaseIndexData<GdsBookabilityItem, GdsBookabilityItemIndex> {

    private static final long serialVersionUID = 7295462989374364354L;

    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    /**
     * Non-null, indexed column that toIndex uses as the uid of the source EntityReference.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    /**
     * Class name resolved with XHelper.getClass in toIndex; if it cannot be resolved, the index
     * gets a null source.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    /**
     * The enum is stored by constant name, so renaming a GdsName constant stops existing rows from
     * mapping back to it.
     */
    @Enumerated(javax.persistence.EnumType.STRING)
    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_gds")
    private GdsName gds;

    public void setGds(GdsName value) {
        this.gds = value;
    }

    /**
     * Only the dictionary code is kept; toIndex wraps it back into a GeoLocationReference.
     */
    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_departureLocation")
    private String departureLocation;

    public void setDepartureLocation(DictionaryReference<GeoLocation> value) {
        // A null reference stores a null code, which toIndex turns back into a null reference.
        this.departureLocation = (((value != null) ? value.getCode() : null));
    }

    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_arrivalLocation")
    private String arrivalLocation;

    public void setArrivalLocation(DictionaryReference<GeoLocation> value) {
        this.arrivalLocation = (((value != null) ? value.getCode() : null));
    }

    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_airline")
    private String airline;

    public void setAirline(DictionaryReference<Airline> value) {
        // Stores only the airline code; toIndex rebuilds an AirlineReference from it.
        this.airline = (((value != null) ? value.getCode() : null));
    }

    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_description")
    private String description;

    public void setDescription(String value) {
        this.description = value;
    }

    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_number")
    private String number;

    public void setNumber(String value) {
        this.number = value;
    }

    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_flightNumber")
    private String flightNumber;

    public void setFlightNumber(String value) {
        this.flightNumber = value;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day in the column, which also applies to
     * dateEnd and date below.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_dateBegin")
    private Date dateBegin;

    public void setDateBegin(Date value) {
        this.dateBegin = value;
    }

    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_dateEnd")
    private Date dateEnd;

    public void setDateEnd(Date value) {
        this.dateEnd = value;
    }

    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_date")
    private Date date;

    public void setDate(Date value) {
        this.date = value;
    }

    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_seatsCount")
    private Integer seatsCount;

    public void setSeatsCount(Integer value) {
        this.seatsCount = value;
    }

    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_bookingClass")
    private String bookingClass;

    public void setBookingClass(String value) {
        this.bookingClass = value;
    }

    /**
     * Коды типов пассажиров, разделённые символом '|'.
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    @org.hibernate.annotations.Index(name = "GdsBookabilityItemIndex_passengerTypes")
    private String passengerTypes;

    /**
     * An empty collection stores "" and returns early; a null collection throws
     * NullPointerException at isEmpty.
     */
    public void setPassengerTypes(Collection<DictionaryReference<PassengerType>> value) {
        if (value.isEmpty()) {
            this.passengerTypes = "";
            return;
        }
        // Each code is preceded by '|', and a final '|' closes the string, so every code sits
        // between two separators; for example, codes ADT and CHD give "|ADT|CHD|".
        StringBuilder buf = new StringBuilder();
        for (DictionaryReference<PassengerType> item : value) {
            buf.append('|');
            // A null item appends the text "null", because StringBuilder writes a null String that
            // way.
            buf.append(((item != null) ? item.getCode() : null));
        }
        buf.append('|');
        this.passengerTypes = buf.toString();
    }

    @Override
    public GdsBookabilityItemIndex toIndex(Set<String> preferredProperties) {
        // The instrumented index is chosen when IndexUsageHandler has statistics enabled; both
        // variants carry this row's uid.
        GdsBookabilityItemIndex index = (IndexUsageHandler.get().isStatEnabled() ? (new com.evtavan.xtrip.common.gds.model.InstrumentedGdsBookabilityItemIndex(getUid())) : (new com.evtavan.xtrip.common.gds.model.GdsBookabilityItemIndex(getUid())));
        try {
            Class<GdsBookabilityItem> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new com.evtavan.xtrip.common.model.EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.gds.model.GdsBookabilityItemIndex", e);
        }
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // Each property is copied when preferredProperties is empty or names it. For example,
        // {"gds", "date"} copies only gds and date and leaves every other property at its initial
        // index value.
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("gds")) {
            index.setGds(this.gds);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("departureLocation")) {
            // The stored code is wrapped in a new GeoLocationReference, and a null code stays
            // null.
            index.setDepartureLocation(((this.departureLocation!= null)?new GeoLocationReference(this.departureLocation):null));
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("arrivalLocation")) {
            index.setArrivalLocation(((this.arrivalLocation!= null)?new GeoLocationReference(this.arrivalLocation):null));
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("airline")) {
            index.setAirline(((this.airline!= null)?new AirlineReference(this.airline):null));
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("description")) {
            index.setDescription(this.description);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("number")) {
            index.setNumber(this.number);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("flightNumber")) {
            index.setFlightNumber(this.flightNumber);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("dateBegin")) {
            // Dates pass through MiscUtil.cloneDate rather than being handed over directly;
            // dateEnd and date do the same.
            index.setDateBegin(MiscUtil.cloneDate(this.dateBegin));
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("dateEnd")) {
            index.setDateEnd(MiscUtil.cloneDate(this.dateEnd));
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("date")) {
            index.setDate(MiscUtil.cloneDate(this.date));
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("seatsCount")) {
            index.setSeatsCount(this.seatsCount);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("bookingClass")) {
            index.setBookingClass(this.bookingClass);
        }
        // The list is cleared before the preference check, so it is empty on the returned index
        // whenever passengerTypes is not requested or is blank.
        index.getPassengerTypes().clear();
        if (((preferredProperties.isEmpty()) || preferredProperties.contains("passengerTypes")) && TextUtil.nonBlank(this.passengerTypes)) {
            // split takes a regular expression, so the pipe must be escaped. For example,
            // "|ADT|CHD|" splits into "", "ADT" and "CHD", because split drops trailing empty
            // strings.
            for (String item : this.passengerTypes.split("\\|")) {
                // Skips the empty leading piece produced by the opening separator, and any blank
                // piece between doubled separators.
                if (TextUtil.nonBlank(item)) {
                    index.getPassengerTypes().add(((item!= null)?new PassengerTypeReference(item):null));
                }
            }
        }
        return index;
    }

    /**
     * Unindexed LOB column with the same 1,073,741,824-character length hint as passengerTypes.
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private String aggregatedData;

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
