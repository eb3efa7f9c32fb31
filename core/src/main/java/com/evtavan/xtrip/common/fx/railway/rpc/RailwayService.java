package com.evtavan.xtrip.common.fx.railway.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The desktop client's railway services.
 */
public interface RailwayService {

    /** The contractors (supplier, agency, subagency...) the rules give a railway ticket. */
    Map<PredefinedContractorType, EntityReference<Organization>> getSupplement(ServiceInvocationContext ctx, RailwayProduct product) throws ServiceException;

    /** Recalculates the VAT of a railway product of a booking file; the messages of the change. */
    List<Message> recalculateVAT(ServiceInvocationContext ctx, EntityReference<BookingFile> ref, String prodUid) throws ServiceException;

    /** The receipt templates the rules give a railway product. */
    Collection<EntityReference<TemplateDocument>> getTemplateDocuments(ServiceInvocationContext ctx, NestedEntityReference<BookingFile, RailwayProduct> productReference);
}
