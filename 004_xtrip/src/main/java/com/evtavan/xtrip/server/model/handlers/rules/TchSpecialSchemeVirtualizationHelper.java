/*
 * Merges paired special-scheme TCH products into temporary virtual AIR products so that contract
 * rules can be evaluated on them as one, then folds the results back onto the real products.
 * virtualize builds the list given to rule evaluation. It either adds a product as it is, or adds
 * it together with a virtual product whose uid holds a fixed prefix followed by two real uids.
 * updateProxy adjusts the rule property set of each virtual product. deVirtualize moves
 * commissions, fops and RULES validation messages from each virtual product to a real one and
 * drops the virtual product. The uid is the only link between virtual and real products, and each
 * later step recovers the real products by splitting it on '|'.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.BaseCategorizedCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.handlers.ProductCommissionActionSet;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TchSpecialSchemeVirtualizationHelper {

	/**
	 * Leading part of every virtual product uid; startsWith on it is how every updateProxy and
	 * deVirtualize step tells virtual products from real ones.
	 */
	static final String TCH_SPECIAL_SCHEME_VIRTUALIZATION_TICKET_PREFFIX = "TCH_SPECIAL_SCHEME_VIRTUALIZATION";

	/**
	 * Pairs a master ticket (non-zero equivalent fare) with a slave ticket (null or zero
	 * equivalent fare) of the same traveller; the virtual uid is prefix|master uid|slave uid.
	 */
	static class TchSpecialSchemeTicketHelper {
		private static final Logger log = LoggerFactory.getLogger(TchSpecialSchemeVirtualizationHelper.class);

		/**
		 * True when the product passes the shared checks of the private overload, whichever way
		 * its equivalent fare falls, since one of the two fare tests always matches.
		 */
		static boolean isAppropriateProduct(Product prod) {
			return AirProductHelper.isSpecialSchemeTCHTicket(prod)
					&& (isAppropriateProduct(prod, true) || isAppropriateProduct(prod, false));
		}

		/**
		 * Clears the applied flag of a master whose slave is still unapplied, so the master does
		 * not keep a rule result that was computed without its slave.
		 */
		static void updateProduct(Product prod) {
			if (!prod.isChecked() && prod.isContractRulesApplied()) {
				if (isAppropriateProduct(prod, true)) {
					Product slaveProduct = findRelatedProduct(prod);
					if (slaveProduct != null && !slaveProduct.isContractRulesApplied()) {
						prod.setContractRulesApplied(false);
					}
				}
			}
		}

		/**
		 * Returns the first slave product in the reservation whose system number compares at or
		 * above the ticket's and whose non-null traveller equals the ticket's, or null when none
		 * matches; order follows the reservation's product list.
		 */
		static Product findRelatedProduct(Product ticket) {
			for (BaseProduct bp : ticket.getReservation().getProducts()) {
				if (bp instanceof Product) {
					Product product = (Product) bp;
					if (isAppropriateProduct(product, false)
							&& TextUtil.compare(product.getSystemNumber(), ticket.getSystemNumber(), false,
									false) >= 0) {
						if (product.getTraveller() != null && product.getTraveller().equals(ticket.getTraveller())) {
							return product;
						}
					}
				}
			}
			return null;
		}
		/**
		 * Shared checks: a special-scheme TCH ticket that is AIR or a PTA MCO and is neither
		 * EXCHANGE nor REFUND; the fare test then decides master versus slave.
		 */
		private static boolean isAppropriateProduct(Product ticket, boolean masterProduct) {
			if (!AirProductHelper.isSpecialSchemeTCHTicket(ticket)) {
				return false;
			}
			if (ticket.getProductCategory() != ProductCategory.AIR
					&& (ticket.getProductCategory() != ProductCategory.MCO || ticket.getMcoCategory() != MCOCategory.PTA)) {
				return false;
			}
			if (ticket.getStatus() == ProductStatus.EXCHANGE || ticket.getStatus() == ProductStatus.REFUND) {
				return false;
			}
			BigDecimal ef = AirProductHelper.getEquivalentFare(ticket);
			// Example: a fare of 1500 makes the product a master (masterProduct true matches); a
			// fare of 0 or null makes it a slave.
			return masterProduct == (ef != null && BigDecimal.ZERO.compareTo(ef) != 0);
		}

		static void virtualize(Product ticket, List<Product> result) throws Exception {
			// A slave never reaches the rule input on its own; it is marked as applied, and its
			// tariffs enter evaluation only through its master's virtual product.
			if (isAppropriateProduct(ticket, false)) {
				ticket.setContractRulesApplied(true);
				return;
			}
			// The master stays in the list unchanged, and the virtual product is appended after it
			// when a slave exists.
			if (!result.contains(ticket)) {
				result.add(ticket);
			}
			if (!isAppropriateProduct(ticket, true)) {
				return;
			}
			Product additionalTicket = findRelatedProduct(ticket);
			if (additionalTicket == null) {
				return;
			}
			Product vTicket = new Product();
			// The virtual product starts as a copy of the master, so it carries the master's fare,
			// carrier and other data, plus the slave's segment tariffs added below.
			AirProductHelper.copy(ticket, vTicket, true);
			vTicket.getSegmentTariffs().addAll(additionalTicket.getSegmentTariffs());
			// uid format: prefix|master uid|slave uid
			vTicket.setUid(String.format("%s|%s|%s", TCH_SPECIAL_SCHEME_VIRTUALIZATION_TICKET_PREFFIX, ticket.getUid(),
					additionalTicket.getUid()));
			result.add(vTicket);
		}

		/**
		 * Acts only on virtual products whose last uid part resolves to an AIR product or to
		 * nothing. Virtual products built by the luggage and penalty helper end in an MCO uid, so
		 * this method leaves them alone.
		 */
		static void updateProxy(RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy, ContractType contractType)
				throws Exception {
			ProductPropertySet propertySet = proxy.getPropertySet();
			Product product = propertySet.getProduct();
			String uid = product.getUid();
			if (!uid.startsWith(TCH_SPECIAL_SCHEME_VIRTUALIZATION_TICKET_PREFFIX)) {
				return;
			}
			// Example: for uid prefix|M1|S1, the substring after the last '|' is S1, the slave
			// uid.
			Product slaveProduct = (Product) BookingHelper
					.findProductByUid(uid.substring(uid.lastIndexOf("|") + 1), product.getReservation().getBookingFile());
			if (slaveProduct == null || slaveProduct.getProductCategory() == ProductCategory.AIR) {
				if (slaveProduct != null && slaveProduct.getCarrier() != null) {
					// Adds the slave carrier's codes so that rules keyed on either airline of the
					// pair can match the combined ticket.
					Collection<String> additionalCodes = SpecialSchemeCommonHelper.getAllCodes(slaveProduct.getCarrier());
					propertySet.getCarriers().addAll(additionalCodes);
					if (!additionalCodes.isEmpty()) {
						propertySet.getAllValidatingCarriersCodes()
								.add(additionalCodes.toArray(new String[additionalCodes.size()]));
					}
					propertySet.getCarriers().addAll(additionalCodes);
				}
				// The pair is evaluated as non-interline; the interline carrier list keeps its
				// length but every entry becomes null, so code that relies on its size still sees
				// the same count.
				propertySet.setInterline(false);
				int size = propertySet.getInterlineCarriers().size();
				propertySet.getInterlineCarriers().clear();
				for (int n = 0; n < size; n++) {
					propertySet.getInterlineCarriers().add(null);
				}
			}
		}

		/**
		 * Iterates over a copy because matching virtual products are removed from products inside
		 * the loop.
		 */
		static void deVirtualize(List<Product> products) {
			for (Product vTicket : new ArrayList<Product>(products)) {
				String uid = vTicket.getUid();
				if (!uid.startsWith(TCH_SPECIAL_SCHEME_VIRTUALIZATION_TICKET_PREFFIX)) {
					continue;
				}
				Product slaveProduct = (Product) BookingHelper
						.findProductByUid(uid.substring(uid.lastIndexOf("|") + 1), vTicket.getReservation().getBookingFile());
				// A virtual product whose slave is a non-AIR product is skipped here and left to the
				// other helper.
				if (slaveProduct == null || slaveProduct.getProductCategory() == ProductCategory.AIR) {
					if (slaveProduct != null) {
						// The slave's null-property and categorized commissions are cleared,
						// because the rule result is written to the master only.
						SpecialSchemeCommonHelper.clearCommissions(slaveProduct);
					}
					Product masterTicket = (Product) BookingHelper
							.findProduct(vTicket.getReservation().getBookingFile(), uid.substring(uid.indexOf('|') + 1, uid.lastIndexOf("|")));
					if (masterTicket == null) {
						// With no master to receive results, the virtual product is dropped from
						// the reservation and its results are discarded.
						vTicket.getReservation().getProducts().remove(vTicket);
						log.warn("can't find original product for virtual one");
						continue;
					}
					// The master's categorized commissions and non-service fops are cleared first,
					// so that results merged from the virtual product replace them rather than add
					// to them.
					SpecialSchemeCommonHelper.clearCommissions(masterTicket);
					SpecialSchemeCommonHelper.clearFeesFops(masterTicket);
					for (AirProductContractRelationData item : AirProductHelper.getContractRelations(vTicket)) {
						AirProductContractRelationData masterRelation = AirProductHelper
								.findContractRelation(AirProductHelper.getContractRelations(masterTicket), item.getDescription());
						for (Commission comm : item.getCommissions()) {
							// Copies the same commission kinds that clearCommissions removed:
							// those with null properties or categorized properties.
							if (comm.getCommissionProperties() == null || BaseCategorizedCommissionProperties.class
									.isAssignableFrom(comm.getCommissionProperties().getType())) {
								masterRelation.getCommissions().add(comm);
							}
						}
						for (ProductFop fop : item.getFops()) {
							// Only fops that carry commissions move to the master.
							if (!fop.getCommissions().isEmpty()) {
								masterRelation.getFops().add(fop);
							}
						}
					}
					for (ValidationMessage message : vTicket.getValidationMessages()) {
						// Only RULES messages are carried over, as they come from the evaluation
						// done on the virtual product.
						if (message.getCategory() == ValidationMessageCategory.RULES) {
							masterTicket.getValidationMessages().add(message);
						}
					}
					// The virtual product is removed both from the working list and from the
					// reservation before the master is marked as applied.
					products.remove(vTicket);
					masterTicket.getReservation().getProducts().remove(vTicket);
					masterTicket.setContractRulesApplied(true);
				} else {
					continue;
				}
			}
		}

	}

	/**
	 * Pairs a penalty or excess-luggage MCO with the slave of its related special-scheme air
	 * ticket; the virtual uid is prefix|slave uid|MCO uid, so its last part names the MCO.
	 */
	static class TchSpecialSchemeLuggageAndPenaltyHelper {
		private static final Logger log = LoggerFactory.getLogger(TchSpecialSchemeVirtualizationHelper.class);

		/**
		 * Has no work for this product kind; kept so that the outer updateProduct can call both
		 * helpers the same way.
		 */
		static void updateProduct(Product prod) {
		}

		static void deVirtualize(List<Product> products) {
			for (Product vTicket : new ArrayList<Product>(products)) {
				String uid = vTicket.getUid();
				if (!uid.startsWith(TCH_SPECIAL_SCHEME_VIRTUALIZATION_TICKET_PREFFIX)) {
					continue;
				}
				Product mcProduct = (Product) BookingHelper
						.findProductByUid(uid.substring(uid.lastIndexOf("|") + 1), vTicket.getReservation().getBookingFile());
				// A mismatch skips that item, including virtual products built by the ticket
				// helper, whose last part names an AIR slave. The ticket helper runs first, so
				// those have normally been removed already.
				if (mcProduct == null || mcProduct.getProductCategory() != ProductCategory.MCO
						|| (mcProduct.getMcoCategory() != MCOCategory.EXCESS_LUGGAGE
								&& mcProduct.getMcoCategory() != MCOCategory.PENALTY)) {
					log.warn("can't find original product for virtual one");
					continue;
				}
				// Here clearCommissions removes the categorized commissions, while the copy below
				// keeps any commission whose properties type is a CommissionProperties, so the two
				// filters differ.
				SpecialSchemeCommonHelper.clearCommissions(mcProduct);
				for (AirProductContractRelationData item : AirProductHelper.getContractRelations(vTicket)) {
					for (Commission comm : item.getCommissions()) {
						if (comm.getCommissionProperties() == null
								|| CommissionProperties.class.isAssignableFrom(comm.getCommissionProperties().getType())) {
							// Assumes the MCO has a contract relation with the same description as
							// each relation of the virtual product.
							AirProductHelper.findContractRelation(AirProductHelper.getContractRelations(mcProduct),
									item.getDescription()).getCommissions().add(comm);
						}
					}
				}
				for (ValidationMessage message : vTicket.getValidationMessages()) {
					if (message.getCategory() == ValidationMessageCategory.RULES) {
						mcProduct.getValidationMessages().add(message);
					}
				}
				// As in the ticket helper, the virtual product leaves both the working list and
				// the reservation, and the MCO is marked as applied.
				products.remove(vTicket);
				mcProduct.getReservation().getProducts().remove(vTicket);
				mcProduct.setContractRulesApplied(true);
			}
		}

		/**
		 * Accepts a penalty or excess-luggage MCO whose related air product is a special-scheme
		 * TCH ticket; for a refunded or exchanged air product, its previous product is checked
		 * instead.
		 */
		static boolean isAppropriateProduct(Product prod) {
			if (prod.getProductCategory() != ProductCategory.MCO) {
				return false;
			}
			if (prod.getMcoCategory() != MCOCategory.PENALTY && prod.getMcoCategory() != MCOCategory.EXCESS_LUGGAGE) {
				return false;
			}
			Product product = AirProductHelper.findRelatedAirProduct(prod, null, false);
			if (product == null) {
				return false;
			}
			if ((product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE)) {
				product = product.getPreviousProduct();
			}
			return AirProductHelper.isSpecialSchemeTCHTicket(product);
		}

		static void virtualize(Product ticket, List<Product> result) throws Exception {
			// The MCO itself always stays in the rule input; the virtual product is only added
			// when every check below passes.
			if (!result.contains(ticket)) {
				result.add(ticket);
			}
			if (ticket.getProductCategory() != ProductCategory.MCO) {
				return;
			}
			if (ticket.getMcoCategory() != MCOCategory.PENALTY && ticket.getMcoCategory() != MCOCategory.EXCESS_LUGGAGE) {
				return;
			}
			Product product = AirProductHelper.findRelatedAirProduct(ticket, null, false);
			if (product == null) {
				return;
			}
			if ((product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE)) {
				product = product.getPreviousProduct();
			}
			if (!AirProductHelper.isSpecialSchemeTCHTicket(product)) {
				return;
			}
			// The slave is looked up from the air ticket, not from the MCO, using the same
			// traveller and system-number rule.
			Product additionalTicket = TchSpecialSchemeTicketHelper.findRelatedProduct(product);
			if (additionalTicket == null) {
				return;
			}
			Product vTicket = new Product();
			// The MCO copy is recast as an AIR product carrying the air ticket's carrier, carrier
			// number, tour code and tariffs, plus the slave's tariffs, so that air contract rules
			// can match it.
			AirProductHelper.copy(ticket, vTicket, true);
			vTicket.setCarrier(product.getCarrier());
			vTicket.setCarrierNumber(product.getCarrierNumber());
			vTicket.setMcoCategory(null);
			vTicket.setProductCategory(ProductCategory.AIR);
			// The copied MCO tariffs are cleared first, so only the two tickets' tariffs remain.
			vTicket.getSegmentTariffs().clear();
			vTicket.getSegmentTariffs().addAll(product.getSegmentTariffs());
			vTicket.setTourCode(product.getTourCode());
			vTicket.getSegmentTariffs().addAll(additionalTicket.getSegmentTariffs());
			vTicket.setUid(String.format("%s|%s|%s", TCH_SPECIAL_SCHEME_VIRTUALIZATION_TICKET_PREFFIX,
					additionalTicket.getUid(), ticket.getUid()));
			result.add(vTicket);
		}

		/**
		 * Restores the MCO identity on the rule property set of the virtual product, since the
		 * product itself was recast as AIR, then adds the slave's carrier codes as the ticket
		 * helper does.
		 */
		static void updateProxy(RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy, ContractType contractType)
				throws Exception {
			ProductPropertySet propertySet = proxy.getPropertySet();
			Product product = propertySet.getProduct();
			String uid = product.getUid();
			if (!uid.startsWith(TCH_SPECIAL_SCHEME_VIRTUALIZATION_TICKET_PREFFIX)) {
				return;
			}
			Product mcProduct = (Product) BookingHelper
					.findProductByUid(uid.substring(uid.lastIndexOf("|") + 1), product.getReservation().getBookingFile());
			if (mcProduct == null || mcProduct.getProductCategory() != ProductCategory.MCO
					|| (mcProduct.getMcoCategory() != MCOCategory.PENALTY
							&& mcProduct.getMcoCategory() != MCOCategory.EXCESS_LUGGAGE)) {
				return;
			}
			// Product category, MCO category and target type are all set from the real MCO, for
			// example PENALTY, so rules for that MCO kind still apply.
			proxy.getPropertySet().setMcoCategory(mcProduct.getMcoCategory().name());
			proxy.getPropertySet().setProductCategory(ProductCategory.MCO.name());
			propertySet.setTargetType(mcProduct.getMcoCategory().name());
			Product additionalTicket = (Product) BookingHelper.findProduct(mcProduct.getReservation().getBookingFile(),
					uid.substring(uid.indexOf('|') + 1, uid.lastIndexOf("|")));
			if (additionalTicket != null) {
				Collection<String> additionalCodes = SpecialSchemeCommonHelper.getAllCodes(additionalTicket.getCarrier());
				propertySet.getCarriers().addAll(additionalCodes);
				if (!additionalCodes.isEmpty()) {
					propertySet.getAllValidatingCarriersCodes()
							.add(additionalCodes.toArray(new String[additionalCodes.size()]));
				}
				propertySet.getCarriers().addAll(additionalCodes);
			}
			// Same interline reset as in the ticket helper: interline off, and the list keeps its
			// size but holds only nulls.
			propertySet.setInterline(false);
			int size = propertySet.getInterlineCarriers().size();
			propertySet.getInterlineCarriers().clear();
			for (int n = 0; n < size; n++) {
				propertySet.getInterlineCarriers().add(null);
			}
		}
	}

	/**
	 * Helpers shared by both pairing schemes.
	 */
	static class SpecialSchemeCommonHelper {
		/**
		 * Collects the reference code, every code variant and the airline number when the
		 * dictionary resolves the airline; the set removes duplicates, and only the reference code
		 * is returned if the airline does not resolve.
		 */
		static Collection<String> getAllCodes(DictionaryReference<Airline> carrier) {
			Set<String> result = new HashSet<String>();
			result.add(carrier.getCode());
			Airline airline = DictionaryCache.get().resolveReference(carrier);
			if (airline != null) {
				result.addAll(airline.getCodeVariants().values());
				if (airline.getAirlineNumber() != null) {
					result.add(airline.getAirlineNumber());
				}
			}
			return result;
		}

		/**
		 * Removes commissions with null properties or categorized properties from every contract
		 * relation and keeps all others; the iterator allows removal while looping.
		 */
		static void clearCommissions(Product prod) {
			for (AirProductContractRelationData item : AirProductHelper.getContractRelations(prod)) {
				for (Iterator<Commission> it = item.getCommissions().iterator(); it.hasNext();) {
					Commission comm = it.next();
					if (comm.getCommissionProperties() == null || BaseCategorizedCommissionProperties.class
							.isAssignableFrom(comm.getCommissionProperties().getType())) {
						it.remove();
					}
				}
			}
		}

		/**
		 * Keeps only service fops on every contract relation and removes all others.
		 */
		static void clearFeesFops(Product prod) {
			for (AirProductContractRelationData contractRelation : AirProductHelper.getContractRelations(prod)) {
				for (Iterator<ProductFop> fopIt = contractRelation.getFops().iterator(); fopIt.hasNext();) {
					ProductFop fop = fopIt.next();
					if (!AirProductHelper.isServiceFop(fop)) {
						fopIt.remove();
					}
				}
			}
		}
	}

	private TchSpecialSchemeVirtualizationHelper() {
	}

	/**
	 * Adds the product to the rule input, together with a virtual pair product when one applies;
	 * the ticket scheme is tried first, and a product matching neither scheme is added as it is.
	 */
	static void virtualize(Product ticket, List<Product> result) throws Exception {
		if (TchSpecialSchemeTicketHelper.isAppropriateProduct(ticket)) {
			TchSpecialSchemeTicketHelper.virtualize(ticket, result);
		} else if (TchSpecialSchemeLuggageAndPenaltyHelper.isAppropriateProduct(ticket)) {
			TchSpecialSchemeLuggageAndPenaltyHelper.virtualize(ticket, result);
		} else {
			result.add(ticket);
		}
	}

	/**
	 * Both helpers run on every proxy; each returns early unless the last uid part resolves to its
	 * own kind of paired product.
	 */
	static void updateProxy(RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy, ContractType contractType)
			throws Exception {
		TchSpecialSchemeTicketHelper.updateProxy(proxy, contractType);
		TchSpecialSchemeLuggageAndPenaltyHelper.updateProxy(proxy, contractType);
	}

	/**
	 * The ticket helper runs first; by the time the luggage helper runs, the virtual products it
	 * cannot match have normally already been removed.
	 */
	static void deVirtualize(List<Product> products) {
		TchSpecialSchemeTicketHelper.deVirtualize(products);
		TchSpecialSchemeLuggageAndPenaltyHelper.deVirtualize(products);
	}

	public static void updateProduct(Product prod) {
		TchSpecialSchemeTicketHelper.updateProduct(prod);
		TchSpecialSchemeLuggageAndPenaltyHelper.updateProduct(prod);
	}
}
