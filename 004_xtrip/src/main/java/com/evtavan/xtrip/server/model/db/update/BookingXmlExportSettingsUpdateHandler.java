/*
 * Adds supplier fields to every stored booking XML export settings. It collects references whose
 * type is BookingXmlExportSettings, resolves each one, and under the first "products" element
 * makes sure each product's "supplier" element has children code, caption, inn and kpp.
 * addChildSettings creates missing children and copies the supplier's exported flag onto code and
 * caption. Changed settings are saved with their data source set to the handler name; a failure on
 * one settings is logged and the loop moves on.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.BasicExportSettingsIndex;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class BookingXmlExportSettingsUpdateHandler implements SetupUpdateHandler{

    @Override
    public void execute(Element command) throws Exception {

        SearchQuery query = new SearchQuery();
        // References with a null source or a null type are dropped, and the type is matched by its
        // full class name string.
        List<EntityReference<BaseExportSettings>> settings = (List) EntityStorage.get().search(BasicExportSettingsIndex.class,query).getData().stream()
                .map(BasicExportSettingsIndex::getSource)
                .filter(Objects::nonNull)
                .filter(item->item.getType()!=null&&item.getType().getName().equals("com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings"))
                .collect(Collectors.toList());

        // The order here is the order in which missing children are appended under a supplier
        // element.
        List<String> names = Arrays.asList("code","caption","inn","kpp");

        for(EntityReference<BaseExportSettings> settingsRef:settings){
            try {
                // Set to true whenever a supplier element is found, even if all four children
                // already existed, so such settings are saved again.
                boolean changed = false;
                EntityContainer<BaseExportSettings> settingsCtr = EntityStorage.get().resolve(settingsRef);
                if(settingsCtr!=null && settingsCtr.getEntity() instanceof BookingXmlExportSettings){
                    BookingXmlExportSettings bookingSettings = (BookingXmlExportSettings) settingsCtr.getEntity();
                    // Only the first child named "products" is used; without one, nothing in these
                    // settings changes.
                    ElementExportSettings productsSettings = bookingSettings.getRootExportSettings().getChildren().stream()
                            .filter(item->"products".equals(item.getName())).findFirst().orElse(null);
                    if(productsSettings!=null) {
                        for (ElementExportSettings productSettings : productsSettings.getChildren()) {
                            ElementExportSettings supplierSettings = productSettings.getChildren().stream()
                                    .filter(item -> "supplier".equals(item.getName())).findFirst().orElse(null);
                            if (supplierSettings != null) {
                                names.forEach(name -> addChildSettings(supplierSettings, name));
                                changed = true;
                            }
                        }
                    }
                    if(changed){
                        settingsCtr.getVersionInfo().setDataSource("BookingXmlExportSettingsUpdateHandler");
                        EntityStorage.get().save(settingsCtr, true);
                    }
                }

            }catch (Exception e){
                LoggerFactory.getLogger(getClass()).error(String.format("unable to update settings %s",settingsRef),e);
            }
        }
    }
    /**
     * Reuses the first existing child with the given name or appends a new one. Only code and
     * caption take the parent's exported flag; inn and kpp keep whatever flag they have. Example:
     * a supplier with exported false and an existing code child with exported true leaves code
     * with exported false.
     */
    private void addChildSettings(ElementExportSettings settings, String name){
        ElementExportSettings childSettings = settings.getChildren().stream().filter(item->name.equals(item.getName())).findFirst().orElse(null);
        if(childSettings==null){
            childSettings = new ElementExportSettings();
            childSettings.setName(name);
            settings.getChildren().add(childSettings);
        }
        if("code".equals(name)||"caption".equals(name)){
            childSettings.setExported(settings.isExported());
        }
    }

}
