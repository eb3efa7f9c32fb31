package com.evtavan.xtrip.common.support.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

/**
 * Persistent index data for KKTLicence instances.
 */
@Entity
public class KKTLicenceIndexData extends BaseIndexData<KKTLicence, KKTLicenceIndex> {
    private static final long serialVersionUID = -653103892213501684L;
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
    @org.hibernate.annotations.Index(name = "KKTLicenceIndex_containerUid")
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
    @org.hibernate.annotations.Index(name = "KKTLicenceIndex_entityType")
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


    @org.hibernate.annotations.Index(name = "KKTLicenceIndex_organizationName")
    private String organizationName;

    /**
     * Sets organizationName value.
     *
     * @param value organizationName value.
     */
    public void setOrganizationName(String value) {
        this.organizationName = value;
    }

    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "KKTLicenceIndex_state")
    private KKTLicenceState state;

    /**
     * Sets state value.
     *
     * @param value state value.
     */
    public void setState(KKTLicenceState value) {
        this.state = value;
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "KKTLicenceIndex_individualTaxpayerNumbers")
    private String individualTaxpayerNumbers;

    /**
     * Sets individualTaxpayerNumbers value.
     *
     * @param value individualTaxpayerNumbers value.
     */
    public void setIndividualTaxpayerNumbers(Collection<String> value) {
        // An empty collection is stored as an empty string rather than "||", so toIndex finds
        // nothing to split and yields an empty list. A null collection is not handled and throws.
        if (value.isEmpty()) {
            individualTaxpayerNumbers = "";
            return;
        }
        // Each item is wrapped in '|' on both sides, e.g. ["a", "b"] becomes "|a|b|", so a LIKE
        // search for "%|a|%" matches whole items only. Items must not contain '|' themselves, or
        // they split apart on read.
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|').append(item);
        }
        buf.append('|');
        individualTaxpayerNumbers = buf.toString();
    }


    @Override
    public KKTLicenceIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is chosen only when index usage statistics are on; both are
        // built with the same uid.
        KKTLicenceIndex obj = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedKKTLicenceIndex(getUid()) : new KKTLicenceIndex(getUid());
        try {
            // A failure to resolve the entity class or build the reference leaves the index
            // without a source and is logged, instead of failing the whole conversion.
            Class<KKTLicence> entityClass = XHelper.<KKTLicence>getClass(getEntityType());
            obj.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            obj.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.KKTLicenceIndex", e);
        }
        obj.setNavigationKey(getNavigationKey());
        obj.setModified(getModified());
        // An empty preferredProperties set means every property is copied; otherwise only the
        // named ones are, and the rest keep the index object's defaults.
        if (preferredProperties.isEmpty() || preferredProperties.contains("organizationName")) {
            obj.setOrganizationName(organizationName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("state")) {
            obj.setState(state);
        }
        // The list is cleared even when the property is not requested, so the result never carries
        // items the constructor may have put there.
        obj.getIndividualTaxpayerNumbers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("individualTaxpayerNumbers")) && TextUtil.nonBlank(individualTaxpayerNumbers)) {
            // Splitting "|a|b|" gives a leading empty element, "", "a", "b", which the blank check
            // below drops; blank items stored by the setter are dropped the same way.
            String[] arr = individualTaxpayerNumbers.split("\\|");
            for (String item : arr) {
                if (TextUtil.nonBlank(item)) {
                    obj.getIndividualTaxpayerNumbers().add(item);
                }
            }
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
