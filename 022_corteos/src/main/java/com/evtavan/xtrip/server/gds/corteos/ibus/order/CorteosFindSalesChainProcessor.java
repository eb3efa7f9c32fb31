/*
 * Fills the context with the sales chain for an order. The agency is copied to SUBAGENCY, then the
 * settings entry whose GDS name matches GDS_NAME supplies a validator reference. Resolving that
 * reference gives the PCC code, the validator number and a captioned nested reference. Resolving
 * it again as a plain reference gives the owning sales point. If no settings entry matches, only
 * SUBAGENCY is set.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosGdsSettings;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Objects;

public class CorteosFindSalesChainProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsName gdsName = ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        EntityReference<Organization> agency = ctx.getObject(IbusCorteosContextKeys.AGENCY);
        List<CorteosGdsSettings> gdsSettings = ctx.getMandatoryObject(IbusCorteosContextKeys.GDS_SETTINGS);

        // SUBAGENCY always receives whatever AGENCY holds, before and regardless of the settings
        // lookup below.
        ctx.putObject(IbusCorteosContextKeys.SUBAGENCY, agency);
        // Only the first entry with an equal GDS name is used. Objects.equals also lets a null
        // GDS_NAME match an entry whose name is null.
        CorteosGdsSettings settings = gdsSettings.stream().filter(it -> Objects.equals(it.getGdsName(), gdsName)).findFirst().orElse(null);
        if (settings != null) {
            // Both resolve calls below share this one storage context.
            EntityStorageContext entityStorageContext = new EntityStorageContext();
            Validator validator = EntityStorageHelper.resolve(settings.getValidator(), entityStorageContext);
            if (validator != null) {
                // A validator without a PCC stores a null PCC, while its number and reference are
                // still stored.
                String pcc = validator.getPCC() != null ? validator.getPCC().getCode() : null;
                String validatorNumber = validator.getNumber();
                NestedEntityReference<SalesPoint, Validator> validatorRef =
                        new NestedEntityReference<>(settings.getValidator(), validator);
                validatorRef.setCaption(validatorNumber);
                ctx.putObject(IbusCorteosContextKeys.PCC, pcc);
                ctx.putObject(IbusCorteosContextKeys.VALIDATOR, validatorNumber);
                ctx.putObject(IbusCorteosContextKeys.VALIDATOR_REF, validatorRef);
            }
            // resolved as a plain reference to get the owning sales point
            EntityContainer<SalesPoint> salesPointContainer = EntityStorageHelper.resolve((EntityReference) settings.getValidator(), entityStorageContext);
            if (salesPointContainer != null) {
                EntityReference<SalesPoint> salesPoint = salesPointContainer.toReference();
                ctx.putObject(IbusCorteosContextKeys.SALES_POINT, salesPoint);
            }
        }
    }
}
