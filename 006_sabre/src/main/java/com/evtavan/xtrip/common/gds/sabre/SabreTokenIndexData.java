/*
 * Persists the searchable index row for a Sabre token as a JPA entity and turns it back into a
 * SabreTokenIndex. It stores the container uid, the entity type, the create date, and a GDS
 * account reference that is flattened into three string columns, plus a large aggregated text
 * column. setGdsAccount splits a reference into uid, class name and caption. toIndex puts these
 * back together by loading the class for each stored class name.
 */
package com.evtavan.xtrip.common.gds.sabre;

import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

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

@Entity
public class SabreTokenIndexData extends BaseIndexData<SabreToken,SabreTokenIndex> {

    private static final long serialVersionUID = -7587015592062479116L;

    public void setAggregator(DataAggregator value) {
      aggregator = value;
    }

    /**
     * Marked transient, so it is held only in memory and is never written to the table.
     */
    @Transient
    private DataAggregator aggregator = null;

    public String getContainerUid() {
      return containerUid;
    }

    public void setContainerUid(String value) {
      containerUid = value;
    }

    @Column(nullable = false)
    @Index(name = "SabreTokenIndex_containerUid")
    private String containerUid;

    public String getEntityType() {
      return entityType;
    }

    public void setEntityType(String value) {
      entityType = value;
    }

    @Column(nullable = false)
    @Index(name = "SabreTokenIndex_entityType")
    private String entityType;

    public void setCreateDate(Date value) {
      createDate = value;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "SabreTokenIndex_createDate")
    private Date createDate;

    /**
     * A null reference clears all three columns. Otherwise it stores the uid, the class name from
     * getType(), and the toString() caption, which toIndex later passes back to the
     * EntityReference constructor.
     */
    public void setGdsAccount(EntityReference<SabreGdsAccount> value) {
      gdsAccount = value!=null ? value.getUid() : null;
      gdsAccountEntityClassName = value!=null ? value.getType().getName() : null;
      gdsAccountReferenceCaption = value!=null ? value.toString() : null;
    }

    @Index(name = "SabreTokenIndex_gdsAccount")
    private String gdsAccount;

    private String gdsAccountEntityClassName;

    private String gdsAccountReferenceCaption;

    @Override
    public SabreTokenIndex toIndex(Set<String> preferredProperties) {
      // When usage statistics are on, an instrumented subclass is built instead; both get this
      // row's uid.
      SabreTokenIndex index = (IndexUsageHandler.get().isStatEnabled() ? new InstrumentedSabreTokenIndex(getUid()) : new SabreTokenIndex(getUid()));
      try {
        // entityType holds a class name that XHelper resolves. If that fails, the catch below
        // leaves the source null and logs the error, so the rest of the index is still filled.
        Class<SabreToken> entityClass=(Class<SabreToken>) XHelper.getClass(getEntityType());
        index.setSource(new EntityReference<SabreToken>(getContainerUid(),entityClass,getReferenceCaption()));
      } catch (Exception e) {
        index.setSource(null);
        LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.gds.sabre.SabreTokenIndex",e);
      }
      index.setNavigationKey(getNavigationKey());
      index.setModified(getModified());
      // An empty set means copy every property. Otherwise only the named ones are copied; for
      // example, {"gdsAccount"} leaves createDate unset on the index.
      if (preferredProperties.isEmpty() || preferredProperties.contains("createDate"))  {
        // The date is cloned so that changing the index's date cannot change this entity's field.
        index.setCreateDate(MiscUtil.cloneDate(createDate));
      }
      if (preferredProperties.isEmpty() || preferredProperties.contains("gdsAccount"))  {
        try {
          EntityReference<SabreGdsAccount> value=null;
          // A null uid means no account was set, so the index gets a null reference.
          if(gdsAccount != null){
            String className=gdsAccountEntityClassName;
            Class<SabreGdsAccount> gdsAccountClass = XHelper.getClass(className);
            value=new EntityReference<SabreGdsAccount>(gdsAccount, gdsAccountClass, gdsAccountReferenceCaption);
          }
          index.setGdsAccount(value);
        } catch (Exception e) {
          index.setGdsAccount(null);
          LoggerFactory.getLogger(getClass()).error("error occured while setting property gdsAccount", e);
        }
      }
      return index;
    }

    /**
     * The length is 2^30 characters.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public String getAggregatedData() {
      return aggregatedData;
    }

    public void setAggregatedData(String value) {
      aggregatedData = value;
    }

}
