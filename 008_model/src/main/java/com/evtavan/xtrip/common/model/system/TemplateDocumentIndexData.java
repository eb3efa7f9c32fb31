/*
 * Stores one database-indexed row per template document and turns it back into a
 * TemplateDocumentIndex. Setters assign columns directly. The enum fields are stored by constant
 * name, and the icon is kept as a large binary column. toIndex resolves the container's class from
 * entityType, then copies each property named in preferredProperties, or all of them when the set
 * is empty. Null flags are normalised to false.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

@Entity
public class TemplateDocumentIndexData extends BaseIndexData<TemplateDocument, TemplateDocumentIndex> {


	private static final long serialVersionUID = -2970067999097876164L;

	/**
	 * Transient: excluded from the table and kept only on the in-memory object.
	 */
	@Transient
    private DataAggregator aggregator = null;
	/**
	 * Both containerUid and entityType are required, because toIndex combines them into the
	 * index's source reference.
	 */
	@Column(nullable = false)
	@org.hibernate.annotations.Index(name = "TemplateDocumentIndex_containerUid")	
    private String containerUid;
    /**
     * Type of the associated entity
     */
	@Column(nullable = false)
	@org.hibernate.annotations.Index(name = "TemplateDocumentIndex_entityType")	
    private String entityType;
    /**
     * Creation date
     */
	@Temporal(TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "TemplateDocumentIndex_created")	
    private Date created;
    /**
     * Modification date
     */
	@Temporal(TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "TemplateDocumentIndex_modifiedDate")	
    private Date modifiedDate;
    /**
     * Title
     */
	@org.hibernate.annotations.Index(name = "TemplateDocumentIndex_title")	
    private String title;
    /**
     * Check sum
     */
	@org.hibernate.annotations.Index(name = "TemplateDocumentIndex_checkSum")	
    private String checkSum;
    /**
     * Size
     */
	@org.hibernate.annotations.Index(name = "TemplateDocumentIndex_size")	
    private int size;
    /**
     * Template type
     */
	@Enumerated(EnumType.STRING)
	@org.hibernate.annotations.Index(name = "TemplateDocumentIndex_type")	
    private TemplateType type;
    /**
     * Icon
     */
    @Lob
    @Column(length= 1024* 1024 * 1024)
    private byte[] icon;
    /**
     * Template Identifier
     */
    private String templateId;
    /**
     * Finance document type (in case of finance document template)
     */
	@Enumerated(EnumType.STRING)
	@org.hibernate.annotations.Index(name = "TemplateDocumentIndex_financeDocumentType")	
    private FinanceDocumentType financeDocumentType;
    /**
     * Payment document type
     */
	@Enumerated(EnumType.STRING)
	@org.hibernate.annotations.Index(name = "TemplateDocumentIndex_paymentDocumentType")	
    private PaymentDocumentType paymentDocumentType;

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

    public void setCreated(Date value) {
        this.created = value;
    }

    public void setModifiedDate(Date value) {
        this.modifiedDate = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setCheckSum(String value) {
        this.checkSum = value;
    }

    public void setSize(int value) {
        this.size = value;
    }

    public void setType(TemplateType value) {
        this.type = value;
    }

    public void setIcon(byte[] value) {
        this.icon = value;
    }

    public void setTemplateId(String value) {
        this.templateId = value;
    }

    public void setFinanceDocumentType(FinanceDocumentType value) {
        this.financeDocumentType = value;
    }

    public void setPaymentDocumentType(PaymentDocumentType value) {
        this.paymentDocumentType = value;
    }

    /**
     * Disabled
     */
	@org.hibernate.annotations.Index(name = "TemplateDocumentIndex_disabled")	
    private Boolean disabled = false;
    /**
     * Aggregated data (if specified)
     */
    @Lob
    @Column(length= 1024* 1024 * 1024)
    private String aggregatedData;

    public void setDisabled(Boolean value) {
        this.disabled = value;
    }

    @Override
    public TemplateDocumentIndex toIndex(Set<String> preferredProperties) {
        // The instrumented variant is created only while index usage statistics are enabled.
        TemplateDocumentIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedTemplateDocumentIndex(getUid()) : new TemplateDocumentIndex(getUid());
        // An unresolvable entityType leaves the source null and logs the error without stopping
        // the conversion.
        try {
            Class<TemplateDocument> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.system.TemplateDocumentIndex", e);
        }
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // An empty preferredProperties copies every property; otherwise only the named ones are
        // copied. Dates go through MiscUtil.cloneDate, while the icon array and the enums are
        // handed over as they are.
        if (preferredProperties.isEmpty() || preferredProperties.contains("created")) index.setCreated(MiscUtil.cloneDate(created));
        if (preferredProperties.isEmpty() || preferredProperties.contains("modifiedDate")) index.setModifiedDate(MiscUtil.cloneDate(modifiedDate));
        if (preferredProperties.isEmpty() || preferredProperties.contains("title")) index.setTitle(title);
        if (preferredProperties.isEmpty() || preferredProperties.contains("checkSum")) index.setCheckSum(checkSum);
        if (preferredProperties.isEmpty() || preferredProperties.contains("size")) index.setSize(size);
        if (preferredProperties.isEmpty() || preferredProperties.contains("type")) index.setType(type);
        if (preferredProperties.isEmpty() || preferredProperties.contains("icon")) index.setIcon(icon);
        if (preferredProperties.isEmpty() || preferredProperties.contains("templateId")) index.setTemplateId(templateId);
        if (preferredProperties.isEmpty() || preferredProperties.contains("financeDocumentType")) index.setFinanceDocumentType(financeDocumentType);
        if (preferredProperties.isEmpty() || preferredProperties.contains("paymentDocumentType")) index.setPaymentDocumentType(paymentDocumentType);
        // Null is reported as false, so callers of the index see a definite flag.
        if (preferredProperties.isEmpty() || preferredProperties.contains("disabled")) index.setDisabled(disabled == null ? false : disabled);
        return index;
    }

    /**
     * Persisted with the row but not copied into the index by toIndex.
     */
    public String getAggregatedData() {
        return this.aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
