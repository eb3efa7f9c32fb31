/*
 * Stores a persistable index row for one item of an AgencyMemo and turns it back into an
 * AgencyMemoItemIndex. The setters fill scalar columns and encode the related product numbers as a
 * single delimited string. toIndex restores the source from containerUid and entityType, then
 * copies the properties selected by preferredProperties, or all of them when that set is empty. It
 * decodes the product number string back into the index's collection.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@SuppressWarnings("All")
@Entity
public class AgencyMemoItemIndexData extends BaseIndexData<AgencyMemo,AgencyMemoItemIndex>
{
  private static final long serialVersionUID= -4683224221517175047L;

  @Transient
  private DataAggregator aggregator= null;

  @Column(nullable=false)
  @Index(name="AgencyMemoItemIndex_containerUid")
  private String containerUid;

  @Column(nullable=false)
  @Index(name="AgencyMemoItemIndex_entityType")
  private String entityType;

  @Index(name="AgencyMemoItemIndex_memoSystemNumber")
  private String memoSystemNumber;

  @Enumerated(EnumType.STRING)
  @Index(name="AgencyMemoItemIndex_memoType")
  private AgencyMemoType memoType;

  @Enumerated(EnumType.STRING)
  @Index(name="AgencyMemoItemIndex_type")
  private AgencyMemoItemType type;

  @Index(name="AgencyMemoItemIndex_equivalentAmount")
  private BigDecimal equivalentAmount;

  private String description;

  /**
   * Holds the delimited form built by setRelatedProductNumbers, and toIndex splits it back into
   * individual values.
   */
  @Lob
  @Column(length=1073741824)
  @Index(name="AgencyMemoItemIndex_relatedProductNumbers")
  private String relatedProductNumbers;

  @Lob
  @Column(length=1073741824)
  private String aggregatedData;

  public void setAggregator(DataAggregator value)
  {
    this.aggregator= value;
  }

  public String getContainerUid()
  {
    return containerUid;
  }

  public void setContainerUid(String value)
  {
    this.containerUid= value;
  }

	public String getEntityType()
	{
		return this.entityType;
	}
	public void setEntityType(String value)
	{
		this.entityType= value;
	}

  public void setMemoSystemNumber(String value)
  {
    this.memoSystemNumber= value;
  }

  public void setMemoType(AgencyMemoType value)
  {
    this.memoType= value;
  }

  public void setType(AgencyMemoItemType value)
  {
    this.type= value;
  }

  public void setEquivalentAmount(BigDecimal value)
  {
    this.equivalentAmount= value;
  }

  public void setDescription(String value)
  {
    this.description= value;
  }

  // stored as "|a|b|c|" so single values can be matched with their delimiters
  public void setRelatedProductNumbers(Collection<String> value)
  {
    // An empty collection is stored as "" rather than "|", and a null collection throws
    // NullPointerException on isEmpty(). For example, ["A1","B2"] becomes "|A1|B2|".
    if(value.isEmpty()) {
      this.relatedProductNumbers= "";
      return;
    }
    StringBuilder buf= new StringBuilder();
    for(String item:value) {
      buf.append('|').append(item);
    }
    buf.append('|');
    this.relatedProductNumbers= buf.toString();
  }

  public AgencyMemoItemIndex toIndex(Set<String> preferredProperties)
  {
    AgencyMemoItemIndex index= null;
    // When usage statistics are enabled, the instrumented subclass is created instead.
    if(IndexUsageHandler.get().isStatEnabled())
      index= new com.evtavan.xtrip.common.model.booking.air.InstrumentedAgencyMemoItemIndex(getUid());
    else
      index= new AgencyMemoItemIndex(getUid());
    // If the stored class name cannot be resolved, the source is set to null and the error is
    // logged rather than thrown.
    try { 
			Class<AgencyMemo> entityClass= XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<>(getContainerUid(),entityClass,getReferenceCaption())); 
		} catch(Exception e) { 
			index.setSource(null); 
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.air.AgencyMemoItemIndex",e); 
		} 
		// The navigation key and modified date are copied regardless of preferredProperties.
		index.setNavigationKey(getNavigationKey());
    index.setModified(getModified());
    if(preferredProperties.isEmpty()||preferredProperties.contains("memoSystemNumber"))
      index.setMemoSystemNumber(memoSystemNumber);
    if(preferredProperties.isEmpty()||preferredProperties.contains("memoType"))
      index.setMemoType(memoType);
    if(preferredProperties.isEmpty()||preferredProperties.contains("type"))
      index.setType(type);
    if(preferredProperties.isEmpty()||preferredProperties.contains("equivalentAmount"))
      index.setEquivalentAmount(equivalentAmount);
    if(preferredProperties.isEmpty()||preferredProperties.contains("description"))
      index.setDescription(description);
    // The collection is cleared even when relatedProductNumbers is not requested, so in that case
    // the index comes back with an empty list.
    index.getRelatedProductNumbers().clear();
    if((preferredProperties.isEmpty()||preferredProperties.contains("relatedProductNumbers"))&&TextUtil.nonBlank(relatedProductNumbers)) {
      // Splitting "|A1|B2|" yields "", "A1" and "B2", because String.split drops trailing empty
      // strings; the nonBlank check discards the leading empty element and any blank item.
      for(String item:relatedProductNumbers.split("\\|")) {
        if(TextUtil.nonBlank(item))
          index.getRelatedProductNumbers().add(item);
      }
    }
    return index;
  }

  public String getAggregatedData()
  {
    return aggregatedData;
  }
  public void setAggregatedData(String value)
  {
    this.aggregatedData= value;
  }

}
