/*
 * Stores one file document as a flat index row and rebuilds a BasicDocumentIndex from it. The
 * setters fill the columns: an owner reference is split into its uid, class name and caption, and
 * the owner uid collection is joined into one pipe-delimited string. toIndex reverses this and
 * copies only the requested properties, or all of them when the request set is empty. The source
 * and owner references are rebuilt by resolving the stored class names through XHelper; if that
 * fails, the error is logged and the reference stays null. The Boolean columns start as FALSE, and
 * a null value is read back as false.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class BasicDocumentIndexData extends BaseIndexData<BaseFileDocument, BasicDocumentIndex> {
	private static final long serialVersionUID = -6216422996133896690L;
	@Transient
	private DataAggregator aggregator = null;
	public void setAggregator(DataAggregator value) {
		this.aggregator = value;
	}
	@Column(nullable = false)
	@Index(name = "BasicDocumentIndex_containerUid")
	private String containerUid;
	public String getContainerUid() {
		return containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}
	@Column(nullable = false)
	@Index(name = "BasicDocumentIndex_entityType")
	private String entityType;
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "BasicDocumentIndex_created")
	private Date created;
	public void setCreated(Date value) {
		this.created = value;
	}
	@Index(name = "BasicDocumentIndex_name")
	private String name;
	public void setName(String value) {
		this.name = value;
	}
	@Index(name = "BasicDocumentIndex_title")
	private String title;
	public void setTitle(String value) {
		this.title = value;
	}
	@Enumerated(EnumType.STRING)
	@Index(name = "BasicDocumentIndex_contentType")
	private ContentType contentType;
	public void setContentType(ContentType value) {
		this.contentType = value;
	}
	@Index(name = "BasicDocumentIndex_checkSum")
	private String checkSum;
	public void setCheckSum(String value) {
		this.checkSum = value;
	}
	@Index(name = "BasicDocumentIndex_size")
	private int size;
	public void setSize(int value) {
		this.size = value;
	}
	@Index(name = "BasicDocumentIndex_owner")
	private String owner;
	private String ownerEntityClassName;
	private String ownerReferenceCaption;
	/**
	 * Splits the reference into three columns so toIndex can rebuild an EntityReference of the
	 * same type and caption later; a null reference sets all three columns to null.
	 */
	public void setOwner(EntityReference<? extends BaseEntity> value) {
		owner = (value != null ? value.getUid() : null);
				ownerEntityClassName = (value != null ? value.getType().getName() : null);
						ownerReferenceCaption = (value != null ? value.toString() : null);
	}
	@Enumerated(EnumType.STRING)
	@Index(name = "BasicDocumentIndex_type")
	private DocumentType type;
	public void setType(DocumentType value) {
		this.type = value;
	}
	@Index(name = "BasicDocumentIndex_external")
	private Boolean external = Boolean.FALSE;
	public void setExternal(Boolean value) {
		this.external = value;
	}
	@Index(name = "BasicDocumentIndex_doNotShowOnSite")
	private Boolean doNotShowOnSite = Boolean.FALSE;
	public void setDoNotShowOnSite(Boolean value) {
		this.doNotShowOnSite = value;
	}
	@Index(name = "BasicDocumentIndex_multiOwner")
	private Boolean multiOwner = Boolean.FALSE;
	public void setMultiOwner(Boolean value) {
		this.multiOwner = value;
	}
	@Index(name = "BasicDocumentIndex_fixed")
	private Boolean fixed = Boolean.FALSE;
	public void setFixed(Boolean value) {
		this.fixed = value;
	}
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "BasicDocumentIndex_ownersUids")
	private String ownersUids;
	// Stored as a '|'-separated list that also starts and ends with '|'.
	public void setOwnersUids(Collection<String> value) {
		// The collection must not be null, because isEmpty() would throw. An empty collection is
		// stored as "" and not as "|".
		if (value.isEmpty()) {
			this.ownersUids = ("");
			return;
		}
		StringBuilder buf = new StringBuilder();
		// Example: ["a","b"] becomes "|a|b|", since each item gets a leading pipe and one closing
		// pipe is appended after the loop.
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.ownersUids = (buf.toString());
	}
	@Override
	public BasicDocumentIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is built only when IndexUsageHandler reports that statistics
		// are enabled; otherwise a plain BasicDocumentIndex is used, with the same uid either way.
		BasicDocumentIndex result = (IndexUsageHandler.get().isStatEnabled() ? new InstrumentedBasicDocumentIndex(getUid()) : new BasicDocumentIndex(
				getUid()));
		try {
			// Any exception from resolving entityType to a class, or from building the reference,
			// is caught here. The source is set to null and logged, and the index is still
			// returned.
			Class<BaseFileDocument> entityClass = XHelper.getClass(getEntityType());
			result.setSource(new EntityReference<BaseFileDocument>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception e) {
			result.setSource(null);
			LoggerFactory.getLogger(getClass()).error(
					"Error occured while setting source of com.evtavan.xtrip.common.model.system.BasicDocumentIndex", e);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		// An empty preferredProperties set means copy everything; otherwise only the named
		// properties are set. Any property not named keeps the default value of the new index
		// object.
		if (preferredProperties.isEmpty() || preferredProperties.contains("created")) {
			result.setCreated(MiscUtil.cloneDate(created));
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
			result.setName(name);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("title")) {
			result.setTitle(title);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("contentType")) {
			result.setContentType(contentType);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("checkSum")) {
			result.setCheckSum(checkSum);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("size")) {
			result.setSize(size);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("owner")) {
			try {
				// When owner is null, the stored class name is not looked up at all. When the
				// lookup of ownerEntityClassName fails, the owner becomes null and the error is
				// logged.
				if (owner != null) {
					String className = ownerEntityClassName;
					@SuppressWarnings("unchecked")
					Class<BaseEntity> etType = XHelper.getClass(className);
					result.setOwner(new EntityReference<BaseEntity>(owner, etType, ownerReferenceCaption));
				} else {
					result.setOwner(null);
				}
			} catch (Exception e) {
				result.setOwner(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property owner", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("type")) {
			result.setType(type);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("external")) {
			// A null column value, which a row can hold despite the FALSE initializer, is passed
			// on as false.
			result.setExternal(external == null ? false : external);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("doNotShowOnSite")) {
			result.setDoNotShowOnSite(doNotShowOnSite == null ? false : doNotShowOnSite);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("multiOwner")) {
			result.setMultiOwner(multiOwner == null ? false : multiOwner);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("fixed")) {
			result.setFixed(fixed == null ? false : fixed);
		}
		// The list is cleared even when ownersUids is not requested, so the index never keeps uids
		// from anywhere but this row.
		result.getOwnersUids().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("ownersUids")) && TextUtil.nonBlank(ownersUids)) {
			// Example: "|a|b|" splits into "", "a" and "b", because Java's split drops trailing
			// empty strings. The blank check then skips the leading "", and an empty stored string
			// adds nothing.
			for (String item : ownersUids.split("\\|")) {
				if (TextUtil.nonBlank(item)) {
					result.getOwnersUids().add(item);
				}
			}
		}
		return result;
	}
	/**
	 * Holds a large text value in its own LOB column. toIndex does not copy it, so it is reachable
	 * only through its getter.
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
