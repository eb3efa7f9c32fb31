/*
 * Abstract adapter that lets the rules and commission code work with one kind of booking product T
 * through a RuleProxy typed by P and A, where A is the action set passed to
 * getAllowedPaymentTypes. Subclasses must supply the product accessors, the contract-rules flags,
 * proxy creation, the contract relations and commission building. Optional hooks and lookups
 * default to doing nothing or returning null, true or an empty list.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public abstract class RulesProductHandler<T extends BaseProduct, P,A> {

	public abstract Class<T> getProductClass();
	
	public abstract EntityReference<Organization> getBlankOwner(T product);
	
	public abstract TicketType getTicketType(T product);
	
	public abstract ProductStatus getStatus(T product);
	
	public abstract boolean isContractRulesApplied(T item);
	
	public abstract void setContractRulesApplied(T item, boolean val);
	
	public abstract boolean isChecked(T item);
	
	/**
	 * The flag is passed through to the subclass's proxy; what it enables is decided there.
	 */
	public abstract RuleProxy<P,A> createProxy(T item, boolean changeStateEnabled) throws Exception;
	
	public abstract List<ValidationMessage> getValidationMessages(T item);
	
	/**
	 * Default lets rules run for every item; subclasses override to exclude some.
	 */
	public boolean isRulesApplicable(T item){
		return true;
	}
	
	public void updateContractRelationsBySalesChain(T item){}
	
	abstract public List<GeneralProductContractRelationData> getContractRelations(T item);
	
	public abstract List<GeneralProductContractRelationData> getPreviousProductContractRelations(T item);
	
	/**
	 * Builds commissions for one contract relation, given the item's current and previous
	 * relations; the overload below adds an originalExists flag.
	 */
	public abstract List<GeneralProductCommission> createCommissions(RuleProxy<P,A> proxy, T item,GeneralProductContractRelationData contractRelation, List<GeneralProductContractRelationData> contractRelations,  List<GeneralProductContractRelationData> previousRelations,boolean clone, ExchangeRateData exchangeRate) throws Exception;
	
	public abstract List<GeneralProductCommission> createCommissions(RuleProxy<P,A> proxy, T item,GeneralProductContractRelationData contractRelation, List<GeneralProductContractRelationData> contractRelations,  List<GeneralProductContractRelationData> previousRelations,boolean clone,boolean originalExists, ExchangeRateData exchangeRate) throws Exception;
	
	/**
	 * No-op hook for subclasses to adjust the product once commissions are built.
	 */
	public void afterCommissionCalculated(T product){}
	
	public abstract void clearActionSet(RuleProxy<P,A> proxy, T item);
	
	public abstract Date getIssueDate(T item);
	
	/**
	 * Null by default, meaning no preferred client contract number.
	 */
	public String getPrefferedClientContractNumber(T item){
		return null;
	}
	
	/**
	 * Null by default, meaning no provider is known for the item.
	 */
	public Enum<?> getProvider(T item){
		return null;
	}
	
	public abstract boolean hasRefundCommissions(RuleProxy<P,A> proxy);
	
	/**
	 * No-op by default; subclasses that check travel policy override it and may throw.
	 */
	public void applyTravelPolicy(T item,GeneralProductContractRelationData contractRelation,boolean expectViolations) throws Exception{}
	
	public abstract Set<PaymentType> getAllowedPaymentTypes(A actionSet);
	
	/**
	 * Null by default, meaning no default contract of this type.
	 */
	public EntityReference<Contract> getDefaultContract(T item,ContractType type){
		return null;
	}
	
	/**
	 * Returns an immutable empty list unless overridden, so callers must not add to it.
	 */
	public List<EntityContainer<Contract>> getContracts(T item,ContractType type){
		return Collections.emptyList();
	}
	
	/**
	 * No-op by default; only subclasses that cache contracts or property sets have anything to
	 * clear in this hook and the next one.
	 */
	public void clearCachedContracts(T item, ContractType type){}
	
	public void clearCachedPropertySet(T item){};
	
}
