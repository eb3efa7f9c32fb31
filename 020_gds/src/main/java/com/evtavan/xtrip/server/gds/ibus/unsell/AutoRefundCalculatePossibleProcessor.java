/*
 * Decides whether a sold air product may be auto-refunded and records the answer on its refund
 * finance details. process wraps the work in an "autorefund" debug block. fillRefundProductDetails
 * checks the product's state and then calls applyRulesForAutoRefund. That method runs each vendor
 * contract's refund-parameter rules against the product through one shared rule proxy and one
 * action set. The rules applied and their trace are appended to the product's debug info.
 */
package com.evtavan.xtrip.server.gds.ibus.unsell;

import com.evtavan.xtrip.common.gds.rules.AutoRefundActionsSet;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefundFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellProductFinanceDetailsDebugInfo;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.autorefund.AutoRefundHelper;
import com.evtavan.xtrip.server.gds.rules.proxy.GdsProductPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AutoRefundCalculatePossibleProcessor extends BaseProcessor {
	
	@SuppressWarnings("unchecked")
	public void process(MessageContext ctx) {
		List<EntityContainer<Contract>> contracts = (List<EntityContainer<Contract>>)ctx.getMandatoryObject(IBusGdsContextKeys.AUTOREFUND_VENDOR_CONTRACTS);
		Product product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
		
		GdsProductRefundFinanceDetails details = AutoRefundHelper.getOrCreateRecord(product, AutoRefundHelper.getOrCreateMap(ctx));
		// prepare for debugging
		UnsellProductFinanceDetailsDebugInfo debugInfo = details.getDebugInfo();
		// Debug info is created lazily, so a trace already on this record is kept rather than
		// replaced.
		if(null == debugInfo.getDebugInfo()) {
			debugInfo.setDebugInfo(new DebugInfo());
		}
		// startBlock and endBlock stay paired; everything traced while filling the details nests
		// under the autorefund block.
		debugInfo.getDebugInfo().startBlock("autorefund"); 
		fillRefundProductDetails(details, product, contracts, ctx);
		debugInfo.getDebugInfo().endBlock();
	}
	
	/**
	 * Only a SELL product with no next product is eligible; any other product keeps possible at
	 * false.
	 */
	private boolean isProductValidForRefund(Product prod) {
		return 
				ProductStatus.SELL == prod.getStatus()
					&&
				(null == prod.getNextProduct());
	}
	
	/**
	 * Outcomes: false for an ineligible product or on any exception; true when the rules leave
	 * auto-refund allowed; false when they forbid it. With an empty contract list the rules step
	 * returns null, so possible stays true and the product gets a missing-contract validation
	 * message.
	 */
	private void fillRefundProductDetails(GdsProductRefundFinanceDetails details,
			Product prod, List<EntityContainer<Contract>> contracts, MessageContext ctx) {
		
		// default
		details.setPossible(false);
		
		if(!isProductValidForRefund(prod)) {
			return;
		}
		
		try {
			//	retrieve autorefund parameters from the rules
			details.setPossible(true);
			AutoRefundActionsSet as = applyRulesForAutoRefund(prod, contracts, details.getDebugInfo(), ctx);
			if(null == as) {
				return;
			}
			
			//	if permitted
			if(as.isAutoRefundAllowed()) {
				return;
			}
			
			//	set false
			details.setPossible(false);
		} catch (Exception ex) {
			// Failures are logged and treated as not possible instead of propagating out of
			// process.
			log.error("", ex);
			details.setPossible(false);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	private AutoRefundActionsSet applyRulesForAutoRefund(Product product, List<EntityContainer<Contract>> contracts,
			UnsellProductFinanceDetailsDebugInfo debugInfo, MessageContext ctx) throws Exception {
		// Only vendor contracts are expected here; the type is used just for the log line and the
		// validation message.
		ContractType contractType = ContractType.VENDOR;

		// collect appropriate contracts
		if(contracts.isEmpty()) {
			log.debug(String.format("no contracts of type \"%s\" were collected", contractType.name()));
			product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(
					StandartValidationMessageType.RH_MISSING_CONTRACT_OF_TYPE, new Object[]{contractType}));
			return null;
		}
		
		// apply rules
		AutoRefundActionsSet autoRefundActionsSet = new AutoRefundActionsSet();
        // The action set starts as allowed and is shared by every contract, so rules from any
        // contract act on this one object.
        autoRefundActionsSet.setAutoRefundAllowed(true);
		DebugInfo info = null;
		RuleProxy<GdsProductPropertySet, AutoRefundActionsSet> proxy = new RuleProxy<>();
		for (EntityContainer<Contract> contractCtr : contracts) {
			// Snapshot of rule names already applied on the shared proxy. Subtracting it later
			// leaves only the rules this contract added; for example, before {A} and after {A, B}
			// gives {B}.
			Set<String> beforeRules = new HashSet<>(proxy.getAppliedRules());
			List<EntityContainer<? extends BaseRulesContainer>> rules = ProfileHelper.getRuleContainers(contractCtr, new Date());
			// Tracing runs only for the first contract: info is null then, and once created it
			// disables the tracer for every later contract. The messages written below still go to
			// the same info.
			proxy.getTracer().setDisabled(info != null);
			proxy.setProxyType(Targets.REFUND_PARAMETERS.getId());
			proxy.setProxyDate(new Date());
			// The property set is rebuilt and re-initialised from the product for each contract.
			proxy.setPropertySet(new GdsProductPropertySet(proxy));
			if (info == null) {
				info = new DebugInfo();
				proxy.getTracer().setDebugInfo(info);
			}
			//	apply property set
			proxy.getPropertySet().init(product);
			
			//	apply action set
			proxy.setActionSet(autoRefundActionsSet);
			
			//	apply rules from containers
			for (EntityContainer<? extends BaseRulesContainer> container : rules) {
				RuleSet ruleSet = ProfileHelper.getRuleSet(container);
				// Each rule set from the contract's containers valid at the current date is
				// applied in turn to the single proxy.
				RuleEngine.applyRules(Collections.singletonList(proxy), ruleSet);
			}
			//	fill traces
			Set<String> localRules = new HashSet<>(proxy.getAppliedRules());
			localRules.removeAll(beforeRules);
			List<AppliedRule> appliedRules = RulesHelper.calcAppliedRulesToBooking(proxy, localRules, rules, product, contractCtr);
			debugInfo.getAppliedRules().addAll(appliedRules);
			for (AppliedRule rule : appliedRules) {
				info.message(String.format("применено правило %s из договора %s", rule.getRuleName(), contractCtr.getEntity().toString()));
			}
			if (!appliedRules.isEmpty()) {
				// The route dump is recorded once for each contract that applied at least one
				// rule.
				info.message("appliedRules.addAll: " + ctx.getRouteDump());
			}
		}
		// info is set on the first pass of the loop, and the empty check above guarantees at least
		// one pass.
		if(null != info) {
			debugInfo.getDebugInfo().addBlock(info);
		}
		
		return autoRefundActionsSet;
	}
	
}
