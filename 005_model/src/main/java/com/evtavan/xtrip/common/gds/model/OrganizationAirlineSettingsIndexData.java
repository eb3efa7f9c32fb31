/*
 * Persists the searchable columns of an OrganizationAirlineSettings index row and rebuilds an
 * OrganizationAirlineSettingsIndex from them. The organization reference is split into three
 * columns: its uid, the name of its type's class and its caption taken from toString. toIndex
 * reassembles that reference and first passes the stored class name through the renamer registered
 * under the OrganizationRenamer name, when MetaRegistry has one. Properties are copied only when
 * preferredProperties is empty or names them. A failure while rebuilding the organization is
 * logged and yields a null organization instead of aborting the index.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.ibecorp.gds.model.OrganizationAirlineSettings;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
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

@Entity
public class OrganizationAirlineSettingsIndexData extends BaseIndexData<OrganizationAirlineSettings, OrganizationAirlineSettingsIndex> {

    private static final long serialVersionUID = 4775705157555290786L;

    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    /**
     * Non-null, indexed column used as the uid of the source reference in toIndex.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "OrganizationAirlineSettingsIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    /**
     * Class name resolved by XHelper.getClass in toIndex; if resolution fails, the source is left
     * null.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "OrganizationAirlineSettingsIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    @org.hibernate.annotations.Index(name = "OrganizationAirlineSettingsIndex_installationId")
    private String installationId;

    public void setInstallationId(String value) {
        this.installationId = value;
    }

    @org.hibernate.annotations.Index(name = "OrganizationAirlineSettingsIndex_name")
    private String name;

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Only this uid column is indexed; the two columns below hold what toIndex needs to rebuild a
     * full EntityReference.
     */
    @org.hibernate.annotations.Index(name = "OrganizationAirlineSettingsIndex_organization")
    private String organization;
    /**
     * Fully qualified name from value.getType().getName(), which toIndex resolves back to a Class.
     */
    private String organizationEntityClassName;
    /**
     * Caption frozen as value.toString() at the time the value is set; it is not refreshed if the
     * organization later changes.
     */
    private String organizationReferenceCaption;

    /**
     * A null reference clears all three columns together; a non-null reference must return a type
     * from getType, or the class-name line throws.
     */
    public void setOrganization(EntityReference<Organization> value) {
        this.organization = (((value != null) ? value.getUid() : null));
        this.organizationEntityClassName = (((value != null) ? value.getType().getName() : null));
        this.organizationReferenceCaption = (((value != null) ? value.toString() : null));
    }

    @Override
    public OrganizationAirlineSettingsIndex toIndex(Set<String> preferredProperties) {
        // The instrumented variant is built when IndexUsageHandler has statistics enabled.
        OrganizationAirlineSettingsIndex index = (IndexUsageHandler.get().isStatEnabled() ? (new com.evtavan.xtrip.common.gds.model.InstrumentedOrganizationAirlineSettingsIndex(getUid())) : (new com.evtavan.xtrip.common.gds.model.OrganizationAirlineSettingsIndex(getUid())));
        try {
            Class<OrganizationAirlineSettings> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new com.evtavan.xtrip.common.model.EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.gds.model.OrganizationAirlineSettingsIndex", e);
        }
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("installationId")) {
            index.setInstallationId(this.installationId);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("name")) {
            index.setName(this.name);
        }
        // When organization is not requested, this block is skipped entirely and the index keeps
        // its initial organization value.
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("organization")) {
            try {
                // A null stored uid maps to a null reference, and the class-name and caption
                // columns are not consulted.
                if (this.organization != null) {
                    String className = this.organizationEntityClassName;
                    // If MetaRegistry holds a renamer under this name, its
                    // renameIndexClassNameField output replaces the stored class name before
                    // lookup.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!= null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings("unchecked")
                    Class<Organization> etType = ((Class<Organization> ) XHelper.getClass(className));
                    index.setOrganization(new com.evtavan.xtrip.common.model.EntityReference(this.organization, etType, this.organizationReferenceCaption));
                } else {
                    index.setOrganization(null);
                }
            } catch (Exception e) {
                index.setOrganization(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property organization", e);
            }
        }
        return index;
    }

    /**
     * Unindexed LOB column with a length hint of 1024 * 1024 * 1024 = 1,073,741,824 characters.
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
