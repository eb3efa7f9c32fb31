/*
 * Saves the booking files flagged for saving and passes their references on to later steps. Each
 * container whose uid is in the NEED_SAVE set is stamped with the "corteos" data source and the
 * shared version notes, then saved. Its actualized reference is then collected in container order.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class CorteosSaveBookingFilesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<EntityContainer<BookingFile>> bfContainers = (Collection) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        var versionNotes = (String) ctx.getMandatoryObject(IbusCorteosContextKeys.VERSION_NOTES);
        Set<String> needSave = (Set) ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);

        List<EntityReference<BookingFile>> bfReferences = new ArrayList<>(bfContainers.size());
        for (var bfContainer : bfContainers) {
            // Removing the uid both tests the flag and consumes it, so a container that appears
            // twice is saved once. Any uids left in the shared set afterwards had no matching
            // container here.
            if (!needSave.remove(bfContainer.getUid())) {
                continue;
            }
            bfContainer.getVersionInfo().setDataSource("corteos");
            bfContainer.getVersionInfo().setVersionNotes(versionNotes);
            EntityStorage.get().save(bfContainer, true);

            var bfReference = EntityStorage.get().actualize(bfContainer.toReference());
            bfReferences.add(bfReference);
        }

        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILE_REFERENCES, bfReferences);
    }
}
