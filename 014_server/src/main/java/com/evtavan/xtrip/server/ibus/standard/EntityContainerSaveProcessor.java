/*
 * Saves the entity container found under a context key through entity storage. Before saving, it
 * stamps the container's version info with a data-source label and with notes naming the route and
 * this processor. The data-source label combines a fixed "ibus" marker, the configured data source
 * and a value optionally supplied by earlier steps. The notes include free text supplied by
 * earlier steps.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.BooleanUtils;

/**
 * Обработчик сохранения контейнера
 */
public class EntityContainerSaveProcessor extends BaseProcessor {

    private String contextKey;
    /**
     * When auto-wrap is on, a bare BaseEntity is wrapped in a new container. Without it, a bare
     * entity fails the cast to EntityContainer.
     */
    private boolean autoWrap;
    private String dataSource;

    @Override
    public void configure(Map<String, String> parameters) {
        contextKey = IbusConfigurationHelper.getMandatoryParameter(parameters, "context-key");
        autoWrap = BooleanUtils.toBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "auto-wrap"));
        dataSource = IbusConfigurationHelper.getOptionalParameter(parameters, "data-source");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Object obj = ctx.getMandatoryObject(this.contextKey);
        EntityContainer<? extends BaseEntity> ctr;
        if (autoWrap && (obj instanceof BaseEntity) && (!(obj instanceof EntityContainer))) {
            ctr = EntityContainer.create((BaseEntity) obj);
        } else {
            ctr = (EntityContainer<?>) obj;
        }
        String dataSourceContext = (String) ctx.getObject(IBusStandardContextKeys.VERSION_INFO_DATA_SOURCE);
        // Blank or null parts are dropped and the rest are joined with spaces inside brackets.
        // Example: a configured value of "import" and a context value of "manual" give "[ibus
        // import manual]"; with neither, the result is "[ibus]".
        String dataSource = Stream.of("ibus", this.dataSource, dataSourceContext).filter(TextUtil::nonBlank).collect(Collectors.joining(" ", "[", "]"));

        String versionNotesContext = (String) ctx.getObject(IBusStandardContextKeys.VERSION_INFO_VERSION_NOTES);
        // String.format prints a missing context note as "info=[null]".
        String versionNotes = String.format("routeId=[%s] cls=[%s] info=[%s]", ctx.getRouteId(), getClass().getName(), versionNotesContext);
        var versionInfo = ctr.getVersionInfo();
        versionInfo.setDataSource(dataSource);
        versionInfo.setVersionNotes(versionNotes);
        // Passes the message context to storage under the MESSAGE_CONTEXT key name, so code run
        // during the save can reach it.
        EntityStorage.get().save(ctr, true, new EntityStorageSaveParameters()
                .context(IBusStandardContextKeys.MESSAGE_CONTEXT.name(), ctx));
    }

}
