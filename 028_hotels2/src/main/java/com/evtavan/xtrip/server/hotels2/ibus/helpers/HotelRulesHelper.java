/*
 * Finds the vendor contract for a hotel product. A manual contract on the vendor contract relation
 * is tried first. For the INTERNAL provider the product's own vendor contract comes next.
 * Otherwise vendor contracts are searched by the blank owner, supplier and customer drawn from the
 * product's sales chain. Any exception is reported as an error message, logged, and turned into a
 * null result.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.model.handlers.rules.GeneralProductRulesHelper;
import com.evtavan.xtrip.server.model.handlers.rules.ProductRelatedOrganizations;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HotelRulesHelper {

    private static final Logger log = LoggerFactory.getLogger(HotelRulesHelper.class);

    /**
     * Validation messages gathered while collecting organizations go into messages, while the
     * contract search writes into the product's own validation messages. messages may be null, in
     * which case errors are only logged.
     */
    public static EntityContainer<Contract> getVendorContract(HotelProduct product, List<Message> messages) {
        try {
            List<ValidationMessage> vm = new ArrayList<>();
            // Called by its fully qualified name because this class has the same simple name, so
            // an import would clash.
            ProductRelatedOrganizations organizations = com.evtavan.xtrip.server.model.handlers.rules.hotel
                    .HotelRulesHelper
                    .collectOrganizations(product, vm);
            com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper.addMessages(messages, vm);
            GeneralProductContractRelationData vcr = GeneralProductHelper.getVendorContractRelation(product);
            EntityContainer<Contract> contract = EntityStorage.get()
                    .resolve(vcr.getGeneralData()
                            .getContractData()
                            .getManualContract());
            if (contract == null) {
                // Only the INTERNAL provider falls back to the contract stored on the product.
                // Other providers go straight to the search below.
                contract = product.getProvider() == HotelProvider.INTERNAL ? EntityStorage.get()
                        .resolve(product.getVendorContract()) : null;
            }
            if (contract != null) {
                return contract;
            }
            EntityReference<Organization> blankOwner = organizations.blankOwner;
            // Supplier and customer are the contract relation description's roles, resolved to
            // actual organizations in the collected sales chain.
            ContractRelationDescription description = EntityStorage.get()
                    .resolve(vcr.getDescription())
                    .getEntity();
            EntityReference<Organization> supplier = GeneralProductHelper.getContractor(organizations.salesChain, description.getSupplier());
            EntityReference<Organization> customer = GeneralProductHelper.getContractor(organizations.salesChain, description.getCustomer());
            // The search is bounded by the product's issue date and provider, as well as by the
            // three organizations.
            List<EntityContainer<Contract>> contracts = GeneralProductRulesHelper.getContracts(
                    ContractType.VENDOR,
                    product,
                    blankOwner,
                    supplier,
                    customer,
                    product.getValidationMessages(),
                    product.getIssueDate(),
                    product.getProvider());
            return selectContract(contracts);
        } catch (Exception e) {
            if (messages != null) {
                messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.AirRulesHelper_applyRulesError, e));
            }
            log.error("unable to get contract", e);
            return null;
        }
    }

    /**
     * Null or empty gives null. A single contract is returned as it is. Among several,
     * ProfileHelper picks the default one.
     */
    private static EntityContainer<Contract> selectContract(List<EntityContainer<Contract>> contracts) {
        if (CollectionUtil.isEmpty(contracts)) {
            return null;
        }
        if (contracts.size() == 1) {
            return contracts.get(0);
        }
        return ProfileHelper.getDefaultContract(contracts);
    }
}
