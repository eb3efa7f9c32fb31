/*
 * Saves one entity container, taken from the message context, through the global entity storage.
 * First it rewrites the container's version info: a bracketed data-source string, and notes
 * recording the route, processor class, configured notes and notes found in the context. It then
 * builds save parameters from the configuration plus any extra context values from the message,
 * optionally actualizes the entity, and saves.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.entity.EntityActualizer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.BooleanUtils;

public class SaveEntityContainerProcessor extends BaseProcessor {

    private String key;
    private String dataSource;
    private String versionNotes;
    /**
     * update-indexes and mandatory default to true. The other three are enabled only by a value
     * BooleanUtils reads as true, such as true, yes or on.
     */
    private boolean updateIndexes, ignoreInterceptors, withCheckPoint, actualize, mandatory;

    @Override
    public void configure(Map<String, String> parameters) {
        this.key = IbusConfigurationHelper.getMandatoryParameter(parameters, "key");
        this.dataSource = IbusConfigurationHelper.getOptionalParameter(parameters, "data-source", "");
        this.versionNotes = IbusConfigurationHelper.getOptionalParameter(parameters, "version-notes", "");
        this.updateIndexes = BooleanUtils.toBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "update-indexes", Boolean.TRUE.toString()));
        this.withCheckPoint = BooleanUtils.toBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "check-point"));
        this.ignoreInterceptors = BooleanUtils.toBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "ignore-interceptors"));
        this.actualize = BooleanUtils.toBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "actualize"));
        // Parsed with Boolean.parseBoolean, so only "true", in any case, counts as true, and "yes"
        // turns mandatory off.
        this.mandatory = Boolean.parseBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "mandatory", Boolean.TRUE.toString()));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // When mandatory is false, a missing container ends the step silently. When it is true,
        // the container is fetched with getMandatoryObject.
        EntityContainer<?> container = mandatory ? ctx.getMandatoryObject(key) : ctx.getObject(key);
        if (Objects.isNull(container)) {
            return;
        }

        String dataSourceContext = ctx.getObject(IBusStandardContextKeys.VERSION_INFO_DATA_SOURCE);
        String versionNotesContext = ctx.getObject(IBusStandardContextKeys.VERSION_INFO_VERSION_NOTES);
        Map<String, Object> contextValues = ctx.getObject(IBusStandardContextKeys.SAVE_PARAMETERS_CONTEXT_VALUES);
        // Blank parts are dropped and the rest are joined with spaces inside brackets. A
        // configured "import" with no context value gives "[ibus import]"; with neither, the
        // result is "[ibus]".
        String dataSource = Stream.of("ibus", this.dataSource, dataSourceContext)
                .filter(TextUtil::nonBlank)
                .collect(Collectors.joining(" ", "[", "]"));
        // Configured notes default to an empty string. A missing context note is printed by
        // String.format as "null" inside info=[...].
        String versionNotes = String.format(
                "routeId=[%s] cls=[%s] notes=[%s] info=[%s]",
                ctx.getRouteId(),
                getClass().getName(),
                this.versionNotes,
                versionNotesContext
        );
        VersionInfo versionInfo = container.getVersionInfo();
        versionInfo.setDataSource(dataSource);
        versionInfo.setVersionNotes(versionNotes);

        // dontTouchTheIndexes takes the inverse of update-indexes.
        EntityStorageSaveParameters parameters = new EntityStorageSaveParameters()
                .dontTouchTheIndexes(!updateIndexes)
                .ignoreInterceptors(ignoreInterceptors)
                .context(IBusStandardContextKeys.MESSAGE_CONTEXT.name(), ctx);

        // Context values are added after the MESSAGE_CONTEXT entry, so a value under that same
        // name would replace it.
        if (CollectionUtil.isNotEmptyMap(contextValues)) {
            parameters.getContext().putAll(contextValues);
        }
        if(actualize){
            // Actualization runs after the version info is set and just before saving.
            EntityActualizer.newInstance().actualize(container.getEntity());
        }
        EntityStorage.get().save(container, withCheckPoint, parameters);
    }
}
