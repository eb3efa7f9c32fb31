/*
 * Keeps a flattened, indexed copy of a BrandedFareInformation entity and turns it back into a
 * BrandedFareInformationIndex. The carrier is stored as its airline code and the name as given.
 * The booking-class and fare-basis-pattern collections are stored as '|'-delimited strings with a
 * leading and trailing '|'. toIndex resolves the source entity class by name, then copies each
 * property the caller asks for, splitting the delimited strings back into lists.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Deprecated
@Entity
public class BrandedFareInformationIndexData extends BaseIndexData<BrandedFareInformation, BrandedFareInformationIndex> {
    private static final long serialVersionUID = -8079455095877046160L;

    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator aggregator) {
        this.aggregator = aggregator;
    }

    @Column(nullable = false)
    @Index(name = "BrandedFareInformationIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String containerUid) {
        this.containerUid = containerUid;
    }

    @Column(nullable = false)
    @Index(name = "BrandedFareInformationIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Only the airline code is stored; toIndex wraps it back into an AirlineReference.
     */
    @Index(name = "BrandedFareInformationIndex_carrier")
    private String carrier;

    public void setCarrier(DictionaryReference<Airline> val) {
        this.carrier = val != null ? val.getCode() : null;
    }

    @Index(name = "BrandedFareInformationIndex_name")
    private String name;

    public void setName(String val) {
        this.name = val;
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "BrandedFareInformationIndex_bookingClasses")
    private String bookingClasses;

    // Collections are stored as '|'-delimited strings with a leading and trailing '|'
    public void setBookingClasses(Collection<String> val) {
        // Expects a non-null collection. An empty one becomes the empty string. Items are written
        // as given, so classes Y and B become |Y|B|.
        if (val.isEmpty()) {
            this.bookingClasses = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : val) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.bookingClasses = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "BrandedFareInformationIndex_fareBasisPatterns")
    private String fareBasisPatterns;

    /**
     * Encoded the same way as setBookingClasses.
     */
    public void setFareBasisPatterns(Collection<String> val) {
        if (val.isEmpty()) {
            this.fareBasisPatterns = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : val) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.fareBasisPatterns = buf.toString();
        }
    }

    // An empty preferredProperties set means that all properties are filled in
    @Override
    public BrandedFareInformationIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is used when index usage statistics are enabled. Both are
        // built from this row's uid.
        BrandedFareInformationIndex index = IndexUsageHandler.get().isStatEnabled() ?
                new InstrumentedBrandedFareInformationIndex(getUid()) :
                new BrandedFareInformationIndex(getUid());
        // A class name that cannot be loaded is caught and logged, leaving the source null while
        // the other properties are still filled.
        try {
            Class<BrandedFareInformation> cls = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<>(getContainerUid(), cls, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.gds.model.BrandedFareInformationIndex", e);
        }
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // An empty preferredProperties set copies every property. Otherwise only the named ones
        // are copied.
        if (preferredProperties.isEmpty() || preferredProperties.contains("carrier")) {
            index.setCarrier(carrier != null ? new AirlineReference(carrier) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
            index.setName(name);
        }
        // Cleared before the property check, so an unrequested list comes back empty.
        index.getBookingClasses().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingClasses")) {
            if (TextUtil.nonBlank(bookingClasses)) {
                // Splitting |Y|B| gives an empty leading element, which the nonBlank check skips,
                // leaving Y and B.
                for (String item : bookingClasses.split("\\|")) {
                    if (TextUtil.nonBlank(item))
                        index.getBookingClasses().add(item);
                }
            }
        }
        // Decoded the same way as bookingClasses.
        index.getFareBasisPatterns().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("fareBasisPatterns")) {
            if (TextUtil.nonBlank(fareBasisPatterns)) {
                for (String item : fareBasisPatterns.split("\\|")) {
                    if (TextUtil.nonBlank(item))
                        index.getFareBasisPatterns().add(item);
                }
            }
        }
        return index;
    }

    /**
     * Free-form LOB text with plain accessors; toIndex does not read it.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String aggregatedData) {
        this.aggregatedData = aggregatedData;
    }

}
