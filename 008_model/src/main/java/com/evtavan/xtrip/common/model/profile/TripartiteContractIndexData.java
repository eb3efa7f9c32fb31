/*
 * Stores a tripartite contract as one flat, indexed database row and rebuilds a
 * TripartiteContractIndex from that row. The setters turn references, enums and collections into
 * plain strings: single values go into their own columns, and collections become '|'-delimited
 * text. toIndex reads those same fields back, turning each string into typed values again and
 * copying only the properties the caller asks for. The setters must have filled the row before
 * toIndex can return a populated index.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineAlliance;
import com.evtavan.xtrip.common.model.dict.AirlineAllianceReference;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.CarsSupplier;
import com.evtavan.xtrip.common.model.dict.CarsSupplierReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.dict.HotelsBrandReference;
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

/**
 * The inherited base supplies the uid, navigation key, modified date and reference caption that
 * toIndex reads through its getters.
 */
@Entity
public class TripartiteContractIndexData extends BaseIndexData<TripartiteContract, TripartiteContractIndex>{

	private static final long serialVersionUID = -3665282971401059247L;

	/**
	 * Marked transient, so no column stores it; setAggregator is the only code here that writes
	 * it.
	 */
	@Transient
	private DataAggregator aggregator = null;
	
	/**
	 * Becomes the uid of the source EntityReference that toIndex builds.
	 */
	@Column(nullable=false)
	@Index(name="TripartiteContractIndex_containerUid")
	private String containerUid;

	/**
	 * A class name that toIndex loads through XHelper.getClass; if loading fails, the index gets a
	 * null source.
	 */
	@Column(nullable=false)
	@Index(name="TripartiteContractIndex_entityType")
	private String entityType;

	@Enumerated(EnumType.STRING)
	@Index(name="TripartiteContractIndex_contractType")
	private TripartiteContractType contractType;

	@Index(name="TripartiteContractIndex_name")
	private String name;

	@Index(name="TripartiteContractIndex_agency")
	private String agency;

	/**
	 * Written together with agency and agencyReferenceCaption by setAgency; toIndex needs all
	 * three to rebuild the agency reference.
	 */
	private String agencyEntityClassName;

