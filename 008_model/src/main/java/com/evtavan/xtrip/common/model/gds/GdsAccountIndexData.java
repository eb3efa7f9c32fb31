/*
 * Stores a GDS account as one persistent index row, with its searchable properties flattened into
 * plain indexed columns, and toIndex turns a row back into a GdsAccountIndex. The source entity
 * and the agency are each kept as separate strings (uid, class name, caption) and rebuilt by
 * loading the class by name. While an aggregator is attached, the setters for hotelProvider, name,
 * gds and agency also hand their values to it. setAggregator must therefore be called before those
 * setters for their values to be collected.
 */
package com.evtavan.xtrip.common.model.gds;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class GdsAccountIndexData extends BaseIndexData<BaseGdsAccount, GdsAccountIndex> {
    
    private static final long serialVersionUID = -4209993311386159227L;

    /**
     * Not persisted and null by default; while null, the setters only store their values and
     * nothing is aggregated.
     */
    @Transient
    private DataAggregator aggregator=null;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    /**
     * Together with entityType this identifies the indexed entity; toIndex uses it as the uid of
     * the rebuilt source reference, with entityType as the class name.
     */
    @Column(nullable = false)
    @Index(name = "GdsAccountIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return this.containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    @Column(nullable = false)
    @Index(name = "GdsAccountIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return this.entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    @Enumerated(EnumType.STRING)
    @Index(name = "GdsAccountIndex_hotelProvider")
    private HotelProvider hotelProvider;

    public void setHotelProvider(HotelProvider value) {
        this.hotelProvider = value;
        if (this.aggregator != null) {
            this.aggregator.aggregate(value);
        }
    }

    @Index(name = "GdsAccountIndex_name")
    private String name;

    public void setName(String value) {
        this.name = value;
        if (this.aggregator != null) {
            this.aggregator.aggregate(value);
        }
    }

    @Enumerated(EnumType.STRING)
    @Index(name = "GdsAccountIndex_gds")
    private GdsName gds;

    public void setGds(GdsName value) {
        this.gds = value;
        if (this.aggregator != null) {
            this.aggregator.aggregate(value);
        }
    }

    @Enumerated(EnumType.STRING)
    @Index(name = "GdsAccountIndex_gdsInOldStyle")
    private GdsName gdsInOldStyle;

    public void setGdsInOldStyle(GdsName value) {
        this.gdsInOldStyle = value;
    }

    @Index(name = "GdsAccountIndex_agency")
    private String agency;

    private String agencyEntityClassName;
    private String agencyReferenceCaption;

    /**
     * A null reference clears all three agency columns; otherwise the uid, the class name of its
     * type and its toString caption are stored, which is exactly what toIndex needs to rebuild an
     * EntityReference without loading the organization.
     */
    public void setAgency(EntityReference<Organization> value) {
        this.agency = value != null ? value.getUid() : null;
        this.agencyEntityClassName = value != null ? value
                .getType().getName() : null;
        this.agencyReferenceCaption = value != null ? value
                .toString() : null;
        if (this.aggregator != null) {
            this.aggregator.aggregate(value);
        }
    }

    @Index(name = "GdsAccountIndex_disabled")
    private Boolean disabled = false;

    public void setDisabled(Boolean value) {
        this.disabled = value;
    }

    @Override
    public GdsAccountIndex toIndex(Set<String> preferredProperties) {
        // When index usage statistics are enabled the instrumented subclass is created instead,
        // with the same uid.
        GdsAccountIndex res = (IndexUsageHandler.get().isStatEnabled()) ? new InstrumentedGdsAccountIndex(
                getUid()) : new GdsAccountIndex(getUid());
        // Any exception here, for example a class name that cannot be loaded, leaves the source
        // null and is only logged, so the remaining properties are still filled.
        try {
            String className = getEntityType();
            Class<BaseGdsAccount> entityClass = XHelper.getClass(className);
            res.setSource(new EntityReference<>(getContainerUid(),
                    entityClass, getReferenceCaption()));
        } catch (Exception e) {
            res.setSource(null);
            LoggerFactory.getLogger(getClass())
                    .error("Error occured while setting source of com.evtavan.xtrip.common.model.gds.GdsAccountIndex",
                            e);
        }
        res.setNavigationKey(getNavigationKey());
        res.setModified(getModified());

        // An empty preferredProperties set means every property is copied; otherwise only the
        // listed property names are set and the others keep whatever the new index object starts
        // with.
        if (preferredProperties.isEmpty() || preferredProperties.contains("hotelProvider")) {
            res.setHotelProvider(this.hotelProvider);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
            res.setName(this.name);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("gds")) {
            res.setGds(this.gds);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("gdsInOldStyle")) {
            res.setGdsInOldStyle(this.gdsInOldStyle);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {

                if (this.agency != null) {
                    // substitute entity class name if a renamer is registered
                    String className = agencyEntityClassName;
                    // If an entity renamer is registered under this name, it maps the stored class
                    // name before loading, so rows written with an older class name can still be
                    // turned into a reference.
                    if (MetaRegistry.get().findEntityRenamer(
                            "com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get()
                                .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
                                .renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    res.setAgency(new EntityReference<>(this.agency, etType,
                            agencyReferenceCaption));
                } else {
                    res.setAgency(null);
                }
            } catch (Exception e) {

                // A failure while loading the agency class drops only the agency and is logged;
                // the rest of the index is still returned.
                res.setAgency(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property agency",
                        e);

            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("disabled")) {
            res.setDisabled(this.disabled == null ? false : this.disabled);
        }

        return res;
    }

    /**
     * Large text column with plain accessors; nothing in this class reads it or writes it apart
     * from those accessors.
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
