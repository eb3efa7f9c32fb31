/*
 * Long-running task that corrects BSP commission data on Sabre air products issued within a
 * configured date range. doJob searches the product index for matching booking files, then locks
 * and processes each one in two steps. Step 1 groups reservations by Sabre account and products by
 * PCC, and runs the synchronous route "gds:sabre:fix-bsp-commission:fix-bsp-commission" for each
 * group, reading back a "modified" flag. Step 2 recomputes the commission value locally for the
 * remaining RUB products. A file is saved only if either step changed it, and a failure is logged
 * per file without stopping the loop.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.bspCommission;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.sabre.FixBspCommissionLongRunningTaskConfiguration;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

@SuppressWarnings("deprecation")
public class FixBspCommissionTask extends BaseLongRunningTask<FixBspCommissionLongRunningTaskConfiguration>{

	/**
	 * Set by configure; doJob reads its issue date bounds, so configure must run first.
	 */
	private FixBspCommissionLongRunningTaskConfiguration configuration;

	@Override
	public void configure(FixBspCommissionLongRunningTaskConfiguration configuration) throws Exception {
		this.configuration = configuration;
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage("FIX_BSP_COMMISSION_TASK_DESCRIPTION");
	}

	/**
	 * No state is written to or read from XML, so the configuration does not survive serialisation
	 * through these methods.
	 */
	@Override
	public void toXML(Element x) throws Exception {
		// do nothing
	}
	
	@Override
	public void fromXML(Element x) throws Exception {
		// do nothing
	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		log.info("started, issueDateStart={}, issueDateEnd={}", configuration.getIssueDateStart(), configuration.getIssueDateEnd());
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchQueryHelper.getGdsNameSearchCriterionForProductIndex(GdsName.SABRE));
		query.getCriteria().getCriterions().add(SearchCriterion.between(ProductIndex.Property.issueDate.name(), configuration.getIssueDateStart(), configuration.getIssueDateEnd()));
		// The two ne criteria together exclude both null and zero rates.
		query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductIndex.Property.bspCommissionRate.name(), null));
		query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductIndex.Property.bspCommissionRate.name(), 0d));
		query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductIndex.Property.pcc.name(), null));
		// Only uid is requested because results are used just for their source booking file
		// reference.
		query.getPreferredProperties().add("uid");
		// Collected into a set so a booking file with several matching products is processed once.
		Set<EntityReference<BookingFile>> refs = EntityStorage.get().search(ProductIndex.class, query)
					.getData()
					.stream()
					.map(ProductIndex::getSource)
					.collect(Collectors.toSet());
		log.info("got {} booking file references", refs.size());
		for (EntityReference<BookingFile> ref : refs) {
			log.info("processing booking file {}", ref.getUid());
			// Interruption is checked before each file; the exception leaves doJob, while files
			// already saved stay saved.
			if (Thread.currentThread().isInterrupted()) {
				log.error("interrupted");
				throw new InterruptedException();
			}
			// An exception for one file is logged and the loop moves on; that file is then not
			// saved, since saving is the last step inside the lock.
			try {
				// The lock covers resolving the file, both steps and the save.
				LockUtil.lock(ref, ()-> {
					EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(ref);
					boolean modified = false;
					// step 1
					log.info("booking file {} step 1 -- set correct rate and value from WTDB", ref.getUid());
					// Keeps only reservations whose online account is a SabreGdsAccount and groups
					// them by that account, so each route call gets one account.
					Map<? extends EntityReference<? extends BaseGdsAccount>, List<Reservation>> groupedReservations =	
						bfCtr.getEntity()
								.getReservations()
								.stream()
								.filter(r -> {
									EntityReference<? extends BaseGdsAccount> onlineGdsAccount = r.getGdsNameInfo().getOnlineGdsAccount();
									return onlineGdsAccount != null && SabreGdsAccount.class.equals(onlineGdsAccount.getType());
								})
								.collect(Collectors.groupingBy(r->r.getGdsNameInfo().getOnlineGdsAccount()));
					// Products handed to step 1 are recorded so step 2 skips them, whether or not
					// the route changed them.
					Set<com.evtavan.xtrip.common.model.booking.air.Product> processedProducts = new HashSet<>();
					for (Map.Entry<? extends EntityReference<? extends BaseGdsAccount>, List<Reservation>> reservationsGroup : groupedReservations.entrySet()) {
						List<Reservation> reservationsGroupValue = reservationsGroup.getValue();
						String locators = reservationsGroupValue.stream().map(SabreHelper::getRecordLocator).collect(Collectors.joining(", "));
						log.info("processing reservations {}", locators);
						// The index matched the file, not each product, so the range and rate
						// checks are repeated per product, adding SELL status and both ticket
						// number parts.
						List<com.evtavan.xtrip.common.model.booking.air.Product> products = reservationsGroupValue
																								.stream()
																								.map(Reservation::getProducts)
																								.flatMap(Collection::stream)
																								.filter(bp -> bp instanceof com.evtavan.xtrip.common.model.booking.air.Product)
																								.map(bp -> (com.evtavan.xtrip.common.model.booking.air.Product) bp)
																								.filter(p -> p.getStatus() == ProductStatus.SELL)
																								.filter(p -> p.getPcc() != null)
																								.filter(p -> p.getSystemNumber() != null && p.getCarrierNumber() != null) // just in case
																								.filter(p -> p.getIssueDate() != null 
																												&& !p.getIssueDate().before(configuration.getIssueDateStart()) 
																												&& !p.getIssueDate().after(configuration.getIssueDateEnd()))
																								.filter(p -> p.getBspCommissionRate() != null && Double.compare(p.getBspCommissionRate(), 0) != 0)
																								.collect(Collectors.toList());
						
						if (products.isEmpty()) {
							log.warn("no relevant products found for step 1 in reservations {}", locators);
							continue;
						}
						// Grouped by PCC because each route call receives a single
						// CONTEXT_CHANGE_PCC.
						Map<String, List<com.evtavan.xtrip.common.model.booking.air.Product>> groupedProducts = products.stream()
								.collect(Collectors.groupingBy(com.evtavan.xtrip.common.model.booking.air.Product::getPcc));
						
						for (Map.Entry<String, List<com.evtavan.xtrip.common.model.booking.air.Product>> productsGroup : groupedProducts.entrySet()) {
							List<com.evtavan.xtrip.common.model.booking.air.Product> productsGroupValue = productsGroup.getValue();
							// The log shows the carrier number followed by the system number, for
							// example "555" and "1234567890" give "5551234567890".
							log.info("processing products {}", productsGroupValue.stream()
																					.map(p -> p.getCarrierNumber().concat(p.getSystemNumber()))
																					.collect(Collectors.joining(", ")));
							// The route gets a plain map holding the resolved account container,
							// the product list and the PCC, and is expected to put a Boolean under
							// "modified".
							Map<String, Object> ctx = new HashMap<>();
							ctx.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), EntityStorage.get().resolve(reservationsGroup.getKey()));
							ctx.put(IBusGdsContextKeys.PRODUCTS.name(), productsGroupValue);
							ctx.put(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC.name(), productsGroup.getKey());
							IntegrationBusFacade.get().processRouteSync("gds:sabre:fix-bsp-commission:fix-bsp-commission", ctx);
							processedProducts.addAll(productsGroupValue);
							// Because of ||, once modified is true, later groups' "modified"
							// values are not read or unboxed.
							modified = modified || (boolean) ctx.get("modified");
							log.info("booking file {} modified is {}", ref.getUid(), modified);
						}
					}
					// step 2
					log.info("booking file {} step 2 -- set correct value", ref.getUid());
					// Step 2 skips step 1 products and foreign currencies, and needs an equivalent
					// fare, issue date in range, a non-zero rate and a commission value whose
					// scale is not 2; unlike step 1, it does not check status or PCC.
					List<com.evtavan.xtrip.common.model.booking.air.Product> products = bfCtr.getEntity()
																									.getReservations()
																									.stream()
																									.filter(r -> {
																										EntityReference<? extends BaseGdsAccount> onlineGdsAccount = r.getGdsNameInfo().getOnlineGdsAccount();
																										return onlineGdsAccount != null && SabreGdsAccount.class.equals(onlineGdsAccount.getType());
																									})
																									.map(Reservation::getProducts)
																									.flatMap(Collection::stream)
																									.filter(bp -> bp instanceof com.evtavan.xtrip.common.model.booking.air.Product)
																									.map(bp -> (com.evtavan.xtrip.common.model.booking.air.Product) bp)
																									.filter(p -> !processedProducts.contains(p)) // do not process products from step 1
																									.filter(p -> "RUB".equals(p.getGdsCurrency())) // do not process foreign currency products
																									.filter(p -> AirProductHelper.getEquivalentFare(p) != null) // just in case
																									.filter(p -> p.getIssueDate() != null 
																													&& !p.getIssueDate().before(configuration.getIssueDateStart()) 
																													&& !p.getIssueDate().after(configuration.getIssueDateEnd()))
																									.filter(p -> p.getBspCommissionRate() != null && Double.compare(p.getBspCommissionRate(), 0) != 0)
																									.filter(p -> p.getBspCommissionValue() != null && p.getBspCommissionValue().getValue() != null && p.getBspCommissionValue().getValue().scale() != 2)
																									.collect(Collectors.toList());
					if (products.isEmpty()) {
						log.info("no relevant products found for step 2 in booking file {}", ref.getUid());
					}
					// Every selected product gets a recomputed value below, so a non-empty list
					// alone marks the file modified.
					modified = modified || !products.isEmpty();
					for (com.evtavan.xtrip.common.model.booking.air.Product product : products) {
						BigDecimal oldValue = product.getBspCommissionValue().getValue();
						BigDecimal equivalentFare = AirProductHelper.getEquivalentFare(product);
						// The value is fare times rate divided by 100, rounded half-up to two
						// decimals; a fare of 12345.00 at rate 1.0 gives 123.45, and the scale of
						// 2 stops the next run from selecting the product again.
						BigDecimal bspCommissionValue = equivalentFare
									.multiply(BigDecimal.valueOf(product.getBspCommissionRate()))
										.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
						product.setBspCommissionValue(MoneyHelper.buildMoney(bspCommissionValue, product.getGdsCurrency()));
						log.info("changed bsp commission value (step 2) for product {} from {} to {}", product.getUid(), oldValue, bspCommissionValue);
					}
					if (modified) {
						// The simple class name is recorded as the data source of the saved
						// version.
						bfCtr.getVersionInfo().setDataSource(MiscUtil.getSimpleClassName(FixBspCommissionTask.class));
						EntityStorage.get().save(bfCtr, true);
						log.info("saved modified booking file {}", ref.getUid());
					} else {
						log.warn("skipped unmodified booking file {}", ref.getUid());
					}
				});
			} catch (Exception ex) {
				log.error("failed processing booking file {}", ref.getUid(), ex);
			}
		}
	}
	
}