	private String agencyReferenceCaption;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="TripartiteContractIndex_firstStartDate")
	private Date firstStartDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="TripartiteContractIndex_lastEndDate")
	private Date lastEndDate;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name="TripartiteContractIndex_tourCode")
	private String tourCode;

	@Index(name="TripartiteContractIndex_accountCode")
	private String accountCode;

	@Index(name="TripartiteContractIndex_corporateId")
	private String corporateId;

	@Index(name="TripartiteContractIndex_discountNumber")
	private String discountNumber;

	@Enumerated(EnumType.STRING)
	@Index(name="TripartiteContractIndex_calculationIndicator")
	private TripartiteContractCalculationIndicatorType calculationIndicator;

	/**
	 * Holds airline codes in the form "|X|Y|", as written by setVendorAirlines; the empty string
	 * means no airlines.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name="TripartiteContractIndex_vendorAirlines")
	private String vendorAirlines;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name="TripartiteContractIndex_vendorAlliances")
	private String vendorAlliances;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name="TripartiteContractIndex_vendorHotelsBrands")
	private String vendorHotelsBrands;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name="TripartiteContractIndex_vendorHotelsProviders")
	private String vendorHotelsProviders;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name="TripartiteContractIndex_vendorCarsSuppliers")
	private String vendorCarsSuppliers;

	/**
	 * Uses the same '|'-delimited format as the vendor columns but has no index.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String customerUids;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String customerNames;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String aggregatedData;

	public void setAggregator(DataAggregator value){
		this.aggregator = value;
	}

	public TripartiteContractIndexData() {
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

	public void setContractType(TripartiteContractType value) {
		this.contractType = value;
	}

	public void setName(String value) {
		this.name = value;
	}

	/**
	 * A null reference clears all three agency columns. Otherwise it keeps the uid, the name of
	 * the referenced type's class and the reference's toString() as the caption.
	 */
	public void setAgency(EntityReference<Organization> value){
		this.agency = (value!=null ? value.getUid() : null);
		this.agencyEntityClassName = (value!=null ? value.getType().getName() : null);
		this.agencyReferenceCaption = (value!=null ? value.toString() : null);
	}

	public void setFirstStartDate(Date value) {
		this.firstStartDate = value;
	}

	public void setLastEndDate(Date value) {
		this.lastEndDate = value;
	}

	public void setTourCode(String value) {
		this.tourCode = value;
	}

	public void setAccountCode(String value) {
		this.accountCode = value;
	}

	public void setCorporateId(String value) {
		this.corporateId = value;
	}

	public void setDiscountNumber(String value) {
		this.discountNumber = value;
	}

	public void setCalculationIndicator(TripartiteContractCalculationIndicatorType value) {
		this.calculationIndicator = value;
	}

	/**
	 * The collection must not be null, because isEmpty is called on it directly. An empty
	 * collection is stored as "". Otherwise each code gets a leading '|' and one '|' closes the
	 * string, so codes X and Y become "|X|Y|". This puts every code, the first and last included,
	 * between two bars.
	 */
	public void setVendorAirlines(java.util.Collection<DictionaryReference<Airline>> value){
		if (value.isEmpty()){
			vendorAirlines = "";
		}else{
			StringBuilder buf = new StringBuilder();
			for (Object item: value){
				DictionaryReference<Airline> r = (DictionaryReference<Airline>)item;
				buf.append('|');
				buf.append((r!=null ? r.getCode() : null));
			}
			buf.append('|');
			vendorAirlines = buf.toString();
		}
	}

	/**
	 * Writes alliance codes in the same '|'-delimited form as setVendorAirlines, and an empty
	 * collection is stored as "".
	 */
	public void setVendorAlliances(java.util.Collection<DictionaryReference<AirlineAlliance>> value){
		if (value.isEmpty()){
			vendorAlliances = "";
		}else{
			StringBuilder buf = new StringBuilder();
			for (Object item: value){
				DictionaryReference<AirlineAlliance> r = (DictionaryReference<AirlineAlliance>)item;
				buf.append('|');
				buf.append((r!=null ? r.getCode() : null));
			}
			buf.append('|');
			vendorAlliances = buf.toString();
		}
	}

	/**
	 * Writes hotel brand codes in the same '|'-delimited form, and the collection must not be
	 * null.
	 */
	public void setVendorHotelsBrands(java.util.Collection<DictionaryReference<HotelsBrand>> value){
		if (value.isEmpty()){
			vendorHotelsBrands = "";
		}else{
			StringBuilder buf = new StringBuilder();
			for (Object item: value){
				DictionaryReference<HotelsBrand> r = (DictionaryReference<HotelsBrand>)item;
				buf.append('|');
				buf.append((r!=null ? r.getCode() : null));
			}
			buf.append('|');
			vendorHotelsBrands = buf.toString();
		}
	}

	/**
	 * Stores each provider's enum constant name, not a code; toIndex maps the names back to
	 * constants with findEnumConstant.
	 */
	public void setVendorHotelsProviders(java.util.Collection<HotelProvider> value){
		if (value.isEmpty()){
			vendorHotelsProviders = "";
		}else{
			StringBuilder buf = new StringBuilder();
			for (Object item: value){
				HotelProvider r = (HotelProvider)item;
				buf.append('|');
				buf.append((r!=null ? r.name() : null));
			}
			buf.append('|');
			vendorHotelsProviders = buf.toString();
		}
	}

	/**
	 * Writes car supplier codes in the same '|'-delimited form as the other vendor lists.
	 */
	public void setVendorCarsSuppliers(java.util.Collection<DictionaryReference<CarsSupplier>> value){
		if (value.isEmpty()){
			vendorCarsSuppliers = "";
		}else{
			StringBuilder buf = new StringBuilder();
			for (Object item: value){
				DictionaryReference<CarsSupplier> r = (DictionaryReference<CarsSupplier>)item;
				buf.append('|');
				buf.append((r!=null ? r.getCode() : null));
			}
			buf.append('|');
			vendorCarsSuppliers = buf.toString();
		}
	}

	/**
	 * Stores the uids as they are, between bars. A uid containing '|' would come back from toIndex
	 * as several entries, because toIndex splits on that character.
	 */
	public void setCustomerUids(java.util.Collection<String> value){
		if (value.isEmpty()){
			customerUids = "";
		}else{
			StringBuilder buf = new StringBuilder();
			for (Object item: value){
				String r = (String)item;
				buf.append('|');
				buf.append(r);
			}
			buf.append('|');
			customerUids = buf.toString();
		}
	}

	/**
	 * Uses the same format as setCustomerUids, so a name containing '|' would also be split apart
	 * when it is read back.
	 */
	public void setCustomerNames(java.util.Collection<String> value){
		if (value.isEmpty()){
			customerNames = "";
		}else{
			StringBuilder buf = new StringBuilder();
			for (Object item: value){
				String r = (String)item;
				buf.append('|');
				buf.append(r);
			}
			buf.append('|');
			customerNames = buf.toString();
		}
	}

	/**
	 * Builds the index object from the stored columns. An empty preferredProperties copies every
	 * property; otherwise only the properties named in the set are copied. The source, navigation
	 * key and modified date are always set.
	 */
	@Override
	public TripartiteContractIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is created only while IndexUsageHandler reports that
		// statistics are enabled; both variants share the same uid.
		TripartiteContractIndex o = ((IndexUsageHandler.get().isStatEnabled()) ? (new InstrumentedTripartiteContractIndex(getUid())) : (new TripartiteContractIndex(getUid())));
		// If the stored entityType cannot be resolved to a class, the error is logged and the
		// source is left null. The remaining properties are still filled in.
		try{
			Class<TripartiteContract> entityClass = XHelper.getClass(getEntityType());
			o.setSource( new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
		}catch(Exception e){
			o.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.TripartiteContractIndex", e);
		}
		o.setNavigationKey(getNavigationKey());
		o.setModified(getModified());
		
		// Each scalar property follows the same pattern: it is copied when the set is empty or
		// contains its exact property name.
		if(preferredProperties.isEmpty() || preferredProperties.contains("contractType")){
			o.setContractType(contractType);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("name")){
			o.setName(name);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("agency")){
			try{
				if (agency!=null){
					String className = agencyEntityClassName;
					// When an OrganizationRenamer is registered, it may replace the stored class
					// name before the class is loaded. This lets rows that hold an older class
					// name still resolve.
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					// Any failure in lookup or loading is caught below, and the agency is set to
					// null rather than aborting the whole conversion.
					Class<Organization> etType = XHelper.getClass(className);
					o.setAgency(new EntityReference<Organization>(agency, etType, agencyReferenceCaption));
				}else{
					o.setAgency(null);
				}
			}catch (Exception e) {
				o.setAgency(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency", e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("firstStartDate")){
			o.setFirstStartDate(MiscUtil.cloneDate(firstStartDate));
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("lastEndDate")){
			o.setLastEndDate(MiscUtil.cloneDate(lastEndDate));
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("tourCode")){
			o.setTourCode(tourCode);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("accountCode")){
			o.setAccountCode(accountCode);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("corporateId")){
			o.setCorporateId(corporateId);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("discountNumber")){
			o.setDiscountNumber(discountNumber);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("calculationIndicator")){
			o.setCalculationIndicator(calculationIndicator);
		}
		// The list is cleared before the property check, so a list that was not requested comes
		// back empty.
		o.getVendorAirlines().clear();
		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorAirlines")){
			if (TextUtil.nonBlank(vendorAirlines)){
				// String.split drops trailing empty strings, so "|X|Y|" yields "", "X" and "Y".
				// The blank check then skips the leading "", which leaves two AirlineReference
				// entries.
				for (String item:vendorAirlines.split("\\|")){
					if (TextUtil.nonBlank(item)){
						o.getVendorAirlines().add(item != null ? new AirlineReference(item) : null);
					}
				}
			}
		}
		o.getVendorAlliances().clear();
		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorAlliances")){
			if (TextUtil.nonBlank(vendorAlliances)){
				// Alliance codes are parsed the same way as the airline list, each becoming an
				// AirlineAllianceReference.
				for (String item:vendorAlliances.split("\\|")){
					if (TextUtil.nonBlank(item)){
						o.getVendorAlliances().add(item != null ? new AirlineAllianceReference(item) : null);
					}
				}
			}
		}
		o.getVendorHotelsBrands().clear();
		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorHotelsBrands")){
			if (TextUtil.nonBlank(vendorHotelsBrands)){
				// Brand codes are parsed with the same split and blank-skip steps, each becoming a
				// HotelsBrandReference.
				for (String item:vendorHotelsBrands.split("\\|")){
					if (TextUtil.nonBlank(item)){
						o.getVendorHotelsBrands().add(item != null ? new HotelsBrandReference(item) : null);
					}
				}
			}
		}
		o.getVendorHotelsProviders().clear();
		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorHotelsProviders")){
			if (TextUtil.nonBlank(vendorHotelsProviders)){
				for (String item:vendorHotelsProviders.split("\\|")){
					if (TextUtil.nonBlank(item)){
						// A stored name that matches no HotelProvider constant gives null here and
						// is left out by the check that follows.
						HotelProvider enumItem = CollectionUtil.findEnumConstant(HotelProvider.class, item);
						if (enumItem!=null){
							o.getVendorHotelsProviders().add(enumItem);
						}
					}
				}
			}
		}
		o.getVendorCarsSuppliers().clear();
		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCarsSuppliers")){
			if (TextUtil.nonBlank(vendorCarsSuppliers)){
				// Car supplier codes are parsed with the same split and blank-skip steps, each
				// becoming a CarsSupplierReference.
				for (String item:vendorCarsSuppliers.split("\\|")){
					if (TextUtil.nonBlank(item)){
						o.getVendorCarsSuppliers().add(item != null ? new CarsSupplierReference(item) : null);
					}
				}
			}
		}
		o.getCustomerUids().clear();
		if (preferredProperties.isEmpty() || preferredProperties.contains("customerUids")){
			if (TextUtil.nonBlank(customerUids)){
				// Customer uids come back as plain strings, with no reference type wrapped around
				// them.
				for (String item:customerUids.split("\\|")){
					if (TextUtil.nonBlank(item)){
						o.getCustomerUids().add(item);
					}
				}
			}
		}
		o.getCustomerNames().clear();
		if (preferredProperties.isEmpty() || preferredProperties.contains("customerNames")){
			if (TextUtil.nonBlank(customerNames)){
				// Blank names are skipped just like blank uids, so a blank name stored between
				// bars does not reappear in the index.
				for (String item:customerNames.split("\\|")){
					if (TextUtil.nonBlank(item)){
						o.getCustomerNames().add(item);
					}
				}
			}
		}
		return o;
	}

	/**
	 * aggregatedData is only stored and returned here; toIndex never reads it.
	 */
	public String getAggregatedData(){
		return aggregatedData;
	}
	
	public void setAggregatedData(String value){
		this.aggregatedData = value;
	}
	
}
