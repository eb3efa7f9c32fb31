/*
 * Holds the GDS-related parameters that rule actions set for a search, booking or ticketing flow,
 * and exposes them through the GDS-parameter and time-limit provider interfaces. Most setters
 * store values as given. A few normalise input first: blank airline codes and remarks are dropped,
 * and a blank-owner code is resolved against entity storage. Collection getters return the live
 * internal collections, so callers that add to them change this object's state. Nothing here is
 * synchronised, so concurrent writers need outside coordination.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.TravelDocType;
import com.evtavan.xtrip.common.gds.rules.GDSParametersActionsProvider;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.TimeLimitType;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.TimeLimitActionsProvider;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Действия для установки различных GDS-параметров
 */
public class GDSParametersActions implements Serializable, GDSParametersActionsProvider, TimeLimitActionsProvider {
	
	private static final long serialVersionUID = -3251065530635903368L;
	private boolean autoTicketingEnabled;
	/**
	 * Boxed on purpose: null means the rules never touched the flag, which is kept distinct from
	 * an explicit false.
	 */
	private Boolean subsidizedTariff;
	private DictionaryReference<Airline> validatingCarrier;
	private EntityReference<Organization> blankOwner;
	private String sabrePrinterType;
	private String searchPCC;
	/**
	 * Each PCC is kept twice, as a plain code and as a nested sales-point reference. The two are
	 * set by separate setters and no method here keeps them consistent.
	 */
	private NestedEntityReference<SalesPoint, Pcc> searchPCCRef;
	private String bookingPCC;
	private NestedEntityReference<SalesPoint, Pcc> bookingPCCRef;
	private String ticketingPCC;
	private NestedEntityReference<SalesPoint, Pcc> ticketingPCCRef;
	private String fopReplacementCode;
	private String endorsement;
	private List<String> remarks=new ArrayList<>();
	/**
	 * LinkedHashSet keeps the order airlines were added and drops entries equal to ones already
	 * present.
	 */
	private final Set<DictionaryReference<Airline>> preferredAirlines=new LinkedHashSet<>();
	private boolean excludeFromResult;
	private boolean issuingUrgent;
	private TravelDocType travelDocType;
	/**
	 * Unordered set, so repeated accounts collapse. addApplicableGDSAccount never lets null in.
	 */
	private final Set<EntityReference<BaseAirGdsAccount>> applicableGdsAccounts=new HashSet<>();
	private Tax segmentHiddenTax;
	private Tax ticketHiddenTax;
	private EntityReference<BaseAirGdsAccount> usedGdsAccount;
	private EntityReference<BaseAirGdsAccount> charterGdsAccount;
	private EntityReference<BaseAirGdsAccount> sabreEmulatorGdsAccount;

	private TimeLimitType timeLimitType;
	private int timeForTimeLimit;
	/**
	 * Has no setter or adder, so it is filled only through the list returned by
	 * getWarningAboutExpiringTime.
	 */
	private List<Integer> timeForWarningAboutExpiringTime = new ArrayList<>();

	private boolean hideAdditionalFares;

	public void setHideAdditionalFares(boolean value){
		hideAdditionalFares = value;
	}
	public boolean isHideAdditionalFares(){
		return hideAdditionalFares;
	}

	/**
	 * Null accounts are ignored rather than stored, so consumers can iterate without null checks.
	 */
	public void addApplicableGDSAccount(EntityReference<BaseAirGdsAccount> account){
		if(account!=null){
			applicableGdsAccounts.add(account);
		}
	}

	/**
	 * Returns the internal set itself, not a copy, so changes made by the caller persist here.
	 */
	public Set<EntityReference<BaseAirGdsAccount>> getApplicableGdsAccounts(){
		return applicableGdsAccounts;
	}

	public boolean isAutoTicketingEnabled() {
		return autoTicketingEnabled;
	}

	public void setAutoTicketingEnabled(boolean value) {
		this.autoTicketingEnabled=value;
	}

	public DictionaryReference<Airline> getValidatingCarrier(){
		return validatingCarrier;
	}

	/**
	 * A blank code clears the carrier. Otherwise the code is wrapped in an AirlineReference as
	 * given, e.g. "SU" becomes a reference to SU; the code is not looked up in the dictionary at
	 * this point.
	 */
	public void setValidatingCarrier(String value) {
		this.validatingCarrier=TextUtil.isBlank(value)?null:new AirlineReference(value);
	}

	public String getTicketingPCC(){
		return ticketingPCC;
	}

	public void setTicketingPCC(String value) {
		this.ticketingPCC=value;
	}

	public NestedEntityReference<SalesPoint, Pcc> getTicketingPCCRef(){
		return ticketingPCCRef;
	}

	public void setTicketingPCCRef(NestedEntityReference<SalesPoint, Pcc> value){
		this.ticketingPCCRef=value;
	}

	public String getFopReplacementCode(){
		return fopReplacementCode;
	}

	public void setFopReplacementCode(String value){
		this.fopReplacementCode=value;
	}

	public EntityReference<Organization> getBlankOwner(){
		return blankOwner;
	}

