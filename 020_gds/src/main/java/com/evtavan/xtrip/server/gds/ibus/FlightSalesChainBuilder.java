/*
 * Builds the sales chain for the flight in FLIGHT_AND_RULE_PROXY and sets it on that flight, but
 * only when the flight is in the context's FLIGHTS; otherwise it does nothing. It first finds a
 * validator through the ticketing PCC that the flight's rule proxies agree on. It then lists
 * contractors in order: supplier, agency, subagency for sales that are not own, technical provider
 * when present, and client. The description depends on whether the sale is own and whether a
 * technical provider exists.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.PredefinedSalesChainType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FlightSalesChainBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        var sc = (SalesContext)ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        var farp = (FlightAndRuleProxies)ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_AND_RULE_PROXY);
        @SuppressWarnings("unchecked")
        Collection<Flight> flights = (Collection<Flight>)ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        @SuppressWarnings("unchecked")
        EntityReference<Organization> agency = (EntityReference<Organization>)ctx.getObject(IBusGdsContextKeys.AGENCY);
        Flight flight = farp.getFlight();
        if(!flights.contains(flight)){
            return;
        }
        SalesChain salesChain = new SalesChain();
        List<Contractor> contractors = new ArrayList<>();

        EntityReference<Organization> blankOwner = flight.getBlankOwner();

        Validator val;
        // A PCC reference from the action sets takes priority. If passenger types disagree under a
        // stop predicate, getSingleValue gives null and control falls to the plain PCC string
        // below.
        NestedEntityReference<SalesPoint, Pcc> pccRef = farp.getSingleValue(rp -> rp.getActionSet().getTicketingPCCRef());
        if(pccRef != null) {
            // The reference resolves to the sales point container and the PCC, which are matched
            // together with the blank owner.
            MiscUtil.Pair<EntityContainer<SalesPoint>, Pcc> salesPointAndPccPair = EntityStorageHelper.resolveDetailed(pccRef, EntityStorageHelper.createContext());
            val = GDSHelper.findValidator(salesPointAndPccPair.getFirst(), salesPointAndPccPair.getSecond(), blankOwner);
        } else {
            String ticketingPCC = farp.getSingleValue(rp -> rp.getActionSet().getTicketingPCC());
            // Here the PCC string, which may be null, is matched within the sales point of the
            // sales context.
            val = GDSHelper.findValidatorByPccAndBlankOwner(sc.getSalesPoint(), ticketingPCC, blankOwner);
        }
        // If no validator matched by PCC, the search falls back to the blank owner alone. Without
        // a blank owner, val stays null.
        if(val == null && blankOwner != null) {
            val = GDSHelper.findValidatorByBlankOwner(sc.getSalesPoint(), blankOwner);
        }

        // The validator's supplier comes first, then the blank owner. If neither exists, the chain
        // has no supplier contractor.
        if (val != null && val.getSupplier() != null) {
            contractors.add(GeneralProductHelper.getContractor(salesChain.getContractors(),
                    PredefinedContractorType.SUPPLIER, val.getSupplier()));
        } else if (blankOwner != null) {
            contractors.add(GeneralProductHelper.getContractor(salesChain.getContractors(),
                    PredefinedContractorType.SUPPLIER, blankOwner));
        }

        // An AGENCY entry in the context overrides the agency of the sales context.
        if (agency == null) {
            agency = sc.getAgency();
        }
        contractors.add(GeneralProductHelper.getContractor(salesChain.getContractors(),
                PredefinedContractorType.AGENCY, agency));

        EntityReference<Organization> subagency = sc.getSubagency();
        // Example: a subagency equal to the agency counts as own sales, so no SUBAGENCY contractor
        // is added and an OWN description type is chosen.
        boolean ownSales = subagency == null || subagency.equals(agency);
        if (!ownSales) {
            contractors.add(GeneralProductHelper.getContractor(salesChain.getContractors(),
                    PredefinedContractorType.SUBAGENCY, subagency));
        }

        if (sc.getTechnicalProvider() != null) {
            contractors.add(GeneralProductHelper.getContractor(salesChain.getContractors(),
                    PredefinedContractorType.TECHNICAL_PROVIDER, sc.getTechnicalProvider()));
        }
        contractors.add(GeneralProductHelper.getContractor(salesChain.getContractors(),
                PredefinedContractorType.CLIENT, sc.getClient()));

        if (sc.getTechnicalProvider() != null) {
            // A technical provider selects OWN_TECHNICAL_PROVIDER or SUBAGENT_TECHNICAL_PROVIDER
            // by ownSales; the existing description is passed along.
            salesChain.setDescription(GeneralProductHelper.getPredefinedDescription(
                    ownSales ? PredefinedSalesChainType.OWN_TECHNICAL_PROVIDER : PredefinedSalesChainType.SUBAGENT_TECHNICAL_PROVIDER, salesChain.getDescription()));
        } else {
            salesChain.setDescription(GeneralProductHelper.getPredefinedDescription(
                    ownSales ? PredefinedSalesChainType.OWN : PredefinedSalesChainType.SUBAGENT, salesChain.getDescription()));
        }
        // Contractors are gathered in a separate list, so every getContractor call above sees the
        // chain's contractor list unchanged; it is replaced only here.
        salesChain.getContractors().clear();
        salesChain.getContractors().addAll(contractors);
        // The chain is set on the flight taken from FLIGHT_AND_RULE_PROXY.
        flight.setSalesChain(salesChain);
    }

}
