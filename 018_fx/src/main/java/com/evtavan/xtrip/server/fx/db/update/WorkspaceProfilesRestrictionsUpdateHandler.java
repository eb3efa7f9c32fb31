/*
 * Migrates saved FX workspaces on a background executor: it searches all workspaces, reloads each
 * by uid, visits every item and nested sub-item, and saves only workspaces in which an item
 * changed. A failure in one workspace is logged and the loop moves on to the next.
 */
package com.evtavan.xtrip.server.fx.db.update;

import com.evtavan.xtrip.common.fx.assets.FxWorkspace;
import com.evtavan.xtrip.common.fx.assets.FxWorkspaceItem;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.restriction.RestrictionGroup;
import com.evtavan.xtrip.common.restriction.RestrictionGroupType;
import com.evtavan.xtrip.common.restriction.RestrictionValue;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourcePropertyConditions;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Adds a "not disabled" restriction to saved profile index list tools that have no filters yet.
 */
public class WorkspaceProfilesRestrictionsUpdateHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) {
        // execute returns once the task is queued; errors are only logged, and the thread name is
        // restored in finally even when the search itself fails.
        ExecutorServiceFacade.get().execute(() -> {
            DebugUtil.setThreadName("WorkspaceProfilesRestrictionsUpdateHandler");
            try {
                SearchQuery query = new SearchQuery();
                query.getPreferredProperties().add(FxWorkspace.Property.name.name());
                query.getPreferredProperties().add(FxWorkspace.Property.owner.name());
                for (FxWorkspace workspace : AssetsStorage.get().search(FxWorkspace.class, query).getData()) {
                    try {
                        process(workspace.getUid());
                    } catch (Exception e) {
                        LoggerFactory.getLogger(getClass()).error(String.format("failed processing workspace, owner=%s, name=%s", workspace.getOwner(), workspace.getName()), e);
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getLogger(getClass()).error("failed processing saved workspaces", e);
            } finally {
                DebugUtil.restoreThreadName();
            }
        });
    }

    /**
     * Null means the workspace disappeared after the search, and nothing is saved then.
     */
    private void process(String workspaceUid) throws Exception {
        FxWorkspace workspace = AssetsStorage.get().load(FxWorkspace.class, workspaceUid);
        if (workspace == null) {
            return;
        }
        if (process(workspace.getItems())) {
            AssetsStorage.get().save(workspace);
        }
    }

    private boolean process(List<FxWorkspaceItem> items) throws Exception {
        boolean result = false;
        // Both |= operands are always evaluated, so nested sub-items are still visited after a
        // change higher up.
        for (FxWorkspaceItem item : items) {
            result |= process(item);
            result |= process(item.getSubItems());
        }
        return result;
    }

    /**
     * Fully qualified profile index class names, compared with the indexType text stored in each
     * item's parameters; only tools for these types get the restriction.
     */
    private static final Set<String> INDEX_TYPES = new HashSet<>(Arrays.asList(
            "com.evtavan.xtrip.common.model.profile.BranchIndex",
            "com.evtavan.xtrip.common.model.profile.CashIndex",
            "com.evtavan.xtrip.common.model.profile.CashRegisterIndex",
            "com.evtavan.xtrip.common.model.profile.CashRegisterWorkplaceIndex",
            "com.evtavan.xtrip.common.model.profile.HoldingIndex",
            "com.evtavan.xtrip.common.model.profile.OrganizationIndex",
            "com.evtavan.xtrip.common.model.profile.OrganizationBalanceIndex",
            "com.evtavan.xtrip.common.model.profile.OrganizationMetadataIndex",
            "com.evtavan.xtrip.common.model.profile.PersonIndex",
            "com.evtavan.xtrip.common.model.profile.PersonMetadataIndex",
            "com.evtavan.xtrip.common.model.profile.SalesPointIndex"));

    /**
     * Returns true only when a new restriction group was written into the item's parameters, which
     * tells the caller to save the workspace.
     */
    private boolean process(FxWorkspaceItem item) throws Exception {
        if (!"index-list-nav-tool".equals(item.getToolId()) || (item.getParameters() == null) || (item.getParameters().length == 0)) {
            return false;
        }
        Element rootElm = XUtil.fromBytes(item.getParameters());
        String indexType = XmlUtil.getValue(rootElm, "indexType");
        if (!INDEX_TYPES.contains(indexType)) {
            return false;
        }
        // An item that already has any criterion or restriction group is left unchanged, so
        // existing filters are kept. This also stops a second run from adding the group again, as
        // the first run writes restrictionGroups/item.
        if ((XmlUtil.getElement(rootElm, "criterions/item") != null)
                || (XmlUtil.getElement(rootElm, "restrictionGroups/item") != null)) {
            return false;
        }
        // For OrganizationIndex, the condition reads: property
        // com.evtavan.xtrip.common.model.profile.OrganizationIndex.disabled NOT_EQUALS true. It is
        // wrapped in a single SIMPLE group.
        RestrictionValue rv = new RestrictionValue();
        rv.setPropertyId(indexType + ".disabled");
        rv.setConditionId(StandardRestrictionResourcePropertyConditions.NOT_EQUALS.getId());
        rv.setValue(Boolean.TRUE);
        RestrictionGroup rg = new RestrictionGroup();
        rg.setType(RestrictionGroupType.SIMPLE);
        rg.setValue(rv);
        XHelper.writeObject(rootElm, "restrictionGroups/item", rg);

        // The updated DOM is serialized back to bytes and replaces the item's parameters in
        // memory; it is persisted when the caller saves the workspace.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        XUtil.newTransformer().transform(new DOMSource(rootElm), new StreamResult(baos));
        item.setParameters(baos.toByteArray());
        return true;
    }

}
