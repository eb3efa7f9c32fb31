/*
 * Calculates commissions for each flight in the context, running one task per flight on a pool of
 * ten threads and waiting for all of them before returning. Within a task, each passenger type
 * gets its own rule proxy. That proxy first receives tripartite contract results and is then run
 * against every contract relation mapped to the flight, in the order the flight's sales chain
 * lists them. Each relation records converted prices and the commissions its rules produced on the
 * flight. Validation messages collected by all tasks become context warnings, and task failures
 * are rethrown together as one MultiException.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.CollectedContractData;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.gds.model.GdsContractRelationData;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.VendorCommissionDebugItem;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.MultiException;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.ContractRelationGeneralData;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ContractRelationHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;
import com.evtavan.xtrip.common.model.rules.standard.Actions;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ObjectTrace;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightCommissionActionSet;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.impl.standard.common.IntegrationBusHelper;
import com.evtavan.xtrip.server.model.handlers.rules.AirRulesHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class FlightsCommissionsCalculateCommissionsProcessor extends BaseProcessor {

	/**
	 * Reads the sales context, flights, payment type, contract map and contract date as mandatory
	 * context objects, and tracing settings and builder as optional ones. Rule and vendor
	 * commission tracing are each active only when the settings object is present and active. The
	 * method returns only after every flight task has finished, successfully or not.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		final SalesContext salesContext = (SalesContext)ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		final Collection<Flight> flights = (Collection<Flight>)ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
		final PaymentType paymentType = (PaymentType)ctx.getMandatoryObject(IBusGdsContextKeys.PAYMENT_TYPE);
		final GdsTracingSettings gdsTracingSettings = (GdsTracingSettings)ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
		boolean isTracingActive = gdsTracingSettings != null && gdsTracingSettings.isActive();
		boolean isSaveRulesTraces = isTracingActive && gdsTracingSettings.isSaveRulesTraces();
		final boolean isSaveVendorCommissionsData = isTracingActive && gdsTracingSettings.isSaveVendorCommissionsData();
		final GdsTracingItemBuilder<Flight> builder = (GdsTracingItemBuilder<Flight>)ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
		// A concurrent set because every flight task adds to it at the same time; messages that
		// are equal collapse into one warning.
		final Collection<ValidationMessage> messages = new CopyOnWriteArraySet<>();
		final Map<Flight, Map<EntityReference<ContractRelationDescription>, CollectedContractData>> contractsMap = (Map<Flight, Map<EntityReference<ContractRelationDescription>, CollectedContractData>>)ctx.getMandatoryObject(IBusGdsContextKeys.CONTRACTS_MAP);
		final Date date = (Date) ctx.getMandatoryObject(IBusGdsContextKeys.CONTRACTS_MAP_DATE);
		// Shared by all flight tasks, so a rate for the same currency and contract list is looked
		// up once per call rather than once per flight.
		final ConcurrentMap<String, ExchangeRateData> exchangeRateDataCache = new ConcurrentHashMap<>();
		// Each task records its failure here instead of stopping the others, so one bad flight
		// does not cancel the remaining flights.
		List<Throwable> exceptions = new CopyOnWriteArrayList<>();
		String parentThreadId = Long.toString(Thread.currentThread().getId());
		String parentThreadName = Thread.currentThread().getName();
		// Gives each task a running number for its thread name: flight-1, flight-2 and so on, in
		// the order the tasks start.
		AtomicInteger threadId = new AtomicInteger(1);
		// The pool name carries the parent thread id, so pools created by concurrent calls can be
		// told apart.
		ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool("standard-flight-commissions-calculator-" + parentThreadId, 10);
		try {
			// Counts one per flight, and each task counts down in its finally block, so await
			// returns even when tasks throw. An empty flight collection gives a zero count, and
			// await returns at once.
			CountDownLatch barrier = new CountDownLatch(flights.size());
			for (Flight flight : flights) {
				// Checked before each submit so an interrupted caller stops queuing work; the
				// finally block still disposes the pool.
				if (Thread.interrupted())
					throw new InterruptedException();
				service.submit(() -> {
					try {
						String currentThreadName = Thread.currentThread().getName();
						// Renames the pooled thread for logs while it works on this flight; the
						// old name is restored in the finally block because pool threads are
						// reused.
						Thread.currentThread().setName(IntegrationBusHelper.getTargetThreadName("gds:standard-flight-commissions-calculator", "flight-" + threadId.getAndIncrement(), parentThreadId, parentThreadName));
						try {
							// Keyed by passenger type, so a type that collectPts returns twice
							// still gets only one proxy.
							Map<DictionaryReference<PassengerType>, RuleProxy<FlightPropertySet, FlightCommissionActionSet>> initProxyMap = new HashMap<>();
							for (DictionaryReference<PassengerType> pt: FlightHelper.collectPts(flight)) {
								RuleProxy<FlightPropertySet, FlightCommissionActionSet> proxy = initProxyMap.get(pt);
								if (proxy == null) {
									proxy = createProxy(flight, pt, paymentType, salesContext, isSaveRulesTraces);
									initProxyMap.put(pt, proxy);
								}
							}
							// Clears results from any earlier calculation on this flight so reruns
							// do not pile up relations or debug items.
							flight.getContractRelations().clear();
							flight.getVendorCommissionsDebugData().clear();
							if (isSaveRulesTraces) {
								String msg = String.format("calculating commissions for flight: %s", GDSHelper.flight2str(flight));
								builder.traceFlightLogic(flight, MessageType.MESSAGE, msg);
							}
							// Makes the proxy trace appear at most once per flight, after the
							// first contract relation that is processed.
							boolean proxyTraced = false;
							for (Map.Entry<DictionaryReference<PassengerType>, RuleProxy<FlightPropertySet, FlightCommissionActionSet>> entry : initProxyMap.entrySet()) {
								if (isSaveRulesTraces) {
									String msg = String.format("calculating commissions for passenger type: %s", entry.getKey());
									builder.traceFlightLogic(flight, MessageType.MESSAGE, msg);
								}
								RuleProxy<FlightPropertySet, FlightCommissionActionSet> initProxy = entry.getValue();
								FlightTripartiteContractRulesHelper.AirTripartiteContractRulesResult tripartiteContractsData =
										FlightTripartiteContractRulesHelper.applyTripartiteContracts(
												flight, salesContext, initProxy, entry.getKey(), messages, isSaveRulesTraces ? builder : null);
								// Copies the flight's tripartite state into the property set after
								// tripartite contracts are applied, so the contract rules below
								// see it.
								initProxy.getPropertySet().updateTripartiteProperties(flight);
								// When the flight has no entry in the contract map, every
								// passenger type takes this branch and the flight ends with no
								// contract relations.
								if (contractsMap.get(flight) == null) {
									if (isSaveRulesTraces) {
										String msg = "no contract was found";
										builder.traceFlightLogic(flight, MessageType.MESSAGE, msg );
									}
									continue;
								}

								List<EntityReference<ContractRelationDescription>> contractRelationDescs = new ArrayList<>(contractsMap.get(flight).keySet());
								SalesChainDescription scDesc = EntityStorage.get().resolve(flight.getSalesChain().getDescription()).getEntity();
								// Orders relations by their position in the sales chain
								// description; a relation missing from that list has index -1 and
								// sorts first. The order matters because each relation takes its
								// currency and prices from the one before it.
								contractRelationDescs.sort((o1, o2) -> {
									int index1 = scDesc.getContractRelations().indexOf(o1);
									int index2 = scDesc.getContractRelations().indexOf(o2);
									return index1 - index2;
								});
								GdsContractRelationData lastContractRelationData = null;
								for (EntityReference<ContractRelationDescription> contractRelationDesc : contractRelationDescs) {
									CollectedContractData collectedContractData = contractsMap.get(flight).get(contractRelationDesc); //по договорному описанию получаем все что нужно для рассчета.
									if (isSaveRulesTraces) {
										String msg = String.format("calculating commissions for contract type: %s", contractRelationDesc);
										builder.traceFlightLogic(flight, MessageType.MESSAGE, msg);
									}

									ContractType cType = GeneralProductHelper.getContractType(contractRelationDesc);
                                    EntityContainer<ContractRelationDescription> descriptionCtr = EntityStorage.get().resolve(contractRelationDesc);
                                    ContractorDescription suppl = EntityStorage.get().resolve(descriptionCtr.getEntity().getSupplier()).getEntity();
                                    PredefinedContractorType predefinedType = suppl.getPredefinedType();
                                    // A vendor contract needs contract type VENDOR; when the
                                    // supplier has a predefined type, that type must also be
                                    // SUPPLIER.
                                    boolean vendorContract;
                                    if (predefinedType != null) {
                                        vendorContract = cType == ContractType.VENDOR && predefinedType == PredefinedContractorType.SUPPLIER;
                                    } else {
                                        vendorContract = cType == ContractType.VENDOR;
									}
									// Tripartite results are grouped by contract type, so only the
									// results for this relation's type are seeded below; null
									// means none exist for it.
									Map<String, RuleResultValue> tripartiteResults = tripartiteContractsData.commissions.get(cType);
									Contract appliedContract = null;
									// Resets applied rules, categories and the action set for each
									// relation, so results and rule matches from the previous
									// relation do not carry over.
									initProxy.getAppliedRules().clear();
									initProxy.getAppliedRuleCategories().clear();
									initProxy.setActionSet(new FlightCommissionActionSet(initProxy, initProxy.getPropertySet(), entry.getKey()));
									if (tripartiteResults != null) {
										// Marks the tripartite categories as already applied and
										// copies their results into the fresh action set before
										// the contract rules run.
										initProxy.getAppliedRuleCategories().addAll(tripartiteResults.keySet());
										initProxy.getActionSet().getResults().putAll(tripartiteResults);
									}
									List<EntityContainer<Contract>> contracts = collectedContractData.getContractContainers();
									if (contracts.isEmpty() && isSaveRulesTraces) {
										String msg = "no contract was found";
										builder.traceFlightLogic(flight, MessageType.MESSAGE, msg );
									}
									//для вендорного договора без трехсторонних контрактов применяем субсидированные контракты.
									if (vendorContract && !tripartiteContractsData.hasTripartiteContracts) {
										FlightSubsidizedContractRulesHelper.applySubsidizedContracts(flight, contractsMap.get(flight).get(contractRelationDesc).getContractContainers(), initProxy.getPropertySet(), entry.getKey(), date, initProxy.getTracer(), messages);
									}
									// Adds the relation to the flight before prices are computed;
									// updateServiceData reads the previous relation through
									// lastContractRelationData, so each later relation is
									// converted from its predecessor's amounts.
									GdsContractRelationData relation = addGdsContractRelationData(contractRelationDesc, flight, entry.getKey());
									ExchangeRateData rateData = updateServiceData(relation, collectedContractData, flight, entry.getKey(), lastContractRelationData, contracts, exchangeRateDataCache);
									// Puts the converted price and currency into the property set
									// before the rules run, so rules match on this relation's
									// price.
									updatePropertySetWithMulticurrencyData(relation, initProxy.getPropertySet(), rateData);
									lastContractRelationData = relation;
									// Defaults to true. The first contract that both applies and
									// states a value replaces it; contractSet stops any later
									// contract from replacing it again.
									boolean translateSupplierFees = true;
									boolean contractSet = false;
									boolean technicalProviderContract = cType == ContractType.TECHNICAL_PROVIDER;
									for (EntityContainer<Contract> contract: contracts) {
										if (isSaveRulesTraces) {
											String msg = String.format("applying contract: %s", contract.getEntity().toString());
											builder.traceFlightLogic(flight, MessageType.MESSAGE, msg );
										}
										boolean applied = false;
										if (contract.getEntity().isNewModel()) {
											// Takes the contract's rule containers as of the
											// calculation date, or as of now when that date is
											// null.
											List<ProfileHelper.RuleContainerData> rules = ProfileHelper.getRuleContainersData(contract, Optional.ofNullable(date).orElse(new Date()));
											for (ProfileHelper.RuleContainerData data: rules) {
												// The proxy type is reset for each container. On a
												// technical provider contract, the container with
												// uid technical_fee_model_contract targets
												// TECHNICAL_FEE and every other container targets
												// TECHNICAL_FEE_SYSTEM.
												initProxy.setProxyType(Targets.PRODUCT_COMMISSION.getId());
												if (technicalProviderContract) {
													initProxy.setProxyType("technical_fee_model_contract".equals(data.getContainer().getUid()) ? Targets.TECHNICAL_FEE.getId() : Targets.TECHNICAL_FEE_SYSTEM.getId());
												}
												if (applyRules(initProxy, contract, data.getContainer(), isSaveRulesTraces, isSaveVendorCommissionsData, flight, builder)) {
													applied = true;
													// Only the first container that applies and has a
													// non-null flag sets translateSupplierFees; later
													// containers keep their rule results but cannot
													// change the flag.
													if (!contractSet && data.isTranslateSupplierFees() != null) {
														translateSupplierFees = data.isTranslateSupplierFees();
														contractSet = true;
													}
												}
											}
										} else {
											initProxy.setProxyType(Targets.PRODUCT_COMMISSION.getId());
											if (applyRules(initProxy, contract, contract, isSaveRulesTraces, isSaveVendorCommissionsData, flight, builder)) {
												applied = true;
												if (!contractSet) {
													// For old-model contracts, the first customer entry
													// that matches the collected customer and is valid
													// on the date sets the flag and the relation's
													// contract. An entry starting the day after the
													// date, or ending the day before it, is skipped.
													for (ContractCustomerInfo item: contract.getEntity().getCustomers()) {
														if (item.getCustomer() == null)
															continue;
														EntityReference<Organization> itemCustomer = item.getCustomer();
														if (itemCustomer.equals(collectedContractData.getCustomer())) {
															if((item.getStartDate() != null) && item.getStartDate().after(date))
																continue;
															if((item.getEndDate() != null) && item.getEndDate().before(date))
																continue;
															translateSupplierFees = item.isTranslateSupplierFees();
															relation.getGeneralData().setContract(new NestedEntityReference<>(contract, item));
															relation.getGeneralData().getContractData().setContract(contract.toReference());
															contractSet = true;
															break;
														}
													}
												}
											}
										}
										if (applied) {
											// If several contracts apply, the last one in the list
											// is kept; it is used only for tracing and for the
											// warning below.
											appliedContract = contract.getEntity();
											if (isSaveRulesTraces) {
												String msg = "applied contract was set to " + appliedContract.toString();
												builder.traceFlightLogic(flight, MessageType.MESSAGE, msg );
											}
										}
									}
									// This list already holds the current relation, because
									// addGdsContractRelationData appended it above.
									List<GdsContractRelationData> contractRelations = flight.getContractRelations().get(entry.getKey());
									relation.getGeneralData().setTranslateSupplierFees(translateSupplierFees);
									// Builds the commissions from everything the action set
									// collected: tripartite seeds, subsidized contracts and
									// contract rules.
									List<GdsCommission> gdsCommissions = initProxy.getActionSet().createCommissions(relation, contractRelations, initProxy.getActionSet().getAllowedPaymentTypes(), rateData, messages, translateSupplierFees);
									if (vendorContract) {
										String msg = "updating vendor commission rate";
										if (isSaveRulesTraces && builder != null)
											builder.traceFlightLogic(flight, MessageType.MESSAGE, msg);

										// When the flight's blank owner is this relation's
										// supplier, both STANDARD and BSP commissions count toward
										// the vendor commission; otherwise only STANDARD
										// commissions count.
										Collection<GdsCommission> vendorCommissions = GeneralProductHelper.filterCommissions(gdsCommissions, null, MiscUtil.equals(flight.getBlankOwner(), collectedContractData.getSupplier()) ?
												new HashSet<>(Arrays.asList(GeneralProductHelper.CommissionType.STANDARD, GeneralProductHelper.CommissionType.BSP)) : Collections.singleton(GeneralProductHelper.CommissionType.STANDARD), null);

										BigDecimal value = GeneralProductHelper.calculateCommissionsEquivalentValue(vendorCommissions);
										// The value is left unchanged when there are no
										// commissions to sum, but the rate is always overwritten,
										// even with null. Later relations on the same proxy see
										// the new value in their own currency through
										// updatePropertySetWithMulticurrencyData.
										if (value != null)
											initProxy.getPropertySet().setVendorCommissionValue(value.doubleValue());
										Double rate = GeneralProductHelper.calculateCommissionsRateAsDouble(vendorCommissions, true);
										initProxy.getPropertySet().setVendorCommissionRate(rate);
										if (isSaveRulesTraces && builder != null)
											builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("vendor commission was set to: rate  = %s, value = %s", rate, value));
										// Stored per passenger type, so the flag from the last
										// vendor relation processed is the one kept.
										flight.getSabreExcludeCommissionQualifier().put(entry.getKey(), initProxy.getActionSet().isSabreExcludeCommissionQualifier());
									}
									// The proxy lives across all relations of this passenger type,
									// so the BSP equivalent value is set only by the first
									// relation that finds it still null.
									if (initProxy.getPropertySet().getBspCommissionEquivalentValue() == null) {
										BigDecimal commissionEquivalentValue = MiscUtil.guarded(GeneralProductHelper.calculateCommissionsEquivalentValue(
												GeneralProductHelper.filterCommissions(relation.getCommissions(),
														GeneralProductHelper.commissionPropertyTypes,
														GeneralProductHelper.bspCommissionTypes, null)));
										initProxy.getPropertySet().setBspCommissionEquivalentValue(commissionEquivalentValue);
										if (isSaveRulesTraces)
											builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("bsp commission equivalent value was set to %s", commissionEquivalentValue));
									}

									for (GdsCommission comm : gdsCommissions) {
										if (isSaveRulesTraces) {
											StringBuilder sb = new StringBuilder();
											ObjectTrace.trace(sb, comm);
											String msg = String.format("commission calculated\r\n%s",sb);
											builder.traceFlightLogic(flight, MessageType.MESSAGE, msg);
										}
									}
									// The warning is traced only when neither a contract nor a
									// tripartite result produced anything for this relation.
									if (appliedContract == null && tripartiteResults == null && isSaveRulesTraces) {
										String msg = String.format("no contracts were applied to flight %s for contract type %s", GDSHelper.flight2str(flight), cType);
										builder.traceFlightLogic(flight, MessageType.WARNING, msg );
									}
									if (isSaveRulesTraces && !proxyTraced) {
										String msg = String.format("trace of proxy:\r\n%s", initProxy.getTracer().getTrace());
										builder.traceFlightLogic(flight, MessageType.MESSAGE, msg);
										proxyTraced = true;
									}
								}
							}
						} finally {
							Thread.currentThread().setName(currentThreadName);
						}
					} catch (Throwable th) {
						exceptions.add(th);
					} finally {
						barrier.countDown();
					}
				});
			}
			// Blocks until every submitted task has counted down; interruption here propagates
			// after the pool is disposed.
			barrier.await();
		} finally {
			service.dispose();
		}
		// Messages from all flights are added to the context as warnings, even when some tasks
		// failed, and before the exceptions are thrown.
		for (ValidationMessage message : messages) {
			Message msg = new Message();
			msg.setMessage(message.getMessage());
			msg.setType(MessageType.WARNING);
			ctx.addMessage(msg);
		}
		if (!exceptions.isEmpty())
			throw new MultiException(exceptions);
	}



	/**
	 * Runs one rule container against the proxy and reports whether it applied any rule that had
	 * not been applied before this call. When tracing is on, each new rule is logged with its
	 * 1-based position. When vendor commission data is saved, each SIMPLE_COMMISSION result of a
	 * VENDOR contract rule is stored on the flight per passenger type, as a rate or as money with
	 * its currency.
	 */
	private static boolean applyRules(RuleProxy<FlightPropertySet, FlightCommissionActionSet> initProxy, EntityContainer<Contract> contract, EntityContainer<? extends BaseRulesContainer> container, boolean isSaveRulesTraces, boolean isSaveVendorCommissionsData, Flight flight, GdsTracingItemBuilder<Flight> builder) throws Exception {
		if (isSaveRulesTraces) {
			String msg = String.format("applying container: %s",container.getEntity().toString());
			builder.traceFlightLogic(flight, MessageType.MESSAGE, msg );
		}
        Set<String> appliedRulesBefore = new HashSet<>(initProxy.getAppliedRules()); //делаем копию initProxy.getAppliedRules(), чтобы сохранить снимок этого набора правил на текущий момент
        RuleSet ruleSet = ProfileHelper.getRuleSet(container);
        RuleEngine.applyRules(Collections.<RuleProxy> singletonList(initProxy), ruleSet);
		// Only rules first applied by this container remain. For example, with {r1} before and
		// {r1, r2} after, the set is {r2}, and the method returns true.
		Set<String> appliedRulesLocal = new HashSet<>(initProxy.getAppliedRules());
		appliedRulesLocal.removeAll(appliedRulesBefore);
		// Vendor commission debug data is recorded only for contracts whose own type is VENDOR,
		// whatever the relation type is.
		boolean isSaveVendorCommissions = isSaveVendorCommissionsData && contract.getEntity().getContractType() == ContractType.VENDOR;
        if (!appliedRulesLocal.isEmpty()) {
        	if(isSaveRulesTraces || isSaveVendorCommissions) {
				for(String ruleUid : appliedRulesLocal)
				{
					RuleSettings rule = CollectionUtil.find(ruleSet.getRules(), ruleUid);
					// The rule is looked up in the container's rule list to give a human-facing
					// number: the first rule is 1.
					int ruleNumber = ruleSet.getRules().indexOf(rule) + 1;
					if(isSaveRulesTraces) {
						String msg =String.format("rule was applied: flight = %s, contract = %s, container = %s, rule № = %s, description:\r\n%s",GDSHelper.flight2str(flight)
								, contract.toReference(), container.toReference(), ruleNumber, rule.getRestrictionsInfo());
						builder.traceFlightLogic(flight, MessageType.MESSAGE, msg);
						builder.registerAppliedRule(flight, container.toReference(), rule);
					}
					if (isSaveVendorCommissions) {
						DictionaryReference<PassengerType> passengerTypeRef = initProxy.getPropertySet().getPassengerTypeRef();
						// Creates the debug list for this passenger type on first use; the lists
						// were cleared at the start of the flight's task.
						List<VendorCommissionDebugItem> vcItems = CollectionUtil.getFromMap(flight.getVendorCommissionsDebugData(), passengerTypeRef, ArrayList::new);
						rule.getResults().stream()
								.filter(res -> res.getAction() == Actions.SIMPLE_COMMISSION)
								.forEach(res -> {
									VendorCommissionDebugItem vcItem = new VendorCommissionDebugItem();
									RuleResultValue value = res.getValue();
									if (RulesHelper.isRate(value))
										vcItem.setRate(value.getValue());
									else
										vcItem.setAmount(MoneyHelper.buildMoney(value.getValue(), value.getCurrencyCode()));
									vcItem.setRuleNumber(ruleNumber);
									vcItem.setContractCaption(container.toReference().getCaption());
									vcItems.add(vcItem);
								});
					}
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Pairs an exchange rate with a currency code.
	 */
	static class FlightMulticurrencyData {
		final ExchangeRateData	rateData;
		final String currencyCode;
		FlightMulticurrencyData(ExchangeRateData rateData, String currencyCode) {
			this.rateData = rateData;
			this.currencyCode = currencyCode;
		}
	}

	/**
	 * When the rate's coefficient-adjusted value is nonzero, converts the vendor commission value
	 * left by an earlier relation into this relation's currency; a null rate means the currency
	 * did not change, and the value stays as it is. Then sets the relation's total price and
	 * currency for the rules.
	 */
	void updatePropertySetWithMulticurrencyData(GdsContractRelationData relation, FlightPropertySet propertySet, ExchangeRateData data) {
		if(data != null && data.getRateWithCoefficient() != 0) {
			if(propertySet.getVendorCommissionValue() != null)
				propertySet.setVendorCommissionValue(RulesHelper.convert(BigDecimal.valueOf(propertySet.getVendorCommissionValue()), data).doubleValue());
		}
		propertySet.setPrice(relation.getServiceData().getTotalPrice());
		propertySet.setPriceCurrency(ContractRelationHelper.currencyCode(relation.getGeneralData()));
	}

	/**
	 * Chooses the relation's contract, currency and exchange rate, then fills fare, taxes, total
	 * and payment price. The first relation converts the flight's equivalent fare and taxes; each
	 * later one converts the previous relation's fare and taxes. Returns the rate only when it
	 * changes the currency, and null otherwise, so callers convert amounts only when they must.
	 */
	protected ExchangeRateData updateServiceData(GdsContractRelationData relation, CollectedContractData collectedContractData,
			Flight flight, DictionaryReference<PassengerType> passengerType, GdsContractRelationData lastContractRelationData,
			List<EntityContainer<Contract>> contracts, Map<String, ExchangeRateData> exchangeRateDataCache) {
		ContractRelationGeneralData generalData = relation.getGeneralData();

		EntityContainer<Contract> contractCtr;
		// A single new-model contract is used directly, bound to its first customer entry, or to
		// no customer entry when it has none. Any other list is resolved through the collected
		// customer at the current time, and the matching container is found by uid.
		if (contracts.size() == 1 && contracts.get(0).getEntity().isNewModel()) {
			contractCtr = contracts.get(0);
			generalData.setContract(contractCtr.getEntity().getCustomers().isEmpty() ? null : new NestedEntityReference<>(contractCtr, contractCtr.getEntity().getCustomers().get(0)));
		} else {
			Date date = new Date();
			NestedEntityReference<Contract, ContractCustomerInfo> ref = AirRulesHelper.buildContractNestedRef(contracts, collectedContractData.getCustomer(), date);
			contractCtr = ref != null ? contracts.stream().filter(c -> ref.getUid().equals(c.getUid())).findFirst().orElse(null) : null;
			generalData.setContract(ref);
		}
		generalData.getContractData().setContract(contractCtr != null ? contractCtr.toReference() : null);
		// Cleared here and set again by the caller after the contract rules have decided the flag.
		generalData.setTranslateSupplierFees(null);
		generalData.setCalculationDate(new Date());
		// The currency comes from the previous relation; for the first relation, it is the
		// flight's GDS currency, or else the EQUIVE_CURRENCY preference with RUB as its default.
		String curCode = lastContractRelationData != null && lastContractRelationData.getGeneralData().getCurrency() != null
				? lastContractRelationData.getGeneralData().getCurrency().getCode() : null;
		if(curCode == null)
			curCode = flight.getGdsCurrencyCode() == null ? DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB") : flight.getGdsCurrencyCode();
		// The key is the currency code followed by every contract uid, for example EUR with
		// contracts c1 and c2 gives EURc1c2, so the same contracts in another currency get their
		// own entry.
		String key = buildRateDataCacheKey(curCode, contracts);
		String lastCurrency = curCode;
		if (!exchangeRateDataCache.containsKey(key)) {
			ExchangeRateData data = RulesHelper.getExchangeRateData(contracts, collectedContractData.getCustomer(), new Date(), null, lastCurrency, true);
			// ConcurrentHashMap rejects null values, so a missing rate is stored as the NULL
			// sentinel; the compare with NULL below then tells a real rate from a missing one.
			exchangeRateDataCache.put(key, data != null ? data : NULL);
		}
		ExchangeRateData data = exchangeRateDataCache.get(key);
		generalData.setRate(data);
		if (lastContractRelationData == null) {

			generalData.setCurrency(new CurrencyInfoReference(curCode));
			// Total is fare plus each converted tax. For example, a converted fare of 100 with
			// taxes of 20 and 5 gives a total and payment price of 125.
			BigDecimal fare = MiscUtil.guarded(RulesHelper.convert(FlightHelper.getEquivalentFare(flight, passengerType), data));
			relation.getServiceData().getDetalization().setFare(fare);
			BigDecimal total = fare;
			for (SimpleTax tax: FlightHelper.buildSimpleTaxes(flight, passengerType)) {
				tax.setAmount(RulesHelper.convert(tax.getAmount(), data));
				relation.getServiceData().getDetalization().getTaxes().add(tax);
				total = MiscUtil.sum(total, tax.getAmount());
			}
			relation.getServiceData().setTotalPrice(total);
			relation.getServiceData().setPaymentPrice(total);
			// Switches to the rate's currency only when a real rate names a currency different
			// from curCode.
			if (data != NULL && data.getCurrency() != null && !curCode.equals(data.getCurrency().getCode())) {
				generalData.setCurrency(data.getCurrency());
				return data;
			}
			return null;
		}
		BigDecimal fare = MiscUtil.guarded(RulesHelper.convert(lastContractRelationData.getServiceData().getDetalization().getFare(), data));
		relation.getServiceData().getDetalization().setFare(fare);
		BigDecimal total = fare;
		for (SimpleTax tax: lastContractRelationData.getServiceData().getDetalization().getTaxes()) {
			// Copies only the code and converted amount of each tax into a new object, so the
			// earlier relation's taxes are left unchanged.
			SimpleTax tax2 = new SimpleTax();
			tax2.setCode(tax.getCode());
			tax2.setAmount(RulesHelper.convert(tax.getAmount(), data));
			relation.getServiceData().getDetalization().getTaxes().add(tax2);
			total = MiscUtil.sum(total, tax2.getAmount());
		}
		relation.getServiceData().setTotalPrice(total);
		relation.getServiceData().setPaymentPrice(total);
		// Unlike the first relation, a later relation always takes the rate's currency when the
		// rate has one, falling back to curCode.
		generalData.setCurrency(data.getCurrency() == null ? new CurrencyInfoReference(curCode) : data.getCurrency());
		if (data != NULL && data.getCurrency() != null && !curCode.equals(data.getCurrency().getCode()))
			return data;
		return null;
	}

	@SuppressWarnings("deprecation")
	protected GdsContractRelationData addGdsContractRelationData(
			EntityReference<ContractRelationDescription> contractRelationDesc, Flight flight, DictionaryReference<PassengerType> passengerType) {
		GdsContractRelationData gdsContractRelData = new GdsContractRelationData();
		gdsContractRelData.setDescription(contractRelationDesc);
        gdsContractRelData.getGeneralData().setCalculationDate(new Date());
		if (!flight.getContractRelations().containsKey(passengerType))
			flight.getContractRelations().put(passengerType, new ArrayList<>());
		flight.getContractRelations().get(passengerType).add(gdsContractRelData);
		return gdsContractRelData;
	}

	private String buildRateDataCacheKey(String curCode,  List<EntityContainer<Contract>> contracts) {
		StringBuilder keyBuf = new StringBuilder(curCode);
		for (EntityContainer<Contract> contract : contracts)
			keyBuf.append(contract.getUid());
		return keyBuf.toString();
	}

	/**
	 * An instance field, so each processor has its own sentinel, and the identity compares in
	 * updateServiceData work only against this instance's cache entries.
	 */
	private final ExchangeRateData NULL = new ExchangeRateData();

	/**
	 * Builds the proxy for one flight and passenger type. Its tracer is disabled unless rule
	 * traces are saved, its target starts as product commission, and its property set is built
	 * from the flight, passenger type, payment type and sales context.
	 */
	protected RuleProxy<FlightPropertySet, FlightCommissionActionSet> createProxy(
			Flight flight,
			DictionaryReference<PassengerType> passengerType,
			PaymentType paymentType, SalesContext ctx, boolean proxyTracerEnabled) {
		RuleProxy<FlightPropertySet, FlightCommissionActionSet> result = new RuleProxy<>();
		//трейс прокси отключаем, если он не нужен
		result.getTracer().setDisabled(!proxyTracerEnabled);
		result.setProxyType(Targets.PRODUCT_COMMISSION.getId());
		result.setProxyDate(new Date());
		result.setPropertySet(FlightPropertySet.create(flight, passengerType, paymentType, null, result, ctx));
		return result;
	}
}
