/*
 * Holds the flattened, queryable columns of a fare-settings index as a persisted entity. Setters
 * turn references and status collections into plain strings, and toIndex rebuilds an index object
 * from them. Only the properties named in preferredProperties are restored, or all of them when
 * that set is empty.
 */
package com.evtavan.xtrip.common.gds.sirena2000.mtd.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class SirenaMtdFareSettingsIndexData extends BaseIndexData<SirenaMtdFareSettings, SirenaMtdFareSettingsIndex> {

	private static final long serialVersionUID = -1513719072153736063L;
	
	/**
	 * Not persisted; this class only stores it and never reads it.
	 */
	@Transient
	private DataAggregator aggregator = null;
	public void setAggregator(DataAggregator value){
		this.aggregator = value;
	}

	/**
	 * Paired with entityType in toIndex to rebuild the source entity reference.
	 */
	@Column(nullable=false)
	@Index(name="SirenaMtdFareSettingsIndex_containerUid")
	private String containerUid;
	
	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	@Column(nullable=false)
	@Index(name="SirenaMtdFareSettingsIndex_entityType")
	private String entityType;

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}

	/**
	 * Only the airline code is stored; toIndex wraps it back into an AirlineReference.
	 */
	@Index(name="SirenaMtdFareSettingsIndex_airline")
	private String airline;
	
	public void setAirline(DictionaryReference<Airline> value){
		this.airline = value!=null? value.getCode():null;
	}
	
	// Statuses are stored as a '|'-delimited list with leading and trailing delimiters
	@Lob
	@Column(length=1073741824)
	@Index(name="SirenaMtdFareSettingsIndex_passengerStatuses")
	private String passengerStatuses;
	
	/**
	 * The value must not be null, since isEmpty is called on it first; an empty collection stores
	 * "". Example: [A, B] becomes "|A|B|", and a null item is appended as the text "null".
	 */
	public void setPassengerStatuses(Collection<PassengerStatus> value){
		if(value.isEmpty()){
			this.passengerStatuses= "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (PassengerStatus item : value) {
			buf.append('|');
			buf.append( item!=null?item.name():null);
		}
		buf.append('|');
		this.passengerStatuses = buf.toString();
	}
	
	@Lob
	@Column(length=1073741824)
	private String aggregatedData;

	@Override
	public SirenaMtdFareSettingsIndex toIndex(Set<String> preferredProperties) {
		// An instrumented index is built only when usage statistics are enabled.
		SirenaMtdFareSettingsIndex index = IndexUsageHandler.get().isStatEnabled()? new InstrumentedSirenaMtdFareSettingsIndex(getUid()):new SirenaMtdFareSettingsIndex(getUid());
		try {
			@SuppressWarnings("unchecked") Class<SirenaMtdFareSettings> entityClass = (Class<SirenaMtdFareSettings>)XHelper.getClass(getEntityType());
			index.setSource(new EntityReference (getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettingsIndex", e);
		}
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// An empty preferredProperties set means every property is wanted.
		if(preferredProperties.isEmpty() || preferredProperties.contains("airline")) 
			index.setAirline(airline!=null? new AirlineReference(airline):null);
		// Cleared in every case, so statuses skipped by preferredProperties leave the collection
		// empty.
		index.getPassengerStatuses().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("passengerStatuses")) && TextUtil.nonBlank(passengerStatuses)){
			// Splitting "|A|B|" yields "", "A" and "B"; the leading empty piece fails the nonBlank
			// check, and names with no matching constant are dropped.
			for(String item :passengerStatuses.split("\\|")){
				if(TextUtil.nonBlank(item)){ 
					PassengerStatus enumItem =CollectionUtil.findEnumConstant(PassengerStatus.class, item);
					if(enumItem!=null){
						index.getPassengerStatuses().add(enumItem);
					} 
				}
			}
		}
		return index;
	}

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}

	
}
