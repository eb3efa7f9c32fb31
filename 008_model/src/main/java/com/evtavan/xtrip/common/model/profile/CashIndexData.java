/*
 * Persists a cash entry's searchable values as indexed columns and rebuilds a CashIndex from them.
 * The organization and owner references are each flattened by their setters into a uid, a class
 * name and a caption, and toIndex reassembles them, passing the class name through any registered
 * renamers first. Only the properties named in preferredProperties are copied, or all of them when
 * it is empty. containerUid and entityType are non-nullable and must be set before saving.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

@SuppressWarnings("unused")
@Entity
public class CashIndexData extends BaseIndexData<Cash,CashIndex> {

	private static final long serialVersionUID = -4714523271101200708L;

	@Transient
	private DataAggregator aggregator = null;

	public void setAggregator(DataAggregator aggregator) {
		this.aggregator = aggregator;
	}

	/** 
	 * идентификатор контейнера
	*/
	@Column(nullable = false)
	@Index(name = "CashIndex_containerUid")
	private String containerUid;
	 
	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String value) {
		containerUid = value;
	}
		
	/** 
	 * тип данных
	*/
	@Column(nullable = false)
	@Index(name = "CashIndex_entityType")
	private String entityType;
	 
	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String value) {
		entityType = value;
	}
		
	/**
	 * New rows start as false, and toIndex turns a stored null into false.
	 */
	@Index(name = "CashIndex_disabled")
	private Boolean disabled = false;
	 
	public void setDisabled(Boolean disabled){
		this.disabled= disabled;
	}
	/** 
	 * имя сейфа
	*/
	@Index(name = "CashIndex_name")
	private String name;
	 
	public void setName(String name){
		this.name= name;
	}
	/** 
	 * компания
	*/
	@Index(name = "CashIndex_organization")
	private String organization;
	/**
	 * Class name and caption stored next to the organization uid so the reference can be rebuilt
	 * without loading the organization.
	 */
	private String organizationEntityClassName;
	private String organizationReferenceCaption;
	 
	public void setOrganization(EntityReference< Organization> organization){
		this.organization= organization!=null ? organization.getUid() : null;
		this.organizationEntityClassName= organization!=null ? organization.getType().getName() : null;
		this.organizationReferenceCaption=organization!=null ? organization.toString() : null;
	}
	/** 
	 * владелец
	*/
	@Index(name = "CashIndex_owner")
	private String owner;
	private String ownerEntityClassName;
	private String ownerReferenceCaption;
	 
	/**
	 * Accepts a reference to any BaseProfile subtype and stores that reference's own type name, so
	 * toIndex restores the concrete type. Null clears all three owner columns.
	 */
	public void setOwner(EntityReference< ? extends BaseProfile> owner){
		this.owner= owner!=null ? owner.getUid() : null;
		this.ownerEntityClassName= owner!=null ? owner.getType().getName() : null;
		this.ownerReferenceCaption=owner!=null ? owner.toString() : null;
	}
	@Override
		public CashIndex toIndex(Set<String> preferredProperties) {
		CashIndex result = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedCashIndex(getUid()) : new CashIndex(getUid());
		// If entityType cannot be resolved or the reference cannot be built, the source is null
		// and the error logged; conversion continues.
		try{
			@SuppressWarnings("unchecked")
			Class<Cash> entityClass = (Class<Cash>)XHelper.getClass(getEntityType());
			result.setSource(new EntityReference<Cash>(getContainerUid(), entityClass, getReferenceCaption()));
		}catch(Exception e){
			result.setSource(null);
			org.slf4j.LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.CashIndex", e);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
			if (preferredProperties.isEmpty() || preferredProperties.contains("disabled")){
				result.setDisabled(disabled==null?false:disabled);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("name")){
				result.setName(name);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("organization")){
				try{
					if (organization!=null){
						String className=organizationEntityClassName;
						// When MetaRegistry has an OrganizationRenamer, it maps the stored class
						// name before XHelper resolves it.
						if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
							className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
						@SuppressWarnings("unchecked")
						Class<Organization> etType = (Class<Organization>)XHelper.getClass(className);
						result.setOrganization(new EntityReference<>(organization, etType, organizationReferenceCaption));
					}else
						result.setOrganization(null);
				}catch(Exception e){
					result.setOrganization(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property organization",e);
				}
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("owner")){
				try{
					if (owner!=null){
						String className=ownerEntityClassName;
						// Renamers apply in sequence: the OrganizationRenamer's output, if one is
						// registered, is what the PersonRenamer receives, so the resolved class
						// depends on this order.
						if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
							className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
						if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
							className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
						@SuppressWarnings("unchecked")
						Class<BaseProfile> etType = (Class<BaseProfile>)XHelper.getClass(className);
						result.setOwner(new EntityReference<>(owner, etType, ownerReferenceCaption));
					}else
						result.setOwner(null);
				}catch(Exception e){
					// A failure while renaming, resolving or building leaves owner null without
					// undoing the properties already copied.
					result.setOwner(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property owner",e);
				}
			}
		return result;
		}
	/**
	 * Large-object column kept apart from the indexed property columns.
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
