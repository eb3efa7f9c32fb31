/*
 * Builds the export form of one agent touch for a booking file export and flags whether it changed
 * since the previous export. process reads the agent touch, the export root, both sets of settings
 * and the current-to-previous product map from the message context. It appends a fresh export to
 * the root and fills it via updateProductExport. It fills a second export from the previous agent
 * touch when one exists. The two exports are compared to set the modified flag.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.agenttouch;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.export.booking.v2.AgentTouchExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper;

import java.util.Map;

public class BookingFileExportAgentTouchFillHeaderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        AgentTouch agentTouch = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport root = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct,BaseProduct> productMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        AgentTouchExport agentTouchExport = new AgentTouchExport();
        // The export is added to the root first and filled afterwards, so it sits in product order
        // even though it is still empty here.
        root.getProducts().add(agentTouchExport);
        updateProductExport(agentTouchExport, agentTouch);
        AgentTouchExport previousAgentTouchExport = null;
        // If no previous entry maps to this agent touch, or it is not an AgentTouch, the
        // comparison below gets null as the previous export.
        BaseProduct previousAgentTouch = productMap.get(agentTouch);
        if (previousAgentTouch instanceof AgentTouch) {
            previousAgentTouchExport = new AgentTouchExport();
            updateProductExport(previousAgentTouchExport, (AgentTouch) previousAgentTouch);
        }
        // Current and previous exports are built by the same method, so the comparison sees
        // identically derived fields.
        agentTouchExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(agentTouchExport, previousAgentTouchExport, settings, previousSettings));
    }

    /**
     * Copies the agent touch's fields, converted sales point and type, and derived payment code
     * into the export. It then attaches contracts.
     */
    private void updateProductExport(AgentTouchExport agentTouchExport, AgentTouch agentTouch) {
        agentTouchExport.setUid(agentTouch.getUid());
        agentTouchExport.setAgentSignature(agentTouch.getAgentSignature());
        agentTouchExport.setChecked(agentTouch.isChecked());
        agentTouchExport.setCompleted(agentTouch.isCompleted());
        agentTouchExport.setContractRulesApplied(agentTouch.isContractRulesApplied());
        agentTouchExport.setDescription(agentTouch.getDescription());
        agentTouchExport.setIssueDate(agentTouch.getIssueDate());
        agentTouchExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(agentTouch.getSalesPoint()));
        agentTouchExport.setType(MetadataBasedExportHelper.convertEnum(agentTouch.getType()));
        agentTouchExport.setPaymentCode(GeneralProductHelper.getPaymentCode(agentTouch));
        // Contract relations are found by reflection on the agent touch. Each one goes to
        // setContract with the four contract setters, and setContract decides which of them to
        // call.
        GeneralProductHelper.getContractRelationsByReflection(agentTouch).forEach(
                contractRelation -> {BookingXmlExportHelper.setContract(contractRelation, agentTouchExport::setClientContract, agentTouchExport::setSubagencyContract,
                        agentTouchExport::setVendorContract, agentTouchExport::setTechnicalProviderContract);});
    }

}
