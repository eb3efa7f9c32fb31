/*
 * Persistent flat row that stores an e-ticket quota's searchable fields as plain columns and
 * rebuilds a typed index object from them. The setters split each entity reference into three
 * string columns (uid, class name, caption) and pack the GDS name collection into one
 * pipe-delimited string. toIndex reverses this. It builds the source reference from the container
 * uid, entity type and caption. It then restores each property only when that property is
 * requested or when no properties are requested at all. Stored class names pass through renamers
 * from the meta registry before they are loaded. A resolution failure is logged and leaves that
 * property null instead of aborting the whole conversion.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

@Entity
public class ETicketQuotaIndexData extends BaseIndexData <ETicketQuota,ETicketQuotaIndex>{

	private static final long serialVersionUID = 7693178203945881966L;
	
	/**
	 * Marked transient, so this value is never written to a column and lives only on the loaded
	 * instance.
	 */
	@Transient
	private DataAggregator aggregator=null;

	public void setAggregator(DataAggregator value){
		aggregator=value;
	}
	
	/**
	 * Together with entityType, this non-null column feeds the source reference that toIndex
	 * rebuilds first.
	 */
	@Column(nullable=false)
	@Index(name="ETicketQuotaIndex_containerUid")
	private String containerUid;
	
	@Column(nullable=false)
	@Index(name="ETicketQuotaIndex_entityType")
	private String entityType;

	/**
	 * The uid, class name and caption are written together by setStockHolder and read together by
	 * toIndex, so they must stay in step.
	 */
	@Index(name="ETicketQuotaIndex_stockHolder")
	private String stockHolder;
	private String stockHolderEntityClassName;
	private String stockHolderReferenceCaption;
	
	@Index(name="ETicketQuotaIndex_blankOwner")
	private String blankOwner;
	private String blankOwnerEntityClassName;
	private String blankOwnerReferenceCaption;
	
	@Index(name="ETicketQuotaIndex_currentLocation")
	private String currentLocation;
	private String currentLocationEntityClassName;
	private String currentLocationReferenceCaption;

	
	/**
	 * Defaults to false, but setRestoreUnvoid can store null; toIndex turns a null back into
	 * false.
	 */
	@Index(name="ETicketQuotaIndex_restoreUnvoid")
	private Boolean restoreUnvoid=false;
	
	@Index(name="ETicketQuotaIndex_blankType")
	private String blankType;
	/**
	 * The total is held as a long while the unused count and remainder are ints, so the index
	 * setters receive these differing widths.
	 */
	private long totalQuota;
	private int unusedQuota;
	private int remainder;
	
	/**
	 * Holds the pipe-delimited GDS names written by setGdsNames, kept as a large object so a long
	 * list fits.
	 */
	@Lob
	@Column(length=1073741824)
	@Index(name="ETicketQuotaIndex_gdsNames")
	private String gdsNames;
	
	@Lob
	@Column(length=1073741824)
	private String aggregatedData;

	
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

	/**
	 * A null reference clears all three columns at once; otherwise the uid, the reference type's
	 * class name and the reference's toString caption are stored.
	 */
	public void setStockHolder(EntityReference<Organization> value) {
		this.stockHolder = value!=null?value.getUid():null;
		this.stockHolderEntityClassName = value!=null?value.getType().getName():null;
		this.stockHolderReferenceCaption = value!=null?value.toString():null;
	}

	public void setBlankOwner(EntityReference<Organization> value) {
		this.blankOwner = value!=null?value.getUid():null;
		this.blankOwnerEntityClassName = value!=null?value.getType().getName():null;
		this.blankOwnerReferenceCaption = value!=null?value.toString():null;
	}

	/**
	 * Accepts any BaseProfile subtype, which is why toIndex runs this class name through both
	 * renamers.
	 */
	public void setCurrentLocation(EntityReference<? extends BaseProfile> value) {
		this.currentLocation = value!=null?value.getUid():null;
		this.currentLocationEntityClassName = value!=null?value.getType().getName():null;
		this.currentLocationReferenceCaption = value!=null?value.toString():null;
	}

	public void setRestoreUnvoid(Boolean value) {
		this.restoreUnvoid = value;
	}
	public void setBlankType(DictionaryReference<BlankType> value) {
		this.blankType = value!=null?value.getCode():null;
	}
	
	public void setTotalQuota(long value) {
		this.totalQuota = value;
	}
	public void setUnusedQuota(int value) {
		this.unusedQuota = value;
	}
	public void setRemainder(int value) {
		this.remainder = value;
	}
	/**
	 * An empty collection yields an empty string. Otherwise every name is wrapped in pipes, so two
	 * names A and B become "|A|B|". A null element is appended as the text "null".
	 */
	public void setGdsNames(java.util.Collection<GdsName> value) {
		if(value.isEmpty()){
			this.gdsNames = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(GdsName item: value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		this.gdsNames = buf.toString();
	}
	
	@Override
	public ETicketQuotaIndex toIndex(java.util.Set<String> preferredProperties) {
		// When usage statistics are enabled, an instrumented subclass is built instead of the
		// plain index.
		ETicketQuotaIndex result = IndexUsageHandler.get().isStatEnabled()?new InstrumentedETicketQuotaIndex(this.getUid()):new ETicketQuotaIndex(this.getUid());
		try{
			// If the entity type class cannot be loaded, the catch sets the source to null and
			// logs the error, and the remaining properties are still filled.
			Class<ETicketQuota> entityClass = XHelper.getClass(this.getEntityType());
			result.setSource(new EntityReference<>(this.getContainerUid(),entityClass,this.getReferenceCaption()));
		}catch(Exception e){
			result.setSource(null);
			org.slf4j.LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.stockcontrol.ETicketQuotaIndex",e);
		}
		result.setNavigationKey(this.getNavigationKey());
		result.setModified(this.getModified());
		// An empty preferred set means that every property is copied.
		if(preferredProperties.isEmpty() || preferredProperties.contains("stockHolder")){
			try{
				if(this.stockHolder!=null){
					String className=this.stockHolderEntityClassName;
					// A registered organization renamer may rewrite the stored class name before
					// it is loaded; without a renamer, the stored name is used as is.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType=XHelper.getClass(className);
					result.setStockHolder(new EntityReference<>(this.stockHolder,etType,this.stockHolderReferenceCaption));
				}
				else
					result.setStockHolder(null);
			}catch(Exception e){
				result.setStockHolder(null);
				org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property stockHolder",e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")){
			try{
				if(this.blankOwner!=null){
					String className=this.blankOwnerEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType=XHelper.getClass(className);
					result.setBlankOwner(new EntityReference<>(this.blankOwner,etType,this.blankOwnerReferenceCaption));
				}
				else
					result.setBlankOwner(null);
			}catch(Exception e){
				result.setBlankOwner(null);
				org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property blankOwner",e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("currentLocation")){
			try{
				if(this.currentLocation!=null){
					String className=this.currentLocationEntityClassName;
					// Both renamers are applied in turn, organization first and then person, each
					// seeing the previous result.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<BaseProfile> etType=XHelper.getClass(className);
					result.setCurrentLocation(new EntityReference<>(this.currentLocation,etType,this.currentLocationReferenceCaption));
				}
				else
					result.setCurrentLocation(null);
			}catch(Exception e){
				result.setCurrentLocation(null);
				org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property currentLocation",e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("restoreUnvoid")){
			// Unboxing a null Boolean here would throw, hence the explicit fallback to false.
			result.setRestoreUnvoid(this.restoreUnvoid==null?false:this.restoreUnvoid);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("blankType")){
			// Only the code was stored, so a fresh BlankTypeReference is rebuilt from it rather
			// than the original dictionary reference.
			result.setBlankType(this.blankType!=null?new com.evtavan.xtrip.common.model.booking.BlankTypeReference(this.blankType):null);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("totalQuota")){
			result.setTotalQuota(this.totalQuota);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("unusedQuota")){
			result.setUnusedQuota(this.unusedQuota);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("remainder")){
			result.setRemainder(this.remainder);
		}
		// Cleared every time, so when gdsNames is not requested or is blank the result holds an
		// empty list.
		result.getGdsNames().clear();
		// Splitting "|A|B|" on the escaped pipe gives "", "A" and "B", because split drops
		// trailing empty strings. The leading empty piece is skipped by the nonBlank check.
		if((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) && TextUtil.nonBlank(this.gdsNames))for(String s: this.gdsNames.split("\\|"))
			if(TextUtil.nonBlank(s)){
				GdsName item=CollectionUtil.findEnumConstant(GdsName.class, s);
				// A name with no matching enum constant returns null and is silently dropped.
				if(item!=null)result.getGdsNames().add(item);
		}
		return result;
	}
	/**
	 * The aggregated text is persisted as a large object but is not copied into the index by
	 * toIndex.
	 */
	public String getAggregatedData() {
		return aggregatedData;
	}
	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}
}