	/**
	 * Resolves an organization code to a reference in three steps: a blank value clears the owner;
	 * the code is then looked up through OrganizationIndex, and a miss throws; finally the
	 * organization must carry the BLANK_OWNER type, or it throws again. The field is assigned only
	 * after both checks pass, so a failed call leaves the previous owner unchanged.
	 */
	public void setBlankOwner(String value) throws Exception {
        if(TextUtil.isBlank(value)){
            blankOwner=null;
            return;
        }
		EntityContainer<Organization> ctr=EntityStorage.get().find(OrganizationIndex.class, OrganizationIndex.Property.code.name(), value);
		if(ctr==null){
			throw new Exception(String.format("can't find organization profile with code %s", value));
		}
		if(!ctr.getEntity().getTypes().contains(OrganizationType.BLANK_OWNER)){
			throw new Exception(String.format("organization with code %s is not a blank owner", value));
		}
		blankOwner=ctr.toReference();
	}

	public String getSabrePrinterType(){
		return sabrePrinterType;
	}

	public void setSabrePrinterType(String sabrePrinterType){
		this.sabrePrinterType=sabrePrinterType;
	}

	public String getSearchPCC(){
		return searchPCC;
	}

	public void setSearchPCC(String value){
		this.searchPCC=value;
	}

	public NestedEntityReference<SalesPoint, Pcc> getSearchPCCRef(){
		return searchPCCRef;
	}

	public void setSearchPCCRef(NestedEntityReference<SalesPoint, Pcc> value){
		this.searchPCCRef=value;
	}

	public String getBookingPCC(){
		return bookingPCC;
	}

	public void setBookingPCC(String value){
		this.bookingPCC=value;
	}

	public NestedEntityReference<SalesPoint, Pcc> getBookingPCCRef(){
		return bookingPCCRef;
	}

	public void setBookingPCCRef(NestedEntityReference<SalesPoint, Pcc> value){
		this.bookingPCCRef=value;
	}

	public boolean isExcludeFromResult(){
		return excludeFromResult;
	}

	public void setExcludeFromResult(boolean value){
		this.excludeFromResult=value;
	}

	/**
	 * Blank codes are skipped. Otherwise the code is wrapped unchecked, like the validating
	 * carrier.
	 */
	public void addPreferredAirline(String code){
		if(!TextUtil.isBlank(code)){
			preferredAirlines.add(new AirlineReference(code));
		}
	}

	public Set<DictionaryReference<Airline>> getPreferredAirlines(){
		return preferredAirlines;
	}

	public boolean isIssuingUrgent(){
		return issuingUrgent;
	}

	public void setIssuingUrgent(boolean value){
		this.issuingUrgent=value;
	}

	public boolean isSubsidizedTariff(){
		// An unset flag (null) reads as false here; use isSubsidizedTariffFlagSet to tell the two
		// apart.
		return Boolean.TRUE.equals(subsidizedTariff);
	}

	/**
	 * Takes a primitive, so once set the flag can never return to the unset state.
	 */
	public void setSubsidizedTariff(boolean value){
		this.subsidizedTariff=value;
	}

	public boolean isSubsidizedTariffFlagSet(){
		return subsidizedTariff!=null;
	}

	public String getEndorsement(){
		return endorsement;
	}

	public void setEndorsement(String value){
		this.endorsement=value;
	}

	/**
	 * Live list: remarks added through it bypass the blank check in addRemark.
	 */
	public List<String> getRemarks(){
		return remarks;
	}

	/**
	 * Blank remarks are skipped. Duplicates are kept, because this is a list.
	 */
	public void addRemark(String value) {
		if(!TextUtil.isBlank(value)){
			remarks.add(value);
		}
	}

	public TravelDocType getTravelDocType(){
		return travelDocType;
	}

	public void setTravelDocType(TravelDocType type){
		this.travelDocType=type;
	}

	public EntityReference<BaseAirGdsAccount> getUsedGdsAccount() {
		return usedGdsAccount;
	}

	public void setUsedGdsAccount(EntityReference<BaseAirGdsAccount> usedGdsAccount) {
		this.usedGdsAccount = usedGdsAccount;
	}

	public EntityReference<BaseAirGdsAccount> getCharterGdsAccount() {
		return charterGdsAccount;
	}

	public void setCharterGdsAccount(EntityReference<BaseAirGdsAccount> charterGdsAccount) {
		this.charterGdsAccount = charterGdsAccount;
	}


	
	public void setSabreEmulatorGdsAccount(EntityReference<BaseAirGdsAccount> gdsAccount) {
		this.sabreEmulatorGdsAccount=gdsAccount;
		
	}

	public EntityReference<BaseAirGdsAccount> getSabreEmulatorGdsAccount(){
		return sabreEmulatorGdsAccount;
	}
	public TimeLimitType getTimeLimitType(){
		return timeLimitType;
	}

	public void setTimeLimitType(TimeLimitType type){
		this.timeLimitType=type;
	}

	/**
	 * Returns 0 until set. Its unit and its meaning depend on the time-limit type and are not
	 * defined in this class.
	 */
	public int getTimeForTimeLimit(){
		return timeForTimeLimit;
	}

	public void setTimeForTimeLimit(int time){
		timeForTimeLimit=time;
	}

	/**
	 * Returns the field timeForWarningAboutExpiringTime itself; adding to this list is the only
	 * way to populate it.
	 */
	public List<Integer> getWarningAboutExpiringTime(){
		return timeForWarningAboutExpiringTime;
	}

	
}
