/*
 * Stores a flattened, database-ready copy of a ModelContractIndex as a JPA entity row and rebuilds
 * the index object from it. Scalar properties map to their own indexed columns. Each reference is
 * split into an indexed uid column plus parallel class-name and caption columns. The setters
 * encode values on the way in, and toIndex decodes them on the way out, honouring an optional set
 * of requested property names. Reference collections and target names use a '|'-wrapped text form
 * that the setters and toIndex must agree on, so changing one side's encoding needs the matching
 * change on the other.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class ModelContractIndexData extends BaseIndexData<ModelContract, ModelContractIndex> {
    public void setAggregator(DataAggregator value) {
        aggregator = value;
    }

    private static final long serialVersionUID = -7706790331656175590L;
    /**
     * Uid of the container entity this index row describes. toIndex pairs it with entityType and
     * the inherited reference caption to rebuild the index source.
     */
    @Column(nullable = false)
    @Index(name = "ModelContractIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    /**
     * Fully qualified class name of the indexed entity, resolved through XHelper.getClass in
     * toIndex. If resolving it fails, toIndex logs the error and sets the index source to null
     * instead of failing the whole conversion.
     */
    @Column(nullable = false)
    @Index(name = "ModelContractIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    @Index(name = "ModelContractIndex_name")
    private String name;

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Defaults to false for new rows. toIndex also maps a stored null to false, so the index
     * receives a plain boolean.
     */
    @Index(name = "ModelContractIndex_disabled")
    private Boolean disabled = false;

    public void setDisabled(Boolean value) {
        this.disabled = value;
    }

    @Index(name = "ModelContractIndex_priority")
    private Double priority;

    public void setPriority(Double value) {
        this.priority = value;
    }

    /**
     * Stored as the enum constant's name, not its ordinal. Renaming a ContractType constant
     * therefore leaves existing rows holding a name the enum no longer has.
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "ModelContractIndex_contractType")
    private ContractType contractType;

    public void setContractType(ContractType value) {
        this.contractType = value;
    }

    /**
     * One reference spread across three columns: the uid, which is the only indexed part, then the
     * referenced class name and the display caption. toIndex needs all three to rebuild the
     * reference.
     */
    @Index(name = "ModelContractIndex_sourceContract")
    private String sourceContract;
    private String sourceContractEntityClassName;
    private String sourceContractReferenceCaption;

    /**
     * A null reference clears all three columns together. Otherwise the caption is taken from the
     * reference's toString, whereas the collection setters use getCaption.
     */
    public void setSourceContract(EntityReference<Contract> value) {
        this.sourceContract = value != null ? value.getUid() : null;
        this.sourceContractEntityClassName = value != null ? value.getType().getName() : null;
        this.sourceContractReferenceCaption = value != null ? value.toString() : null;
    }

    @Index(name = "ModelContractIndex_rulesCount")
    private Integer rulesCount;

    public void setRulesCount(Integer value) {
        this.rulesCount = value;
    }

    /**
     * Each of these text columns allows up to 1073741824 characters (2^30), so an encoded
     * reference list of any practical size fits in one row.
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "ModelContractIndex_agencies")
    private String agencies;
    @Lob
    @Column(length = 1073741824)
    private String agenciesEntityClassName;
    @Lob
    @Column(length = 1073741824)
    private String agenciesReferenceCaption;

    // Reference collections are stored as '|'-delimited uid, class name and caption strings.
    public void setAgencies(Collection<EntityReference<Organization>> value) {
        // Nulls are dropped into a new list before encoding, leaving the caller's collection
        // untouched, so every slot in the three strings belongs to a real reference.
        value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
        // An empty collection writes empty strings, not null, to all three columns. Decoding "" in
        // toIndex yields no usable uid, so the agencies list of the index comes back empty.
        if (value.isEmpty()) {
            this.agencies="";
            this.agenciesEntityClassName = "";
            this.agenciesReferenceCaption = "";
            return;
        }
        // buf collects uids, buf2 class names and buf3 captions. All three advance once per
        // reference, so slot i in each string describes the same reference, and toIndex relies on
        // this alignment.
        StringBuilder buf = new StringBuilder();
        StringBuilder buf2 = new StringBuilder();
        StringBuilder buf3 = new StringBuilder();
        for (EntityReference<Organization> item : value) {
            // Every entry is preceded by '|', and a closing '|' is appended after the loop, so
            // each value is wrapped in delimiters. For example, references u1 with caption "A" and
            // u2 with caption "B" give "|u1|u2|" and "|A|B|".
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item != null ? item.getUid() : null);
            // A reference whose type is null writes the text "null" into its class-name slot,
            // because StringBuilder.append of a null String appends "null". This keeps the three
            // strings aligned.
            buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
            buf3.append(item != null ? item.getCaption() : null);
        }
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.agencies = buf.toString();
        this.agenciesEntityClassName = buf2.toString();
        this.agenciesReferenceCaption = buf3.toString();
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "ModelContractIndex_contractsSuppliers")
    private String contractsSuppliers;
    @Lob
    @Column(length = 1073741824)
    private String contractsSuppliersEntityClassName;
    @Lob
    @Column(length = 1073741824)
    private String contractsSuppliersReferenceCaption;

    /**
     * Same encoding as setAgencies: nulls dropped, uid, class-name and caption strings wrapped in
     * '|', and empty strings for an empty collection.
     */
    public void setContractsSuppliers(Collection<EntityReference<Organization>> value) {
        value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (value.isEmpty()) {
            this.contractsSuppliers="";
            this.contractsSuppliersEntityClassName = "";
            this.contractsSuppliersReferenceCaption = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        StringBuilder buf2 = new StringBuilder();
        StringBuilder buf3 = new StringBuilder();
        for (EntityReference<Organization> item : value) {
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item != null ? item.getUid() : null);
            buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
            buf3.append(item != null ? item.getCaption() : null);
        }
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.contractsSuppliers = buf.toString();
        this.contractsSuppliersEntityClassName = buf2.toString();
        this.contractsSuppliersReferenceCaption = buf3.toString();
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "ModelContractIndex_contractsCustomers")
    private String contractsCustomers;
    @Lob
    @Column(length = 1073741824)
    private String contractsCustomersEntityClassName;
    @Lob
    @Column(length = 1073741824)
    private String contractsCustomersReferenceCaption;

    /**
     * Same three-column '|' encoding as setAgencies, applied to the contract customers references.
     */
    public void setContractsCustomers(Collection<EntityReference<Organization>> value) {
        value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (value.isEmpty()) {
            this.contractsCustomers="";
            this.contractsCustomersEntityClassName = "";
            this.contractsCustomersReferenceCaption = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        StringBuilder buf2 = new StringBuilder();
        StringBuilder buf3 = new StringBuilder();
        for (EntityReference<Organization> item : value) {
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item != null ? item.getUid() : null);
            buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
            buf3.append(item != null ? item.getCaption() : null);
        }
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.contractsCustomers = buf.toString();
        this.contractsCustomersEntityClassName = buf2.toString();
        this.contractsCustomersReferenceCaption = buf3.toString();
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "ModelContractIndex_suppliers")
    private String suppliers;
    @Lob
    @Column(length = 1073741824)
    private String suppliersEntityClassName;
    @Lob
    @Column(length = 1073741824)
    private String suppliersReferenceCaption;

    /**
     * Same three-column '|' encoding as setAgencies, applied to the suppliers references.
     */
    public void setSuppliers(Collection<EntityReference<Organization>> value) {
        value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (value.isEmpty()) {
            this.suppliers="";
            this.suppliersEntityClassName = "";
            this.suppliersReferenceCaption = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        StringBuilder buf2 = new StringBuilder();
        StringBuilder buf3 = new StringBuilder();
        for (EntityReference<Organization> item : value) {
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item != null ? item.getUid() : null);
            buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
            buf3.append(item != null ? item.getCaption() : null);
        }
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.suppliers = buf.toString();
        this.suppliersEntityClassName = buf2.toString();
        this.suppliersReferenceCaption = buf3.toString();
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "ModelContractIndex_customers")
    private String customers;
    @Lob
    @Column(length = 1073741824)
    private String customersEntityClassName;
    @Lob
    @Column(length = 1073741824)
    private String customersReferenceCaption;

    /**
     * Same three-column '|' encoding as setAgencies, applied to the customers references.
     */
    public void setCustomers(Collection<EntityReference<Organization>> value) {
        value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (value.isEmpty()) {
            this.customers="";
            this.customersEntityClassName = "";
            this.customersReferenceCaption = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        StringBuilder buf2 = new StringBuilder();
        StringBuilder buf3 = new StringBuilder();
        for (EntityReference<Organization> item : value) {
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item != null ? item.getUid() : null);
            buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
            buf3.append(item != null ? item.getCaption() : null);
        }
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.customers = buf.toString();
        this.customersEntityClassName = buf2.toString();
        this.customersReferenceCaption = buf3.toString();
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "ModelContractIndex_targetNames")
    private String targetNames;

    /**
     * Uses the same '|'-wrapped form but with a single column, so ["x", "y"] becomes "|x|y|". Null
     * items are not filtered here and are appended as the text "null".
     */
    public void setTargetNames(Collection<String> value) {
        if (value.isEmpty()) {
            this.targetNames = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.targetNames = buf.toString();
    }

    @Transient
    private DataAggregator aggregator = null;

    /**
     * Builds a fresh index from this row. An empty preferredProperties means every property is
     * filled; otherwise only the named ones are. Reference decoding errors are logged per property
     * or per entry, and the method still returns a usable index.
     */
    @Override
    public ModelContractIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is created when IndexUsageHandler reports statistics as
        // enabled. Either way the new index carries this row's uid.
        ModelContractIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedModelContractIndex(getUid()) : new ModelContractIndex(getUid());
        try {
            // The unchecked cast relies on entityType naming a ModelContract class. A failed
            // lookup is caught below and leaves the source null.
            Class<ModelContract> entityClass = (Class<ModelContract>) XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.ModelContractIndex", e);
        }
        // Navigation key and modification time are copied unconditionally, regardless of
        // preferredProperties.
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // Each scalar property is set only when requested, or when no property is named.
        // Properties that are skipped are left untouched by this method.
        if (preferredProperties.isEmpty() || preferredProperties.contains("name"))
            index.setName(name);
        if (preferredProperties.isEmpty() || preferredProperties.contains("disabled"))
            index.setDisabled(disabled == null ? false : disabled.booleanValue());
        if (preferredProperties.isEmpty() || preferredProperties.contains("priority"))
            index.setPriority(priority);
        if (preferredProperties.isEmpty() || preferredProperties.contains("contractType"))
            index.setContractType(contractType);
        if (preferredProperties.isEmpty() || preferredProperties.contains("sourceContract"))
            try {
                // A null stored uid gives a null reference without any class lookup. A class name
                // that fails to resolve is logged in the catch block and also produces null.
                if (sourceContract != null) {
                    String className = sourceContractEntityClassName;
                    Class<Contract> etType = (Class<Contract>) XHelper.getClass(className);
                    index.setSourceContract(new EntityReference<>(sourceContract, etType, sourceContractReferenceCaption));
                } else index.setSourceContract(null);
            } catch (Exception e) {
                index.setSourceContract(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property sourceContract", e);
            }
        if (preferredProperties.isEmpty() || preferredProperties.contains("rulesCount"))
            index.setRulesCount(rulesCount);
        // The collection is cleared even when agencies is not requested, so an unrequested
        // collection is always returned empty.
        index.getAgencies().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("agencies")) && TextUtil.nonBlank(agencies)) {

            // Splitting the wrapped form yields a leading empty element: "|u1|u2|" splits into
            // ["", "u1", "u2"] because String.split drops only trailing empties. Index 0 is
            // skipped by the blank check, and the same index i selects the matching class name and
            // caption.
            String[] items = agencies.split("\\|");
            String[] classNames = TextUtil.nonBlank(agenciesEntityClassName) ? agenciesEntityClassName.split("\\|") : new String[0];
            String[] captions = TextUtil.nonBlank(agenciesReferenceCaption) ? agenciesReferenceCaption.split("\\|") : new String[0];
            // A uid with no class-name slot at the same index is dropped. The captions array may
            // be shorter, in which case that reference gets a null caption.
            int count = Math.min(items.length, classNames.length);
            for (int i = 0; i < count; i++) {
                String item = items[i];
                if (TextUtil.nonBlank(item)) {
                    try {
                        String className = classNames[i];
                        // When MetaRegistry has an entity renamer registered under this key, the
                        // stored class name passes through renameIndexClassNameField before the
                        // class is looked up. The stored text is therefore not necessarily the
                        // name that gets resolved.
                        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                            className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                        Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                        String caption = i < captions.length ? captions[i] : null;
                        index.getAgencies().add(item != null ? new EntityReference<>(item, etType, caption) : null);
                    } catch (Exception e) {
                        LoggerFactory.getLogger(getClass()).error("error occurred while setting property agencies", e);
                    }
                }
            }
        }
        // Same decoding as agencies, including the renamer step, index alignment and per-entry
        // error handling, applied to contractsSuppliers.
        index.getContractsSuppliers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("contractsSuppliers")) && TextUtil.nonBlank(contractsSuppliers)) {

            String[] items = contractsSuppliers.split("\\|");
            String[] classNames = TextUtil.nonBlank(contractsSuppliersEntityClassName) ? contractsSuppliersEntityClassName.split("\\|") : new String[0];
            String[] captions = TextUtil.nonBlank(contractsSuppliersReferenceCaption) ? contractsSuppliersReferenceCaption.split("\\|") : new String[0];
            int count = Math.min(items.length, classNames.length);
            for (int i = 0; i < count; i++) {
                String item = items[i];
                if (TextUtil.nonBlank(item)) {
                    try {
                        String className = classNames[i];
                        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                            className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                        Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                        String caption = i < captions.length ? captions[i] : null;
                        index.getContractsSuppliers().add(item != null ? new EntityReference<>(item, etType, caption) : null);
                    } catch (Exception e) {
                        LoggerFactory.getLogger(getClass()).error("error occurred while setting property contractsSuppliers", e);
                    }
                }
            }
        }
        // Same decoding as agencies, applied to contractsCustomers and cleared even when the
        // property is not requested.
        index.getContractsCustomers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("contractsCustomers")) && TextUtil.nonBlank(contractsCustomers)) {

            String[] items = contractsCustomers.split("\\|");
            String[] classNames = TextUtil.nonBlank(contractsCustomersEntityClassName) ? contractsCustomersEntityClassName.split("\\|") : new String[0];
            String[] captions = TextUtil.nonBlank(contractsCustomersReferenceCaption) ? contractsCustomersReferenceCaption.split("\\|") : new String[0];
            int count = Math.min(items.length, classNames.length);
            for (int i = 0; i < count; i++) {
                String item = items[i];
                if (TextUtil.nonBlank(item)) {
                    try {
                        String className = classNames[i];
                        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                            className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                        Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                        String caption = i < captions.length ? captions[i] : null;
                        index.getContractsCustomers().add(item != null ? new EntityReference<>(item, etType, caption) : null);
                    } catch (Exception e) {
                        LoggerFactory.getLogger(getClass()).error("error occurred while setting property contractsCustomers", e);
                    }
                }
            }
        }
        // Same decoding as agencies, applied to suppliers.
        index.getSuppliers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("suppliers")) && TextUtil.nonBlank(suppliers)) {

            String[] items = suppliers.split("\\|");
            String[] classNames = TextUtil.nonBlank(suppliersEntityClassName) ? suppliersEntityClassName.split("\\|") : new String[0];
            String[] captions = TextUtil.nonBlank(suppliersReferenceCaption) ? suppliersReferenceCaption.split("\\|") : new String[0];
            int count = Math.min(items.length, classNames.length);
            for (int i = 0; i < count; i++) {
                String item = items[i];
                if (TextUtil.nonBlank(item)) {
                    try {
                        String className = classNames[i];
                        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                            className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                        Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                        String caption = i < captions.length ? captions[i] : null;
                        index.getSuppliers().add(item != null ? new EntityReference<>(item, etType, caption) : null);
                    } catch (Exception e) {
                        LoggerFactory.getLogger(getClass()).error("error occurred while setting property suppliers", e);
                    }
                }
            }
        }
        // Same decoding as agencies, applied to customers.
        index.getCustomers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("customers")) && TextUtil.nonBlank(customers)) {

            String[] items = customers.split("\\|");
            String[] classNames = TextUtil.nonBlank(customersEntityClassName) ? customersEntityClassName.split("\\|") : new String[0];
            String[] captions = TextUtil.nonBlank(customersReferenceCaption) ? customersReferenceCaption.split("\\|") : new String[0];
            int count = Math.min(items.length, classNames.length);
            for (int i = 0; i < count; i++) {
                String item = items[i];
                if (TextUtil.nonBlank(item)) {
                    try {
                        String className = classNames[i];
                        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                            className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                        Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                        String caption = i < captions.length ? captions[i] : null;
                        index.getCustomers().add(item != null ? new EntityReference<>(item, etType, caption) : null);
                    } catch (Exception e) {
                        LoggerFactory.getLogger(getClass()).error("error occurred while setting property customers", e);
                    }
                }
            }
        }
        // Target names have no parallel columns. Blank pieces, including the leading empty one
        // created by the opening '|', are skipped, so "|x|y|" gives ["x", "y"].
        index.getTargetNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("targetNames")) && TextUtil.nonBlank(targetNames))
            for (String item : targetNames.split("\\|"))
                if (TextUtil.nonBlank(item))
                    index.getTargetNames().add(item);
        return index;
    }

    /**
     * Large text column set only through setAggregatedData. toIndex does not read it, so it does
     * not affect the rebuilt index.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        aggregatedData = value;
    }
}
