/*
 * Persists a chart-of-accounts element as one flat index row and rebuilds a
 * ChartOfAccountsElementIndex from that row. Each setter flattens an entity reference into three
 * columns: uid, class name and caption. toIndex reverses this, loading classes by name through
 * XHelper. The preferredProperties set limits which properties it copies, and an empty set means
 * all of them. A failure to rebuild any one reference is logged and leaves that property null, so
 * the rest of the index is still returned.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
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
public class ChartOfAccountsElementIndexData extends BaseIndexData<ChartOfAccountsElement, ChartOfAccountsElementIndex> {

    private static final long serialVersionUID = -5978969818744359613L;

    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator aggregator) {
        this.aggregator = aggregator;
    }

    /**
     * Must be set before the row is saved, since the column is non-null; toIndex uses it as the
     * uid of the source reference.
     */
    @Column(nullable = false)
    @Index(name="ChartOfAccountsElementIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String containerUid) {
        this.containerUid = containerUid;
    }

    /**
     * Holds a class name that toIndex resolves with XHelper.getClass to type the source reference,
     * so it must name a loadable class.
     */
    @Column(nullable = false)
    @Index(name="ChartOfAccountsElementIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Stored by constant name rather than ordinal, so renaming a ChartOfAccountsElementType
     * constant leaves old rows unreadable, while reordering constants does not.
     */
    @Enumerated(EnumType.STRING)
    @Index(name="ChartOfAccountsElementIndex_type")
    private ChartOfAccountsElementType type;

    public void setType(ChartOfAccountsElementType type) {
        this.type = type;
    }

    /**
     * Uid part of the organization reference; toIndex rebuilds the reference only when this is
     * non-null.
     */
    @Index(name="ChartOfAccountsElementIndex_organization")
    private String organization;

    private String organizationEntityClassName;

    private String organizationReferenceCaption;

    /**
     * A null reference clears all three organization columns together, so they never describe
     * different references; the caption is the reference's toString().
     */
    public void setOrganization(EntityReference<Organization> ref) {
        this.organization = (ref != null ? ref.getUid() : null);
        this.organizationEntityClassName = (ref != null ? ref.getType().getName() : null);
        this.organizationReferenceCaption = (ref != null ? ref.toString() : null);
    }

    @Index(name="ChartOfAccountsElementIndex_settings")
    private String settings;

    private String settingsEntityClassName;

    private String settingsReferenceCaption;

    /**
     * Same three-column flattening as organization; a null reference clears all three.
     */
    public void setSettings(EntityReference<ChartOfAccountsSettings> ref) {
        this.settings = (ref != null ? ref.getUid() : null);
        this.settingsEntityClassName = (ref != null ? ref.getType().getName() : null);
        this.settingsReferenceCaption = (ref != null ? ref.toString() : null);
    }

    @Index(name="ChartOfAccountsElementIndex_currency")
    private String currency;

    /**
     * Only the currency code is kept, with no class name or caption, because toIndex rebuilds it
     * as a CurrencyInfoReference from the code alone.
     */
    public void setCurrency(DictionaryReference<CurrencyInfo> ref) {
        this.currency = (ref != null ? ref.getCode() : null);
    }

    @Index(name="ChartOfAccountsElementIndex_parent")
    private String parent;

    private String parentEntityClassName;

    private String parentReferenceCaption;

    /**
     * Same three-column flattening; a null reference clears uid, class name and caption.
     */
    public void setParent(EntityReference<ChartOfAccountsElement> ref) {
        this.parent = (ref != null ? ref.getUid() : null);
        this.parentEntityClassName = (ref != null ? ref.getType().getName() : null);
        this.parentReferenceCaption = (ref != null ? ref.toString() : null);
    }

    /**
     * Defaults to false, but the setter accepts null; toIndex turns a stored null back into false.
     */
    @Index(name="ChartOfAccountsElementIndex_disabled")
    private Boolean disabled = false;

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    @Override
    public ChartOfAccountsElementIndex toIndex(Set<String> preferredProperties) {
        ChartOfAccountsElementIndex ret;
        // When usage statistics are on, the instrumented subclass is built instead, and the rest
        // of the method fills either kind in the same way.
        if(IndexUsageHandler.get().isStatEnabled()) {
            ret = new InstrumentedChartOfAccountsElementIndex(getUid());
        } else {
            ret = new ChartOfAccountsElementIndex(getUid());
        }
        try {
            // If the stored entity type cannot be resolved, the index is still returned with a
            // null source and the error is logged.
            Class<ChartOfAccountsElement> cc = XHelper.getClass(getEntityType());
            ret.setSource(new EntityReference<>(getContainerUid(), cc, getReferenceCaption()));
        } catch (Exception e) {
            ret.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndex", e);
        }
        ret.setNavigationKey(getNavigationKey());
        ret.setModified(getModified());
        // An empty set means every property is wanted; otherwise a property is copied only when
        // its name is in the set, and it is left unset when it is not.
        if(preferredProperties.isEmpty() || preferredProperties.contains("type")) {
            ret.setType(this.type);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("organization")) {
            try {
                if(this.organization != null) {
                    String className = this.organizationEntityClassName;
                    // When an organization renamer is registered, the stored class name is first
                    // passed through it, so rows saved under an older class name can still
                    // resolve.
                    if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    ret.setOrganization(new EntityReference<>(this.organization, etType, this.organizationReferenceCaption));
                } else {
                    ret.setOrganization(null);
                }
            } catch (Exception e) {
                ret.setOrganization(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property organization", e);
            }
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("settings")) {
            try {
                if(this.settings != null) {
                    String className = this.settingsEntityClassName;
                    Class<ChartOfAccountsSettings> etType = XHelper.getClass(className);
                    ret.setSettings(new EntityReference<>(this.settings, etType, this.settingsReferenceCaption));
                } else {
                    ret.setSettings(null);
                }
            } catch (Exception e) {
                ret.setSettings(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property settings", e);
            }
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("currency")) {
            // A null code gives a null currency reference instead of a reference with a null code.
            ret.setCurrency(this.currency != null ? new CurrencyInfoReference(this.currency) : null);
        }
        // Unlike the other properties, parent is not checked against preferredProperties, so it is
        // rebuilt on every call.
        try {
            if(this.parent != null) {
                String className = this.parentEntityClassName;
                Class<ChartOfAccountsElement> etType = XHelper.getClass(className);
                ret.setParent(new EntityReference<>(this.parent, etType, this.parentReferenceCaption));
            } else {
                ret.setParent(null);
            }
        } catch (Exception e) {
            ret.setParent(null);
            LoggerFactory.getLogger(getClass()).error("error occured while setting property parent", e);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("disabled")) {
            // Null maps to false, so the index always gets a definite value; for example, a row
            // stored with disabled null yields false.
            ret.setDisabled(this.disabled == null ? false : this.disabled);
        }
        return ret;
    }

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String aggregatedData) {
        this.aggregatedData = aggregatedData;
    }

}
