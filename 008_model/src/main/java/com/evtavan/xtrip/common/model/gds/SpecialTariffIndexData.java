/*
 * Stores a special tariff as one persistent index row, with its properties flattened into indexed
 * columns, and toIndex rebuilds a SpecialTariffIndex from a row. Scalars are stored directly and
 * the airline as its dictionary code. Each string list (GDS account uids, account names, passenger
 * type codes) becomes one text value with every item wrapped in '|' delimiters. toIndex reverses
 * these encodings and copies only the properties named in preferredProperties, or all of them when
 * that set is empty.
 */
package com.evtavan.xtrip.common.model.gds;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class SpecialTariffIndexData extends
        BaseIndexData<SpecialTariff, SpecialTariffIndex> {
    
    private static final long serialVersionUID = -6157769230163059845L;

    /**
     * Not persisted and null until setAggregator is called.
     */
    @Transient
    private DataAggregator aggregator=null;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    /**
     * Uid of the indexed tariff; toIndex pairs it with the class named by entityType to rebuild
     * the source reference.
     */
    @Column(nullable = false)
    @Index(name = "SpecialTariffIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return this.containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    @Column(nullable = false)
    @Index(name = "SpecialTariffIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return this.entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    @Index(name = "SpecialTariffIndex_name")
    private String name;

    public void setName(String value) {
        this.name = value;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "SpecialTariffIndex_startDate")
    private Date startDate;

    public void setStartDate(Date value) {
        this.startDate = value;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "SpecialTariffIndex_endDate")
    private Date endDate;

    public void setEndDate(Date value) {
        this.endDate = value;
    }

    @Index(name = "SpecialTariffIndex_route")
    private String route;

    public void setRoute(String value) {
        this.route = value;
    }

    @Index(name = "SpecialTariffIndex_airline")
    private String airline;

    /**
     * Only the airline code is stored, and a null reference stores null; toIndex wraps the code
     * back into an AirlineReference.
     */
    public void setAirline(DictionaryReference<Airline> value) {
        this.airline = value != null ? value.getCode() : null;
    }

    @Index(name = "SpecialTariffIndex_description")
    private String description;

    public void setDescription(String value) {
        this.description = value;
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "SpecialTariffIndex_gdsAccountUids")
    private String gdsAccountUids;

    /**
     * The collection must not be null, since isEmpty is called on it; an empty one stores the
     * empty string. Otherwise each item is preceded by '|' and one final '|' is added, so
     * ["u1","u2"] becomes "|u1|u2|". A search for "|u1|" can then only match a complete item,
     * never part of a longer uid.
     */
    public void setGdsAccountUids(Collection<String> value) {
        if (value.isEmpty()) {
            this.gdsAccountUids = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.gdsAccountUids = buf.toString();
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "SpecialTariffIndex_gdsAccountNames")
    private String gdsAccountNames;

    /**
     * Same encoding as gdsAccountUids, applied to account names: ["A","B"] becomes "|A|B|" and an
     * empty collection becomes "".
     */
    public void setGdsAccountNames(Collection<String> value) {
        if (value.isEmpty()) {
            this.gdsAccountNames = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.gdsAccountNames = buf.toString();
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "SpecialTariffIndex_passengerTypes")
    private String passengerTypes;

    /**
     * Same '|' encoding, storing only the dictionary code of each passenger type reference, so
     * codes ["ADT","CHD"] become "|ADT|CHD|".
     */
    public void setPassengerTypes(Collection<DictionaryReference<PassengerType>> value) {
        if (value.isEmpty()) {
            this.passengerTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (DictionaryReference<PassengerType> item : value) {
            buf.append('|');
            buf.append(item != null ? item.getCode() : null);
        }
        buf.append('|');
        this.passengerTypes = buf.toString();
    }

    @Override
    public SpecialTariffIndex toIndex(Set<String> preferredProperties) {
        // When index usage statistics are enabled the instrumented subclass is created instead,
        // with the same uid.
        SpecialTariffIndex res = (IndexUsageHandler.get().isStatEnabled()) ? new InstrumentedSpecialTariffIndex(
                getUid()) : new SpecialTariffIndex(getUid());
        // Failure to load the class named by entityType leaves the source null and is only logged,
        // so the other properties are still filled.
        try {
            String className = getEntityType();
            Class<SpecialTariff> entityClass = XHelper
                    .getClass(className);
            res.setSource(new EntityReference<>(getContainerUid(),
                    entityClass, getReferenceCaption()));
        } catch (Exception e) {
            res.setSource(null);
            LoggerFactory
                    .getLogger(getClass())
                    .error("Error occured while setting source of com.evtavan.xtrip.common.model.gds.SpecialTariffIndex",
                            e);
        }
        res.setNavigationKey(getNavigationKey());
        res.setModified(getModified());

        // An empty preferredProperties set means every property is copied; otherwise only the
        // named ones are set.
        if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
            res.setName(this.name);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startDate")) {
            // Dates go through MiscUtil.cloneDate rather than being assigned directly, and the
            // same is done for endDate.
            res.setStartDate(MiscUtil.cloneDate(this.startDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endDate")) {
            res.setEndDate(MiscUtil.cloneDate(this.endDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("route")) {
            res.setRoute(this.route);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("airline")) {
            res.setAirline(this.airline != null ? new AirlineReference(
                    this.airline) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("description")) {
            res.setDescription(this.description);
        }

        // The list is cleared first, so a property that is not preferred or is stored blank yields
        // an empty list.
        res.getGdsAccountUids().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsAccountUids")) && TextUtil.nonBlank(this.gdsAccountUids))
            for (String item : this.gdsAccountUids.split("\\|")) {
                if (TextUtil.nonBlank(item))
                    res.getGdsAccountUids().add(item);
            }

        res.getGdsAccountNames().clear();
        // Decoded the same way as gdsAccountUids, so "|A|B|" yields the names A and B.
        if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsAccountNames")) && TextUtil.nonBlank(this.gdsAccountNames))
            for (String item : this.gdsAccountNames.split("\\|")) {
                if (TextUtil.nonBlank(item))
                    res.getGdsAccountNames().add(item);
            }

        res.getPassengerTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("passengerTypes")) && TextUtil.nonBlank(this.passengerTypes)) {
            for (String item : this.passengerTypes.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    // Each stored code is wrapped in a new PassengerTypeReference; blank pieces
                    // were already skipped, so every entry added here comes from a non-blank code.
                    res.getPassengerTypes().add(item != null ? new PassengerTypeReference(item) : null);
                }
            }
        }
        
        return res;
    }

    /**
     * Large text column with plain accessors; nothing else in this class reads it or writes it.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public String getAggregatedData() {
        return this.aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }

}
