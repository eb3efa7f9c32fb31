/*
 * Stores one flattened, persistable row of index data for a ShipmentProductAppliedRules entity and
 * rebuilds a ShipmentProductAppliedRulesIndex from it. The setters fill the columns. The shipment
 * reference is split into uid, class name and caption columns, and the action collection is joined
 * into one pipe-delimited string. toIndex reverses this: it creates the index for this row's uid,
 * resolves the source reference from containerUid and entityType, and then copies the properties
 * named in preferredProperties, or all of them when that set is empty. If a class cannot be
 * resolved, the error is logged and that reference is left null, and the rest of the index is
 * still built.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
* <p><b>Title:</b> Индексная информация для ShipmentProductAppliedRules</p>
*
* @see ShipmentProductAppliedRules
* @see ShipmentProductAppliedRulesIndex
*/

@SuppressWarnings({"unused"})
@Entity
public
class ShipmentProductAppliedRulesIndexData extends BaseIndexData<ShipmentProductAppliedRules, ShipmentProductAppliedRulesIndex> {

    private static final long serialVersionUID = 3331374069980212757L;

    // Marked transient, so the aggregator is held only in memory and is never written with the
    // row.
    @Transient
    private DataAggregator aggregator = null;
    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    // Together with entityType, this non-null column identifies the source entity that toIndex
    // turns back into an EntityReference.
    @Column(nullable = false)
    @Index(name = "ShipmentProductAppliedRulesIndex_containerUid")
    private String containerUid;
    public String getContainerUid(){ return containerUid; }
    public void setContainerUid(String value){ this.containerUid = value; }

    @Column(nullable = false)
    @Index(name = "ShipmentProductAppliedRulesIndex_entityType")
    private String entityType;
    public String getEntityType(){ return entityType; }
    public void setEntityType(String value){ this.entityType = value; }

    // Only the uid of the referenced shipment is stored here. The class name and caption beside it
    // let toIndex recreate the full EntityReference.
    @Index(name = "ShipmentProductAppliedRulesIndex_shipment")
    private String shipment;
    private String shipmentEntityClassName;
    private String shipmentReferenceCaption;
    // A null reference clears all three columns together, so they always agree. A non-null
    // reference must return a non-null type, since getType().getName() is called on it.
    public void setShipment(EntityReference<Shipment> value){
        this.shipment = (value != null) ? value.getUid() : null;
        this.shipmentEntityClassName = (value != null) ? value.getType().getName() : null;
        this.shipmentReferenceCaption = (value != null) ? value.toString() : null;
    }

    @Index(name = "ShipmentProductAppliedRulesIndex_productUid")
    private String productUid;
    public void setProductUid(String value){ this.productUid = value; }

    @Index(name = "ShipmentProductAppliedRulesIndex_shortProductName")
    private String shortProductName;
    public void setShortProductName(String value){ this.shortProductName = value; }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "ShipmentProductAppliedRulesIndex_calculationDate")
    private Date calculationDate;
    public void setCalculationDate(Date value){ this.calculationDate = value; }

    @Index(name = "ShipmentProductAppliedRulesIndex_ruleUid")
    private String ruleUid;
    public void setRuleUid(String value){ this.ruleUid = value; }

    @Index(name = "ShipmentProductAppliedRulesIndex_target")
    private String target;
    public void setTarget(String value){ this.target = value; }

    // Holds the pipe-delimited form built by setActions, in a large Lob column.
    @Lob
    @Column(length=1*1024*1024*1024)
    @Index(name = "ShipmentProductAppliedRulesIndex_actions")
    private String actions;
    // The collection must not be null, since isEmpty is called on it. Each item is preceded by a
    // pipe and one closing pipe is added, so ["a","b"] becomes "|a|b|". The empty branch stores ""
    // rather than the lone "|" the loop would otherwise give.
    public void setActions(Collection<String> value){
        if (value.isEmpty()){
            this.actions = "";
        }
        else {
            StringBuilder buf = new StringBuilder();
            for (String item : value){
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.actions = buf.toString();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public ShipmentProductAppliedRulesIndex toIndex(Set<String> preferredProperties) {
        // The statistics flag of IndexUsageHandler decides between the instrumented and the plain
        // index. Both are created with this row's uid.
        ShipmentProductAppliedRulesIndex result = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedShipmentProductAppliedRulesIndex(getUid()) : new ShipmentProductAppliedRulesIndex(getUid());
        // If entityType names a class that cannot be loaded, the source is set to null and the
        // error is logged, and filling the remaining properties still goes ahead.
        try {
            @SuppressWarnings("rawtypes")
                    Class<ShipmentProductAppliedRules> entityClass = XHelper.getClass(getEntityType());
            result.setSource(new EntityReference<ShipmentProductAppliedRules>(getContainerUid(), entityClass, getReferenceCaption()));
        }
        catch(Exception e){
            result.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRulesIndex", e);
        }
        result.setNavigationKey(getNavigationKey());
        result.setModified(getModified());
        // An empty preferredProperties set means every property is wanted. Otherwise a property
        // not named in the set is left as the new index already holds it.
        if (preferredProperties.isEmpty() || preferredProperties.contains("shipment")) {
            try{
                // A null uid means no shipment was stored, so the index is given an explicit null
                // reference.
                if (this.shipment != null){
                    String className = shipmentEntityClassName;
                    Class<Shipment> etType = XHelper.getClass(className);
                    result.setShipment(new EntityReference<Shipment>(shipment, etType, shipmentReferenceCaption));
                }
                else{
                    result.setShipment(null);
                }
            }
            catch(Exception e){
                result.setShipment(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property shipment", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("productUid")) {
            result.setProductUid(productUid);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("shortProductName")) {
            result.setShortProductName(shortProductName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("calculationDate")) {
            result.setCalculationDate(MiscUtil.cloneDate(calculationDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("ruleUid")) {
            result.setRuleUid(ruleUid);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("target")) {
            result.setTarget(target);
        }
        // The list is cleared before the preferredProperties check, so when "actions" is not
        // requested the index holds an empty list.
        result.getActions().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("actions")) {
            // Splitting on the pipe and skipping blank pieces undoes setActions. For example,
            // "|a|b|" splits into "", "a" and "b", because split drops trailing empty strings, and
            // the leading "" is skipped, leaving [a, b].
            if (TextUtil.nonBlank(actions)) {
                for (String item : actions.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        result.getActions().add(item);
                    }
                }
            }
        }
        return result;
    }

    // Aggregated data is kept in its own large Lob column, apart from the indexed columns, and is
    // exposed only through the plain getter and setter.
    @Lob
    @Column(length=1*1024*1024*1024)
    private String aggregatedData;

    public String getAggregatedData() {
        return aggregatedData;
    }
    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }

}
