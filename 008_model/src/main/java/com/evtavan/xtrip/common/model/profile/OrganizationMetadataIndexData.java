/*
 * Stores a flattened, database-indexed copy of an organization's metadata entry and turns it back
 * into an OrganizationMetadataIndex. The setters flatten rich values into plain columns: an entity
 * reference becomes a uid plus a class name and a caption, a dictionary reference becomes its
 * code, and a collection becomes one pipe-delimited string. toIndex reverses this by resolving
 * class names through XHelper and splitting the delimited strings. It copies only the properties
 * named in preferredProperties, or all of them when that set is empty. A reference that fails to
 * resolve is logged and left null, and the conversion still finishes.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptor;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptorReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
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

@SuppressWarnings({"unused", "unchecked", "DuplicateExpressions", "StringBufferReplaceableByString"})
@Entity
public class OrganizationMetadataIndexData extends BaseIndexData<Organization, OrganizationMetadataIndex> {
    private static final long serialVersionUID = -8120935931173379043L;

    // Marked @Transient, so it is not persisted; it is only assigned through setAggregator.
    @Transient
    private DataAggregator aggregator = null;

    // Uid of the owning entity; together with entityType it becomes the source reference built in
    // toIndex, and both columns are non-null.
    @Column(nullable = false)
    @Index(name = "OrganizationMetadataIndex_containerUid")
    private String containerUid;
    // Fully qualified class name of the owning entity, resolved with XHelper.getClass in toIndex;
    // if that lookup fails the source is set to null.
    @Column(nullable = false)
    @Index(name = "OrganizationMetadataIndex_entityType")
    private String entityType;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }


    // Defaults to FALSE, and toIndex also maps a stored null to false.
    @Index(name = "OrganizationMetadataIndex_disabled")
    private Boolean disabled = Boolean.FALSE;
    @Index(name = "OrganizationMetadataIndex_code")
    private String code;
    @Index(name = "OrganizationMetadataIndex_name")
    private String name;
    @Index(name = "OrganizationMetadataIndex_shortName")
    private String shortName;
    // Holds only the code of the metadata key reference; toIndex rebuilds a
    // MetadataKeyDescriptorReference from that code.
    @Index(name = "OrganizationMetadataIndex_metadataKey")
    private String metadataKey;
    @Index(name = "OrganizationMetadataIndex_metadataStringValue")
    private String metadataStringValue;
    @Index(name = "OrganizationMetadataIndex_metadataEntityValue")
    private String metadataEntityValue;
    // Not indexed; this column and the caption below keep what toIndex needs to rebuild the
    // metadataEntityValue reference.
    private String metadataEntityValueEntityClassName;
    private String metadataEntityValueReferenceCaption;
    @Index(name = "OrganizationMetadataIndex_metadataBooleanValue")
    private Boolean metadataBooleanValue;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "OrganizationMetadataIndex_metadataDateValue")
    private Date metadataDateValue;
    @Index(name = "OrganizationMetadataIndex_metadataDictValue")
    private String metadataDictValue;
    // Pipe-delimited list written by setTypes and parsed back in toIndex.
    @Lob
    @Column(length = 1073741824)
    @Index(name = "OrganizationMetadataIndex_types")
    private String types;
    @Lob
    @Column(length = 1073741824)
    @Index(name = "OrganizationMetadataIndex_parentUids")
    private String parentUids;
    // Large text column with its own getter and setter; toIndex does not read it.
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public void setDisabled(Boolean value) {
        this.disabled = value;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setShortName(String value) {
        this.shortName = value;
    }

    // A null reference clears the column; otherwise only the reference's code is kept.
    public void setMetadataKey(DictionaryReference<MetadataKeyDescriptor> value) {
        this.metadataKey = value != null ? value.getCode() : null;
    }

    public void setMetadataStringValue(String value) {
        this.metadataStringValue = value;
    }

    // Splits the reference into three columns: its uid, the class name of its type, and its
    // toString as the caption. A null reference nulls all three, so the columns never describe
    // different references.
    public void setMetadataEntityValue(EntityReference<? extends BaseEntity> value) {
        this.metadataEntityValue = value != null ? value.getUid() : null;
        this.metadataEntityValueEntityClassName = value != null ? value.getType().getName() : null;
        this.metadataEntityValueReferenceCaption = value != null ? value.toString() : null;
    }

    public void setMetadataBooleanValue(Boolean value) {
        this.metadataBooleanValue = value;
    }

    public void setMetadataDateValue(Date value) {
        this.metadataDateValue = value;
    }

    public void setMetadataDictValue(String value) {
        this.metadataDictValue = value;
    }

    // Writes a pipe before every element and one after the last, e.g. [A, B] becomes "|A|B|", so
    // every element sits between two pipes. An empty collection gives "", and a null collection
    // throws at isEmpty. A null element is written as the text "null", and toIndex keeps it only
    // if findEnumConstant maps it to a constant.
    public void setTypes(Collection<OrganizationType> value) {
        if (value.isEmpty()) {
            this.types = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (OrganizationType item : value) {
                buf.append('|');
                buf.append(item != null ? item.name() : null);
            }
            buf.append('|');
            this.types = buf.toString();
        }
    }

    // Same encoding as setTypes: ["u1", "u2"] becomes "|u1|u2|", and an empty collection gives "".
    // Elements are appended as they are.
    public void setParentUids(Collection<String> value) {
        if (value.isEmpty()) {
            this.parentUids = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.parentUids = buf.toString();
        }
    }

    @Override
    public OrganizationMetadataIndex toIndex(Set<String> preferredProperties) {
        // Picks the instrumented index subclass when usage statistics are enabled and the plain
        // one otherwise; both get this row's uid.
        OrganizationMetadataIndex result = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedOrganizationMetadataIndex(getUid()) : new OrganizationMetadataIndex(getUid());

        // Resolving the stored class name can fail. The error is logged and the source is left
        // null, so the remaining properties are still copied.
        try {
            Class<Organization> entityClass = XHelper.getClass(getEntityType());
            result.setSource(new EntityReference<Organization>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            result.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of " + OrganizationMetadataIndex.class.getName(), e);
        }
        result.setNavigationKey(getNavigationKey());
        result.setModified(getModified());

        // An empty preferredProperties means copy everything. Otherwise each property is copied
        // only when its name is in the set, and the others keep whatever the new index holds by
        // default.
        if (preferredProperties.isEmpty() || preferredProperties.contains("disabled")) {
            result.setDisabled(disabled == null ? false : disabled);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("code")) {
            result.setCode(code);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
            result.setName(name);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("shortName")) {
            result.setShortName(shortName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("metadataKey")) {
            result.setMetadataKey(metadataKey != null ? (DictionaryReference<MetadataKeyDescriptor>) new MetadataKeyDescriptorReference(metadataKey) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("metadataStringValue")) {
            result.setMetadataStringValue(metadataStringValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("metadataEntityValue")) {
            try {
                // A null uid means no reference was stored, so the companion class name is not
                // looked up.
                if (metadataEntityValue != null) {
                    String className = metadataEntityValueEntityClassName;

                    Class<BaseEntity> etType = XHelper.getClass(className);
                    result.setMetadataEntityValue(new EntityReference<BaseEntity>(metadataEntityValue, etType, metadataEntityValueReferenceCaption));
                } else
                    result.setMetadataEntityValue(null);
            } catch (Exception e) {
                result.setMetadataEntityValue(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property metadataEntityValue", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("metadataBooleanValue")) {
            result.setMetadataBooleanValue(metadataBooleanValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("metadataDateValue")) {
            result.setMetadataDateValue(MiscUtil.cloneDate(metadataDateValue));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("metadataDictValue")) {
            result.setMetadataDictValue(metadataDictValue);
        }
        // The list is cleared even when types is not requested, so the result then carries no
        // types rather than any preset ones.
        result.getTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("types")) && TextUtil.nonBlank(types)) {
            // Splitting "|A|B|" yields "", "A" and "B", because Java drops trailing empty pieces.
            // The blank check skips the leading empty piece, and names that findEnumConstant does
            // not know are dropped.
            for (String item : types.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    OrganizationType enumItem = CollectionUtil.findEnumConstant(OrganizationType.class, item);
                    if (enumItem != null)
                        result.getTypes().add(enumItem);
                }
            }
        }
        // Cleared unconditionally, like types; parsing follows the same split-and-skip-blanks
        // rule.
        result.getParentUids().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("parentUids")) && TextUtil.nonBlank(parentUids)) {
            for (String item : parentUids.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    result.getParentUids().add(item);
                }
            }
        }
        return result;
    }

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }

}
