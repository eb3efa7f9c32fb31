/*
 * Checks the products bound for fiscal receipts and raises a ValidationException if any error
 * message was collected. For each product it reports a hidden client commission. It then runs a
 * check chosen by the product's exact class. Air products need a fiscal supplier with name and
 * INN, and those with a ZZ tax need the airline and organization found for code "Ч1". Railway
 * products need a principal with name and INN. Any other product under an agency contract needs a
 * resolvable supplier with a name and, unless foreign, a registration id. All errors go into the
 * shared message list, so one run reports every problem at once.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Supplier;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.validation.ValidationException;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.filterCommissions;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.getUnmodifiableCommissions;
import static com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper.createMessage;
import static com.evtavan.xtrip.common.model.system.MessageType.ERROR;
import static com.evtavan.xtrip.common.util.TextUtil.isBlank;
import static java.util.Collections.singleton;

public class ValidateProductsProcessor extends BaseProcessor{
@Override
	public void process(MessageContext ctx) throws Exception {
		// Only the product, the second item of each key pair, is read here; the booking file
		// container and the FOP lists are not used.
		Map<MiscUtil.Pair<EntityContainer<BookingFile>, BaseProduct>,
				List<Fop>> productsToFopsMap = ctx.getMandatoryObject
				(IBusFiscalReceiptContextKeys.PRODUCTS_TO_FOPS_MAP);
		// Messages are collected in the list kept in the context under MESSAGE, with
		// ArrayList::new supplying it when absent. If the context already holds a list, messages
		// added by earlier steps also take part in the final check.
		List<Message> messages = IbusHelper.getObjectN
				(ctx, IBusFiscalReceiptContextKeys.MESSAGE, ArrayList::new);
		productsToFopsMap.forEach((productPair, fops) -> {
			BaseProduct product = productPair.getSecond();
			ProductHandler<BaseProduct> handler = ProductHandler.of(product);
			// The client-contract commissions are filtered down to the HIDDEN category, with no
			// other filter values given. Any commission that remains marks the product as having a
			// hidden fee, which is reported as an error.
			boolean isProductWithHiddenFee = filterCommissions(getUnmodifiableCommissions
					(product, ContractType.CLIENT),null,null, singleton
					(GeneralProductHelper.CommissionCategory.HIDDEN)).size() > 0;
			if (isProductWithHiddenFee){
				messages.add(createMessage(ERROR, "FiscalReceipt_productWithHiddenFeeFound",
						product.getUid()));
			}

			// getClass() equality matches only that exact class, so a subclass of Product or
			// RailwayProduct is handled by the final branch instead.
			if (product.getClass() == Product.class) {
				// A missing supplier and a supplier with blank fields are reported as different
				// errors. The missing-name message carries the INN, which may itself be blank.
				Supplier supplier = handler.getFiscalSupplier(product);
				if (supplier != null) {
					if (isBlank(supplier.getName())) {
						messages.add(createMessage(ERROR, "FiscalReceipt_missingCarrierName",
								supplier.getINN()));
					}

					if (isBlank(supplier.getINN())) {
						messages.add(createMessage(ERROR, "FiscalReceipt_missingCarrierRegistrationNumber"));
					}
				} else {
					messages.add(createMessage(ERROR, "FiscalReceipt_missingCarrier",
							((Product) product).getSystemNumber()));
				}

				// The product counts as a ZZ-tax product if any one of its taxes has code "ZZ".
				boolean isTchProduct = handler.getTaxes(product).stream()
						.anyMatch(tax -> MiscUtil.equals(tax.getCode(), "ZZ"));
				if (isTchProduct) {
					Airline tch = DictHelper.findAirlineByAnyCode("Ч1");
					if (tch != null) {
						// The organization is looked up through OrganizationIndex by its airline
						// property, which must hold this airline's reference.
						EntityContainer<Organization> tchCtr = EntityStorage.get().find(OrganizationIndex.class,
								OrganizationIndex.Property.airline.name(), tch.toReference());
						if (tchCtr == null) {
							messages.add(createMessage(ERROR, "FiscalReceipt_missingTchOrganization"));
						} else if (isBlank(tch.getRegistrationId())
								&& isBlank(tchCtr.getEntity().getRegistrationId())) {
							messages.add(createMessage(ERROR, "FiscalReceipt_missingTchRegistrationNumber"));
						}
					} else {
						messages.add(createMessage(ERROR, "FiscalReceipt_missingTchAirline"));
					}
				}
			} else if (product.getClass() == RailwayProduct.class) {
				Supplier supplier = handler.getFiscalSupplier(product);
				if (supplier != null) {
					if (isBlank(supplier.getName())) {
						messages.add(createMessage(ERROR, "FiscalReceipt_missingPrincipalName", supplier.getINN()));
					}

					if (isBlank(supplier.getINN())) {
						messages.add(createMessage(ERROR, "FiscalReceipt_missingPrincipalRegistrationNumber"));
					}
				} else {
					messages.add(createMessage(ERROR, "FiscalReceipt_missingPrincipal", product.getUid()));
				}

			} else {
				// The vendor contract is found via the vendor contract relation; without that
				// relation, resolve is passed null.
				EntityContainer<Contract> vendorContractCtr = EntityStorage.get().resolve(Optional.
						ofNullable(GeneralProductHelper.getVendorContractRelation(product))
						.map(vcr -> vcr.getGeneralData().getContractData().getContract())
						.orElse(null));
				// Products without a resolved vendor contract, or with a contract that is not an
				// agency contract, get no supplier checks at all.
				if (vendorContractCtr != null && vendorContractCtr.getEntity().getAgreementType() ==
						AgreementType.AGENCY_CONTRACT) {
					EntityContainer<Organization> supplierCtr = EntityStorage.get().resolve
							(vendorContractCtr.getEntity().getSupplier());
					if (supplierCtr != null) {
						// The supplier name is read in the Russian locale, independent of the
						// current user locale.
						String supplierFullName = L10nStringHelper.getValue
								(supplierCtr.getEntity().getFullName(), LocaleHelper.RU_LOCALE, false);
						if (isBlank(supplierFullName)) {
							messages.add(createMessage(ERROR, "FiscalReceipt_missingSupplierName"));
						}
						// Foreign suppliers are exempt from the registration id check.
						if (!supplierCtr.getEntity().isForeign() && isBlank
								(supplierCtr.getEntity().getRegistrationId())) {
							messages.add(createMessage(ERROR, "FiscalReceipt_missingSupplierRegistrationNumber"));
						}
					} else {
						messages.add(createMessage(ERROR, "FiscalReceipt_missingSupplier", product.getUid()));
					}
				}
			}
		});
		// Only the messages in the context explain the failure; the exception itself is created
		// without them.
		if (!messages.isEmpty())
			throw new ValidationException();
	}

}
