/*
 * Turns each stored BrandedFareInformation into a BRANDED_FARES rule under the AIRLINE_RULES
 * target and appends it to the common airline settings rule set. Restrictions built from the
 * carrier, booking classes and fare basis patterns say which fares the rule concerns. Results
 * carry the brand name, luggage, penalty and service details as BrandedFaresActions values. A
 * restriction or result is added only when its source value is present, so a fare with nothing set
 * gives a rule with no restrictions and no results. All rules collect in the in-memory container,
 * which is saved once after the loop, so an exception mid-way saves none of them.
 */
package com.evtavan.xtrip.server.gds.db.update;

import com.evtavan.xtrip.common.gds.model.BrandedFareInformation;
import com.evtavan.xtrip.common.gds.model.BrandedFareInformationIndex;
import com.evtavan.xtrip.common.gds.model.CommonAirlineSettings;
import com.evtavan.xtrip.common.gds.rules.airline.BrandedFaresActions;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineFilteringCategories;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineRulesHelper;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;

public class BrandedFaresMigrationHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        // The settings container is loaded once, and every new rule is appended to this same
        // object.
        EntityContainer<CommonAirlineSettings> ctr=CommonAirlineRulesHelper.getCommonAirlineSettingsContainer();
        SearchQuery query=new SearchQuery();
        // The SearchQuery has no criteria. Each index is resolved to its full entity through
        // getSource before mapping.
        for(BrandedFareInformationIndex idx:EntityStorage.get().search(BrandedFareInformationIndex.class,query).getData()){
            BrandedFareInformation bfi=EntityStorage.get().resolve(idx.getSource()).getEntity();
            RuleSettings rs=new RuleSettings();
            rs.setTarget(CommonAirlineTargets.AIRLINE_RULES);
            // Both parts go through %s, so the rule name shows the carrier object's string form,
            // then " / ", then the brand name.
            rs.setName(String.format("%s / %s",bfi.getCarrier(),bfi.getName()));
            rs.setFilteringCategory(CommonAirlineFilteringCategories.BRANDED_FARES);
            // The carrier restriction stores only the carrier's code as its value, with the
            // INCLUDE condition on CARRIERS.
            if(bfi.getCarrier()!=null){
                RuleRestriction rr=new RuleRestriction();
                rr.setProperty(Properties.CARRIERS);
                rr.setCondition(Conditions.INCLUDE);
                rr.setValue(bfi.getCarrier().getCode());
                rs.getRestrictions().add(rr);
            }
            // The booking class list is expected to be non-null here. An empty list adds no
            // restriction, and a non-empty one is flattened by CollectionUtil into a single
            // comma-separated value.
            if(!bfi.getBookingClasses().isEmpty()){
                RuleRestriction rr=new RuleRestriction();
                rr.setProperty(Properties.BOOKING_CLASSES);
                rr.setCondition(Conditions.INCLUDE);
                rr.setValue(CollectionUtil.collectionToString(bfi.getBookingClasses(),",",true));
                rs.getRestrictions().add(rr);
            }
            // Fare basis patterns follow the same rule: they must be non-null, they are skipped
            // when empty, and otherwise they are joined with commas into one FARE_BASIS value.
            if(!bfi.getFareBasisPatterns().isEmpty()){
                RuleRestriction rr=new RuleRestriction();
                rr.setProperty(Properties.FARE_BASIS);
                rr.setCondition(Conditions.INCLUDE);
                rr.setValue(CollectionUtil.collectionToString(bfi.getFareBasisPatterns(),",",true));
                rs.getRestrictions().add(rr);
            }
            // A null, empty or whitespace-only name gives no BRAND_NAME result, even though the
            // name still shows in the rule name above.
            if(!StringUtils.isBlank(bfi.getName())){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.BRAND_NAME);
                rr.setValue(bfi.getName());
                rs.getResults().add(rr);
            }
            // getDetails() is called with no null check, so every stored fare needs a details
            // object. Each non-null detail field maps one to one onto the BrandedFaresActions
            // constant of like name, with its value copied as is.
            if(bfi.getDetails().getLuggageInfo()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.LUGGAGE_INFO);
                rr.setValue(bfi.getDetails().getLuggageInfo());
                rs.getResults().add(rr);
            }
            if(bfi.getDetails().getPaidLuggageInfo()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.PAID_LUGGAGE_INFO);
                rr.setValue(bfi.getDetails().getPaidLuggageInfo());
                rs.getResults().add(rr);
            }
            // The prices are passed to setValue in whatever type the getters return. No conversion
            // or formatting happens here.
            if(bfi.getDetails().getPaidLuggagePrice()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.PAID_LUGGAGE_PRICE);
                rr.setValue(bfi.getDetails().getPaidLuggagePrice());
                rs.getResults().add(rr);
            }
            if(bfi.getDetails().getCabinLuggageInfo()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.CABIN_LUGGAGE_INFO);
                rr.setValue(bfi.getDetails().getCabinLuggageInfo());
                rs.getResults().add(rr);
            }
            if(bfi.getDetails().getPaidCabinLuggageInfo()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.PAID_CABIN_LUGGAGE_INFO);
                rr.setValue(bfi.getDetails().getPaidCabinLuggageInfo());
                rs.getResults().add(rr);
            }
            if(bfi.getDetails().getPaidCabinLuggagePrice()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.PAID_CABIN_LUGGAGE_PRICE);
                rr.setValue(bfi.getDetails().getPaidCabinLuggagePrice());
                rs.getResults().add(rr);
            }
            // getPenaltiesInfo() must also be non-null. Eight penalty fields follow, the
            // refundable/exchangable flags and the refund/exchange values, each before and after
            // departure, and each lands on the matching *_SEGMENT action.
            if(bfi.getPenaltiesInfo().getRefundableBeforeDeparture()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.REFUNDABLE_BEFORE_DEPARTURE_SEGMENT);
                rr.setValue(bfi.getPenaltiesInfo().getRefundableBeforeDeparture());
                rs.getResults().add(rr);
            }
            if(bfi.getPenaltiesInfo().getRefundableAfterDeparture()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.REFUNDABLE_AFTER_DEPARTURE_SEGMENT);
                rr.setValue(bfi.getPenaltiesInfo().getRefundableAfterDeparture());
                rs.getResults().add(rr);
            }
            if(bfi.getPenaltiesInfo().getExchangableBeforeDeparture()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.EXCHANGABLE_BEFORE_DEPARTURE_SEGMENT);
                rr.setValue(bfi.getPenaltiesInfo().getExchangableBeforeDeparture());
                rs.getResults().add(rr);
            }
            if(bfi.getPenaltiesInfo().getExchangableAfterDeparture()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.EXCHANGABLE_AFTER_DEPARTURE_SEGMENT);
                rr.setValue(bfi.getPenaltiesInfo().getExchangableAfterDeparture());
                rs.getResults().add(rr);
            }
            if(bfi.getPenaltiesInfo().getRefundBeforeDeparture()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.REFUND_BEFORE_DEPARTURE_SEGMENT);
                rr.setValue(bfi.getPenaltiesInfo().getRefundBeforeDeparture());
                rs.getResults().add(rr);
            }
            if(bfi.getPenaltiesInfo().getRefundAfterDeparture()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.REFUND_AFTER_DEPARTURE_SEGMENT);
                rr.setValue(bfi.getPenaltiesInfo().getRefundAfterDeparture());
                rs.getResults().add(rr);
            }
            if(bfi.getPenaltiesInfo().getExchangeBeforeDeparture()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.EXCHANGE_BEFORE_DEPARTURE_SEGMENT);
                rr.setValue(bfi.getPenaltiesInfo().getExchangeBeforeDeparture());
                rs.getResults().add(rr);
            }
            if(bfi.getPenaltiesInfo().getExchangeAfterDeparture()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.EXCHANGE_AFTER_DEPARTURE_SEGMENT);
                rr.setValue(bfi.getPenaltiesInfo().getExchangeAfterDeparture());
                rs.getResults().add(rr);
            }
            // The service details come after the penalties. Results are appended in the order of
            // these blocks, so it sets the order of the rule's result list.
            if(bfi.getDetails().getMealService()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.MEAL_SERVICE);
                rr.setValue(bfi.getDetails().getMealService());
                rs.getResults().add(rr);
            }
            if(bfi.getDetails().getBusinessLoungeAccess()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.BUSINESS_LOUNGE_ACCESS);
                rr.setValue(bfi.getDetails().getBusinessLoungeAccess());
                rs.getResults().add(rr);
            }
            if(bfi.getDetails().getClassUpgradeAvailable()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.CLASS_UPGRADE_AVAILABLE);
                rr.setValue(bfi.getDetails().getClassUpgradeAvailable());
                rs.getResults().add(rr);
            }
            if(bfi.getDetails().getExtraMileageBonus()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.EXTRA_MILEAGE_BONUS);
                rr.setValue(bfi.getDetails().getExtraMileageBonus());
                rs.getResults().add(rr);
            }
            if(bfi.getDetails().getPriorityBoarding()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.PRIORITY_BOARDING);
                rr.setValue(bfi.getDetails().getPriorityBoarding());
                rs.getResults().add(rr);
            }
            if(bfi.getDetails().getSeatChoice()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.SEAT_CHOICE);
                rr.setValue(bfi.getDetails().getSeatChoice());
                rs.getResults().add(rr);
            }
            if(bfi.getDetails().getTransferIncluded()!=null){
                RuleResult rr=new RuleResult();
                rr.setAction(BrandedFaresActions.TRANSFER_INCLUDED);
                rr.setValue(bfi.getDetails().getTransferIncluded());
                rs.getResults().add(rr);
            }
            // The rule is added even when no restriction or result was built.
            ctr.getEntity().getRuleSet().getRules().add(rs);
        }
        // Unlike the other handlers here, the data source is the fixed text "migration" and not
        // the class name.
        ctr.getVersionInfo().setDataSource("migration");
        EntityStorage.get().save(ctr,true);
    }
}
