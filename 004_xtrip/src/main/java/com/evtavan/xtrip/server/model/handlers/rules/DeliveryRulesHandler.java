/*
 * Applies contract rules to the delivery products of a booking and then settles each delivery's
 * client payment forms. A first pass visits every delivery that is forced or not yet processed.
 * For each one it records whether any delivered product already has a form-of-payment agent, and
 * which payment type to use. GeneralProductRulesHelper.applyContracts then drives an anonymous
 * adapter that builds rule proxies and caches each delivery's property set and contract relations
 * in maps. After commissions are calculated, the adapter copies commissions and client fops from
 * the first contract relation and adjusts the fops. A final pass over the first-pass results
 * overwrites fop types and fills in missing dates and agents.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryItem;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemType;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DeliveryHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.DeliveryPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.DeliveryActionSet;
import com.evtavan.xtrip.server.model.handlers.DeliveryPropertySet;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DeliveryRulesHandler implements RulesHandler {

	/* (non-Javadoc)
	 * @see com.evtavan.xtrip.server.model.handlers.RulesHandler#applyRules(com.evtavan.xtrip.common.model.EntityContainer, boolean, boolean, java.util.List, java.util.Map, com.evtavan.xtrip.common.rules.elements.DebugInfo, boolean)
	 */
	@Override
	public void applyRules(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate, List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo, boolean calcAppliedRulesToBooking) throws Exception {
		// Keyed by each delivery that needs rules; true when some delivered product has a
		// form-of-payment agent.
		Map<Delivery, Boolean> payedMap = new HashMap<Delivery, Boolean>();
		// Payment type picked for each delivery in the first pass; CASH when none was found.
		Map<Delivery, PaymentType> fopMap = new HashMap<Delivery, PaymentType>();
		// Filled by createProxy and read in afterCommissionCalculated for the same delivery.
		final Map<Delivery, DeliveryPropertySet> propertyMap = new HashMap<Delivery, DeliveryPropertySet>();
		EntityStorageContext storageContext = new EntityStorageContext();
		for (Reservation res : bookingContainer.getEntity().getReservations()) {
			for (BaseProduct bp : res.getProducts()) {
				if (bp instanceof Delivery) {
					Delivery delivery = (Delivery) bp;
					if (forced || !delivery.isContractRulesApplied()){
						// A delivery seen twice across reservations is examined only once.
						if (payedMap.containsKey(delivery)) {
							continue;
						}
						boolean payed = false;
						PaymentType paymentType = null;
						// With several client fops, the type of the last one wins.
						for (GeneralProductFop fop : delivery.getClientFops()) {
							paymentType = fop.getType();
						}
						for (DeliveryItem item : delivery.getDeliveryItems()) {
							if (item.getType() != DeliveryItemType.PRODUCT) {
								continue;
							}
							@SuppressWarnings("unchecked")
							BaseProduct product = EntityStorageHelper.resolve((NestedEntityReference<?, ? extends BaseProduct>) item.getObject(), storageContext);
							if (product == null) {
								continue;
							}
							// Any delivered product with a form-of-payment agent marks the whole
							// delivery as payed.
							if (GeneralProductHelper.findFOPAgent(product) != null) {
								payed = true;
							}
							Fop fop = GeneralProductHelper.findFop(product);
							if (fop == null || fop.getType() == null) {
								continue;
							}
							// A product's fop type is used only if the client fops gave none and
							// it is CREDIT_CARD, CREDIT_CARD_AGENCY, CASH or INVOICE; other types
							// are skipped.
							if (paymentType == null) {
								PaymentType type = fop.getType();
								if (type != PaymentType.CREDIT_CARD && type != PaymentType.CREDIT_CARD_AGENCY && type!=PaymentType.CASH && type!=PaymentType.INVOICE) {
									continue;
								}
								paymentType = type;
							}
							// The break is reached only by a product that has a typed fop, so a
							// payed product without one lets scanning continue.
							if (payed) {
								break;
							}
						}
						payedMap.put(delivery, payed);
						if (paymentType == null) {
							paymentType = PaymentType.CASH;
						}
						fopMap.put(delivery, paymentType);
					}
				}
			}
		}
		// Used by both contract-relation lookups in the adapter below.
		ProductHandler<Delivery> deliveryHandler = HandlersRegistry.get().findProductHandler(Delivery.class);
		final Map<Delivery, List<GeneralProductContractRelationData>> deliveryMap = new HashMap<Delivery, List<GeneralProductContractRelationData>>();
		GeneralProductRulesHelper.applyContracts(bookingContainer, forced, simulate, new RulesProductHandler<Delivery, DeliveryPropertySet, DeliveryActionSet>(){

			@Override
			public void clearActionSet(RuleProxy<DeliveryPropertySet, DeliveryActionSet> proxy, Delivery item) {
				proxy.getAppliedRuleCategories().clear();
				proxy.getAppliedRules().clear();
				proxy.getTracer().clear();
				proxy.setActionSet(new DeliveryActionSet(proxy, (DeliveryPropertiesProvider) proxy.getPropertySet(), item));
			}

			@Override
			public RuleProxy<DeliveryPropertySet, DeliveryActionSet> createProxy(Delivery item, boolean enabledTracer) {
				RuleProxy<DeliveryPropertySet, DeliveryActionSet> proxy = new RuleProxy<DeliveryPropertySet, DeliveryActionSet>();
				DeliveryPropertySet props = new DeliveryPropertySet(proxy);
				proxy.setPropertySet(props);
				proxy.getTracer().setDisabled(!enabledTracer);
				proxy.setProxyDate(item.getIssueDate());
				proxy.setProxyType(Targets.DELIVERY.getId());
				proxy.getPropertySet().init(item);
				propertyMap.put(item, proxy.getPropertySet());
				return proxy;
			}

			@Override
			public Date getIssueDate(Delivery item) {
				return item.getIssueDate();
			}

			@Override
			public boolean hasRefundCommissions(RuleProxy<DeliveryPropertySet, DeliveryActionSet> proxy) {
				return proxy.getActionSet().hasRefundCommissions();
			}

			@Override
			public Class<Delivery> getProductClass() {
				return Delivery.class;
			}

			@Override
			public ProductStatus getStatus(Delivery item) {
				return DeliveryHelper.getProductStatus(item);
			}

			@Override
			public TicketType getTicketType(Delivery item) {
				// Deliveries are always treated as own tickets.
				return TicketType.OWN;
			}

			@Override
			public List<ValidationMessage> getValidationMessages(Delivery item) {
				return item.getValidationMessages();
			}

			@Override
			public boolean isChecked(Delivery item) {
				return item.isChecked();
			}

			@Override
			public boolean isContractRulesApplied(Delivery item) {
				return item.isContractRulesApplied();
			}

			@Override
			public void setContractRulesApplied(Delivery item, boolean value) {
				item.setContractRulesApplied(value);
			}

			@Override
			public EntityReference<Organization> getBlankOwner(Delivery item) {
				// Deliveries have no blank owner.
				return null;
			}

			@Override
			public void updateContractRelationsBySalesChain(Delivery item) {
				
			}

			@Override
			public List<GeneralProductContractRelationData> getContractRelations(Delivery item) {
				List<GeneralProductContractRelationData> result = deliveryHandler.getUnmodifiableContractRelations(item);
				deliveryMap.put(item, result);
				return result;
			}

			@Override
			public List<GeneralProductContractRelationData> getPreviousProductContractRelations(Delivery item) {
				// Yields null when the delivery has no previous product.
				return item.getPreviousProduct()==null ? null : deliveryHandler.getUnmodifiableContractRelations(item.getPreviousProduct());
			}

			@Override
			public List<GeneralProductCommission> createCommissions(RuleProxy<DeliveryPropertySet, DeliveryActionSet> proxy, Delivery item,
					GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations,
					List<GeneralProductContractRelationData> previousProductContractRelations, 
					boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
				// Passes a new empty list as the last argument on each call; the overload below
				// also forwards translateSupplierFees.
				return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, separateSupplierFees, rateData, new ArrayList<>());
			}

			@Override
			public List<GeneralProductCommission> createCommissions(RuleProxy<DeliveryPropertySet, DeliveryActionSet> proxy, Delivery item,
					GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations,
					List<GeneralProductContractRelationData> previousProductContractRelations, boolean translateSupplierFees, 
					boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
				return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, translateSupplierFees, separateSupplierFees, rateData, new ArrayList<>());
			}

			@Override
			public void afterCommissionCalculated(Delivery item) {
				List<GeneralProductContractRelationData> lst = deliveryMap.get(item);
				List<GeneralProductCommission> commissions = lst.get(0).getCommissions();
				List<GeneralProductFop> fops = new ArrayList<GeneralProductFop>(); 
				for (GeneralProductFop fp : lst.get(0).getFops()){
					if (!GeneralProductHelper.isServiceFop(fp)){
						fops.add(fp);
					}
				}
				item.getCommissions().clear();
				item.getClientFops().clear();
				item.getCommissions().addAll(commissions);
				item.getClientFops().addAll(fops);
				DeliveryPropertySet ps = propertyMap.get(item);
				// Only when the rules did not set the fop themselves. CASH first clears date and
				// agent, then any rule-given type, agent and date override, and remaining gaps get
				// the issue date and the current agent. If the agent lookup throws, the agent
				// stays null.
				if (!ps.isFopSet()){
					if (ps.getPaymentType()==PaymentType.CASH){
						for (GeneralProductFop fop : item.getClientFops()){
							fop.setOperationDate(null);
							fop.setAgent(null);
						}
					}
					if (ps.getPaymentType()!=null){
						for (GeneralProductFop fop : item.getClientFops()){
							fop.setType(ps.getPaymentType());
						}
					}
					if (ps.getFopAgent()!=null){
						for (GeneralProductFop fop : item.getClientFops()){
							fop.setAgent(ps.getFopAgent());
						}
					}
					if (ps.getFopOperationDate()!=null){
						for (GeneralProductFop fop : item.getClientFops()){
							fop.setOperationDate(ps.getFopOperationDate());
						}
					}
					for (GeneralProductFop fop : item.getClientFops()){
						if (fop.getOperationDate()==null){
							fop.setOperationDate(item.getIssueDate());
						}
						if (fop.getAgent()==null){
							try{
								fop.setAgent(ProfileDao.findCurrentAgent(new ArrayList<>()));
							}
							catch (Exception exc){
							}
						}
					}
				}
			}

			@Override
			public Set<PaymentType> getAllowedPaymentTypes(DeliveryActionSet actionSet) {
				return actionSet.getAllowedPaymentTypes();
			}
			
		}, messages, params);
		// Runs after the rules for each delivery from the first pass. Every client fop gets the
		// first-pass payment type. Payed deliveries also get now as a missing operation date, and
		// the delivery's agent, or else the current agent, as a missing fop agent.
		if (!payedMap.isEmpty()) {
			EntityReference<Person> agent = ProfileDao.findCurrentAgent(new ArrayList<>());
			Date date = new Date();
			for (Entry<Delivery, Boolean> entry : payedMap.entrySet()) {
				Delivery key = entry.getKey();
				Boolean value = entry.getValue();
				for (GeneralProductFop fop : key.getClientFops()) {
					if (Boolean.TRUE.equals(value)) {
						if (fop.getOperationDate() == null) {
							fop.setOperationDate(date);
						}
						if (fop.getAgent() == null) {
							fop.setAgent(key.getAgent());
						}
						if (fop.getAgent() == null) {
							fop.setAgent(agent);
						}
					}
					fop.setType(fopMap.get(key));
				}
			}
		}
	}

	@Override
	public String getId() {
		return MiscUtil.getSimpleClassName(getClass());
	}

}
