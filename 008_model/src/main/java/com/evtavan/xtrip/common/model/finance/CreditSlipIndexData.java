/*
 * Persists a credit slip as one flat index row and rebuilds a CreditSlipIndex from it. Scalar
 * fields are stored as they are. Each single entity reference is split into uid, class name and
 * caption columns. The owners collection is packed into three pipe-delimited strings whose
 * positions line up. toIndex picks which properties to rebuild from preferredProperties, where an
 * empty set means all of them. It resolves stored class names through XHelper, after any
 * registered renamer. A failure on one reference is logged and leaves that property null or skips
 * that owner, without aborting the whole index.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.math.BigDecimal;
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

@Entity
public class CreditSlipIndexData extends BaseIndexData<BasePaymentDocument, CreditSlipIndex> {

    private static final long serialVersionUID = -3387770121204010021L;

    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator aggregator) {
        this.aggregator = aggregator;
    }

    /**
     * Non-null column that toIndex uses as the uid of the source reference, so it must be set
     * before saving.
     */
    @Column(nullable = false)
    @Index(name="CreditSlipIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String containerUid) {
        this.containerUid = containerUid;
    }

    /**
     * Class name that toIndex resolves with XHelper.getClass to type the source reference as a
     * BasePaymentDocument.
     */
    @Column(nullable = false)
    @Index(name="CreditSlipIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Stored by constant name, so renaming a CreditSlipType constant breaks old rows, while
     * reordering constants does not.
     */
    @Enumerated(EnumType.STRING)
    @Index(name="CreditSlipIndex_type")
    private CreditSlipType type;

    public void setType(CreditSlipType type) {
        this.type = type;
    }

    @Index(name="CreditSlipIndex_name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @Index(name="CreditSlipIndex_number")
    private String number;

    public void setNumber(String number) {
        this.number = number;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="CreditSlipIndex_date")
    private Date date;

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Payer may be any BaseProfile, so its stored class name can be an organization or a person
     * type, which is why toIndex applies both renamers.
     */
    @Index(name="CreditSlipIndex_payer")
    private String payer;

    private String payerEntityClassName;

    private String payerReferenceCaption;

    /**
     * A null reference clears uid, class name and caption together, so the three columns always
     * describe the same reference.
     */
    public void setPayer(EntityReference<? extends BaseProfile> ref) {
        this.payer = (ref != null ? ref.getUid() : null);
        this.payerEntityClassName = (ref != null ? ref.getType().getName() : null);
        this.payerReferenceCaption = (ref != null ? ref.toString() : null);
    }

    @Index(name="CreditSlipIndex_organization")
    private String organization;

    private String organizationEntityClassName;

    private String organizationReferenceCaption;

    public void setOrganization(EntityReference<Organization> ref) {
        this.organization = (ref != null ? ref.getUid() : null);
        this.organizationEntityClassName = (ref != null ? ref.getType().getName() : null);
        this.organizationReferenceCaption = (ref != null ? ref.toString() : null);
    }

    @Index(name="CreditSlipIndex_person")
    private String person;

    private String personEntityClassName;

    private String personReferenceCaption;

    public void setPerson(EntityReference<Person> ref) {
        this.person = (ref != null ? ref.getUid() : null);
        this.personEntityClassName = (ref != null ? ref.getType().getName() : null);
        this.personReferenceCaption = (ref != null ? ref.toString() : null);
    }

    @Index(name="CreditSlipIndex_cashier")
    private String cashier;

    private String cashierEntityClassName;

    private String cashierReferenceCaption;

    public void setCashier(EntityReference<Person> ref) {
        this.cashier = (ref != null ? ref.getUid() : null);
        this.cashierEntityClassName = (ref != null ? ref.getType().getName() : null);
        this.cashierReferenceCaption = (ref != null ? ref.toString() : null);
    }

    @Index(name="CreditSlipIndex_amount")
    private BigDecimal amount;

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    @Enumerated(EnumType.STRING)
    @Index(name="CreditSlipIndex_contentType")
    private ContentType contentType;

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    /**
     * Pipe-delimited list of owner uids, indexed so rows can be searched by owner; it lines up
     * position by position with the next two columns.
     */
    @Index(name="CreditSlipIndex_owners")
    @Lob
    @Column(length = 1073741824)
    private String owners;

    @Lob
    @Column(length = 1073741824)
    private String ownersEntityClassName;

    @Lob
    @Column(length = 1073741824)
    private String ownersReferenceCaption;

    /**
     * Builds the three strings with a leading pipe and a pipe after each entry; for example,
     * owners with uids A and B give "|A|B|". Class names and captions follow the same layout. Null
     * references are dropped first, and an empty result stores empty strings rather than null.
     */
    public void setOwners(Collection<EntityReference<? extends BaseEntity>> refs) {
        refs = refs.stream()
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        if(refs.isEmpty()) {
            this.owners = "";
            this.ownersEntityClassName = "";
            this.ownersReferenceCaption = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        StringBuilder buf2 = new StringBuilder();
        StringBuilder buf3 = new StringBuilder();
        for(EntityReference<? extends BaseEntity> item: refs) {
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item != null ? item.getUid() : null);
            // A reference with no type writes the text "null" here, which keeps the positions
            // aligned with the uid column.
            buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
            buf3.append(item != null ? item.getCaption() : null);
        }
        // The closing pipe makes each entry sit between two pipes, so a search for "|uid|" matches
        // whole uids only.
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.owners = buf.toString();
        this.ownersEntityClassName = buf2.toString();
        this.ownersReferenceCaption = buf3.toString();
    }

    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    @Override
    public CreditSlipIndex toIndex(Set<String> preferredProperties) {
        CreditSlipIndex ret;
        // When usage statistics are on, the instrumented subclass is built instead, and the rest
        // of the method fills either kind in the same way.
        if(IndexUsageHandler.get().isStatEnabled()) {
            ret = new InstrumentedCreditSlipIndex(getUid());
        } else {
            ret = new CreditSlipIndex(getUid());
        }
        // If the entity type cannot be resolved, the source is left null and the error is logged,
        // and the other properties are still filled.
        try {
            Class<BasePaymentDocument> cc = XHelper.getClass(getEntityType());
            ret.setSource(new EntityReference<>(getContainerUid(), cc, getReferenceCaption()));
        } catch (Exception e) {
            ret.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.finance.CreditSlipIndex", e);
        }
        ret.setNavigationKey(getNavigationKey());
        ret.setModified(getModified());
        // An empty preferredProperties set means every property is copied; otherwise only the
        // named ones are set on the returned index.
        if(preferredProperties.isEmpty() || preferredProperties.contains("type")) {
            ret.setType(this.type);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("name")) {
            ret.setName(this.name);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("number")) {
            ret.setNumber(this.number);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("date")) {
            // The date goes through MiscUtil.cloneDate rather than being handed to the index
            // directly.
            ret.setDate(MiscUtil.cloneDate(this.date));
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("payer")) {
            try {
                if(this.payer != null) {
                    String className = this.payerEntityClassName;
                    // Both renamers run in turn, organization first and then person, because a
                    // payer's stored class name may be of either kind; each runs only when
                    // MetaRegistry has it registered.
                    if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    // If the renamed class name cannot be loaded, the catch below leaves payer
                    // null and logs the error, and the other properties are unaffected.
                    Class<BaseProfile> etType = XHelper.getClass(className);
                    ret.setPayer(new EntityReference<>(this.payer, etType, this.payerReferenceCaption));
                } else {
                    ret.setPayer(null);
                }
            } catch (Exception e) {
                ret.setPayer(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property payer", e);
            }
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("organization")) {
            try {
                if(this.organization != null) {
                    String className = this.organizationEntityClassName;
                    // Only the organization renamer applies here, since this reference is typed to
                    // Organization.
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
        if(preferredProperties.isEmpty() || preferredProperties.contains("person")) {
            try {
                if(this.person != null) {
                    String className = this.personEntityClassName;
                    // Only the person renamer applies here, since this reference is typed to
                    // Person.
                    if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<Person> etType = XHelper.getClass(className);
                    ret.setPerson(new EntityReference<>(this.person, etType, this.personReferenceCaption));
                } else {
                    ret.setPerson(null);
                }
            } catch (Exception e) {
                ret.setPerson(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property person", e);
            }
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("cashier")) {
            try {
                if(this.cashier != null) {
                    String className = this.cashierEntityClassName;
                    // Cashier is also a Person, so it goes through the same person renamer before
                    // its class is loaded.
                    if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<Person> etType = XHelper.getClass(className);
                    ret.setCashier(new EntityReference<>(this.cashier, etType, this.cashierReferenceCaption));
                } else {
                    ret.setCashier(null);
                }
            } catch (Exception e) {
                ret.setCashier(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property cashier", e);
            }
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("amount")) {
            ret.setAmount(this.amount);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("contentType")) {
            ret.setContentType(this.contentType);
        }
        // The owners list is emptied before the preferredProperties check, so when owners is not
        // requested the index carries an empty list.
        ret.getOwners().clear();
        if(preferredProperties.isEmpty() || preferredProperties.contains("owners")) {
            if(TextUtil.nonBlank(this.owners)) {
                // Splitting "|A|B|" gives ["", "A", "B"], because split drops trailing empty
                // strings but keeps the leading one; index 0 is blank and is skipped below.
                String[] items = this.owners.split("\\|");
                String[] classNames = TextUtil.nonBlank(this.ownersEntityClassName) ? this.ownersEntityClassName.split("\\|") : new String[0];
                String[] captions = TextUtil.nonBlank(this.ownersReferenceCaption) ? this.ownersReferenceCaption.split("\\|") : new String[0];
                // Only positions that have both a uid and a class name are read; for example,
                // three uid parts and two class name parts give a count of two. A missing caption
                // becomes null.
                int count = Math.min(items.length, classNames.length);
                for (int i = 0; i < count; i++) {
                    String item = items[i];
                    if(TextUtil.nonBlank(item)) {
                        try {
                            String className = classNames[i];
                            Class<BaseEntity> etType = XHelper.getClass(className);
                            String caption = i < captions.length ? captions[i] : null;
                            // A class that fails to load skips only that owner, and the loop goes
                            // on with the next position.
                            ret.getOwners().add(item != null ? new EntityReference<>(item, etType, caption) : null);
                        } catch (Exception e) {
                            LoggerFactory.getLogger(getClass()).error("error occurred while setting property owners", e);
                        }
                    }
                }
            }
        }
        return ret;
    }

    public String getAggregatedData() {
        return aggregatedData;
    }

    /**
     * The aggregated data is stored as is in a large-object column; toIndex does not read it.
     */
    public void setAggregatedData(String aggregatedData) {
        this.aggregatedData = aggregatedData;
    }

}
