package com.evtavan.xtrip.common.support.model.dict;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

/**
 * Persistent index data for HotelDictHolder instances.
 */
@Entity
public class HotelDictHolderIndexData extends BaseIndexData<HotelDictHolder, HotelDictHolderIndex> {
    private static final long serialVersionUID = 4526688506775951551L;
    @Transient
    private DataAggregator aggregator = null;

    /**
     * Sets aggregator.
     *
     * @param value aggregator.
     */
    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "HotelDictHolderIndex_containerUid")
    private String containerUid;

    /**
     * Returns containerUid of INDEXED object.
     *
     * @return containerUid of INDEXED object.
     */
    public String getContainerUid() {
        return containerUid;
    }

    /**
     * Sets containerUid of INDEXED object.
     *
     * @param value containerUid of INDEXED object.
     */
    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "HotelDictHolderIndex_entityType")
    private String entityType;

    /**
     * Returns the string value of the entity type class name.
     *
     * @return the string value of the entity type class name.
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * Sets the string value of the entity type class name.
     *
     * @param value the string value of the entity type class name.
     */
    public void setEntityType(String value) {
        this.entityType = value;
    }


    @org.hibernate.annotations.Index(name = "HotelDictHolderIndex_hotelId")
    private Integer hotelId;

    /**
     * Sets hotelId value.
     *
     * @param value hotelId value.
     */
    public void setHotelId(Integer value) {
        this.hotelId = value;
    }

    @org.hibernate.annotations.Index(name = "HotelDictHolderIndex_country")
    private String country;

    /**
     * Sets country value.
     *
     * @param value country value.
     */
    public void setCountry(String value) {
        this.country = value;
    }

    @org.hibernate.annotations.Index(name = "HotelDictHolderIndex_name")
    private String name;

    /**
     * Sets name value.
     *
     * @param value name value.
     */
    public void setName(String value) {
        this.name = value;
    }

    @org.hibernate.annotations.Index(name = "HotelDictHolderIndex_city")
    private String city;

    /**
     * Sets city value.
     *
     * @param value city value.
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * A primitive int, so an unset value is stored as 0 rather than null.
     */
    @org.hibernate.annotations.Index(name = "HotelDictHolderIndex_stars")
    private int stars;

    /**
     * Sets stars value.
     *
     * @param value stars value.
     */
    public void setStars(int value) {
        this.stars = value;
    }

    @org.hibernate.annotations.Index(name = "HotelDictHolderIndex_brand")
    private String brand;

    /**
     * Sets brand value.
     *
     * @param value brand value.
     */
    public void setBrand(String value) {
        this.brand = value;
    }


    @Override
    public HotelDictHolderIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is chosen only when index usage statistics are on; both are
        // built with the same uid.
        HotelDictHolderIndex obj = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedHotelDictHolderIndex(getUid()) : new HotelDictHolderIndex(getUid());
        try {
            // A failure to resolve the entity class or build the reference leaves the index
            // without a source and is logged, instead of failing the whole conversion.
            Class<HotelDictHolder> entityClass = XHelper.<HotelDictHolder>getClass(getEntityType());
            obj.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            obj.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.dict.HotelDictHolderIndex", e);
        }
        // Navigation key and modification time are always copied, whatever preferredProperties
        // holds.
        obj.setNavigationKey(getNavigationKey());
        obj.setModified(getModified());
        // An empty preferredProperties set means every property is copied; otherwise only the
        // named ones are. Properties left out keep the index object's defaults, so for stars that
        // is the default of the index setter's type, not a stored value.
        if (preferredProperties.isEmpty() || preferredProperties.contains("hotelId")) {
            obj.setHotelId(hotelId);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("country")) {
            obj.setCountry(country);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
            obj.setName(name);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("city")) {
            obj.setCity(city);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("stars")) {
            obj.setStars(stars);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("brand")) {
            obj.setBrand(brand);
        }
        return obj;
    }

    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    /**
     * Returns the aggregated data.
     *
     * @return the aggregated data.
     */
    public String getAggregatedData() {
        return aggregatedData;
    }

    /**
     * Sets the aggregated data.
     *
     * @param value the aggregated data.
     */
    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }

}
