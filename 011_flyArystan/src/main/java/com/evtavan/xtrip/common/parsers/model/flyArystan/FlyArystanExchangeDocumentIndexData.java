/*
 * Maps a document index to a persistent JPA row and back. Setters flatten the data: the owner
 * reference is split into uid, class name and caption columns, and collections become
 * '|'-delimited strings. toIndex rebuilds a FlyArystanExchangeDocumentIndex from the row,
 * resolving stored class names back to classes through XHelper. It copies either every property or
 * only those named in preferredProperties. It builds the instrumented index subclass when
 * IndexUsageHandler reports statistics as enabled. A class-resolution failure is logged and leaves
 * that reference null, and the rest of the index is still filled.
 */
package com.evtavan.xtrip.common.parsers.model.flyArystan;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class FlyArystanExchangeDocumentIndexData extends BaseIndexData<FlyArystanExchangeDocument, FlyArystanExchangeDocumentIndex> {

	private static final long serialVersionUID = 5963480423060523066L;

	@Transient
	private DataAggregator aggregator = null;

	/**
	 * containerUid and entityType are required columns, and toIndex joins them into the index
	 * source reference; entityType holds a class name that is resolved with XHelper.getClass.
	 */
	@Column(nullable = false)
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "containerUid")
	private String containerUid;

	@Column(nullable = false)
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "entityType")
	private String entityType;
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "location")
	private String location;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "created")
	private Date created;
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "checkSum")
	private String checkSum;
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "size")
	private int size;
	@Enumerated(EnumType.STRING)
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "status")
	private ProcessingStatus status;
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "PNR")
	private String PNR;
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "owner")
	private String owner;
	/**
	 * These two columns, together with owner, hold the parts of the EntityReference that setOwner
	 * splits, and toIndex needs all three to rebuild it.
	 */
	private String ownerEntityClassName;
	private String ownerReferenceCaption;
	/**
	 * The Lob columns use a large length so that long delimited lists fit.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "travellerNames")
	private String travellerNames;
	@Lob
	@Column(length = 1073741824)
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "productNumbers")
	private String productNumbers;
	@Lob
	@Column(length = 1073741824)
	@Index(name = "FlyArystanExchangeDocumentIndex_" + "transactionTypes")
	private String transactionTypes;
	/**
	 * toIndex never reads aggregatedData; it is reached only through its getter and setter.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;

	public void setAggregator(DataAggregator value) {
		aggregator = value;
	}

	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String value) {
		containerUid = value;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String value) {
		entityType = value;
	}

	public void setLocation(String value) {
		location = value;
	}

	public void setCreated(Date value) {
		created = value;
	}

	public void setCheckSum(String value) {
		checkSum = value;
	}

	public void setSize(int value) {
		size = value;
	}

	public void setStatus(ProcessingStatus value) {
		status = value;
	}

	public void setPNR(String value) {
		PNR = value;
	}

	public void setOwner(EntityReference<BookingFile> value) {
		// A null reference clears all three owner columns together, so a null owner later makes
		// toIndex set a null owner on the index.
		owner = value != null ? value.getUid() : null;
		ownerEntityClassName = value != null ? value.getType().getName() : null;
		ownerReferenceCaption = value != null ? value.toString() : null;
	}

	// collections are stored as '|'-delimited strings, e.g. "|a|b|"
	public void setTravellerNames(Collection<String> value) {
		// An empty collection is stored as "" rather than "|", and toIndex reads that back as no
		// items. An item that contains '|' comes back as several items, and blank items are
		// dropped on reading.
		if (value.isEmpty()) {
			travellerNames = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		travellerNames = buf.toString();
	}

	public void setProductNumbers(Collection<String> value) {
		if (value.isEmpty()) {
			productNumbers = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		productNumbers = buf.toString();
	}

	public void setTransactionTypes(Collection<TransactionType> value) {
		if (value.isEmpty()) {
			transactionTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (TransactionType item : value) {
			buf.append('|');
			// A null element is appended as the text "null" because the conditional expression
			// yields a String.
			buf.append(item != null ? item.name() : null);
		}
		buf.append('|');
		transactionTypes = buf.toString();
	}

	@Override
	public FlyArystanExchangeDocumentIndex toIndex(Set<String> preferredProperties) {
		// The type of the index depends on whether usage statistics are enabled at the moment of
		// the call.
		FlyArystanExchangeDocumentIndex index = IndexUsageHandler.get().isStatEnabled()
				? new InstrumentedFlyArystanExchangeDocumentIndex(getUid()) : new FlyArystanExchangeDocumentIndex(getUid());
		try {
			@SuppressWarnings("unchecked")
			Class<FlyArystanExchangeDocument> entityClass = (Class<FlyArystanExchangeDocument>) XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<FlyArystanExchangeDocument>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception e) {
			// If the class cannot be resolved, the source is left null and the error is logged
			// instead of aborting the conversion.
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error(
					"Error occured while setting source " + "of com.evtavan.xtrip.common.parsers.model.flyArystan."
							+ "FlyArystanExchangeDocumentIndex", e);
		}
		// The navigation key and modified time are copied whatever preferredProperties holds.
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// An empty set means all properties are copied. For example, {"PNR"} copies only PNR here,
		// besides the fields that are always copied.
		if (preferredProperties.isEmpty() || preferredProperties.contains("location")) {
			index.setLocation(location);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("created")) {
			index.setCreated(MiscUtil.cloneDate(created));
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("checkSum")) {
			index.setCheckSum(checkSum);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("size")) {
			index.setSize(size);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("status")) {
			index.setStatus(status);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("PNR")) {
			index.setPNR(PNR);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("owner")) {
			try {
				// The class name is resolved only when an owner uid exists, because setOwner
				// writes the three columns together.
				if (owner != null) {
					@SuppressWarnings("unchecked")
					Class<BookingFile> etType = (Class<BookingFile>) XHelper.getClass(ownerEntityClassName);
					index.setOwner(new EntityReference<>(owner, etType, ownerReferenceCaption));
				} else
					index.setOwner(null);
			} catch (Exception e) {
				index.setOwner(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property owner", e);
			}
		}
		// Each collection is cleared even when its property is not requested, so the index never
		// keeps stale entries. For example, "|A|B|" splits into "", "A" and "B", and the leading
		// empty part is skipped by nonBlank.
		index.getTravellerNames().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("travellerNames")) && TextUtil.nonBlank(travellerNames)) {
			for (String item : travellerNames.split("\\|")) {
				if (TextUtil.nonBlank(item))
					index.getTravellerNames().add(item);
			}
		}
		index.getProductNumbers().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("productNumbers")) && TextUtil.nonBlank(productNumbers)) {
			for (String item : productNumbers.split("\\|")) {
				if (TextUtil.nonBlank(item))
					index.getProductNumbers().add(item);
			}
		}
		index.getTransactionTypes().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("transactionTypes")) && TextUtil.nonBlank(transactionTypes)) {
			for (String item : transactionTypes.split("\\|")) {
				if (TextUtil.nonBlank(item)) {
					// Names that do not match a TransactionType constant give null and are
					// skipped.
					TransactionType enumItem = CollectionUtil.findEnumConstant(TransactionType.class, item);
					if (enumItem != null)
						index.getTransactionTypes().add(enumItem);
				}
			}
		}
		return index;
	}

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		aggregatedData = value;
	}
}
