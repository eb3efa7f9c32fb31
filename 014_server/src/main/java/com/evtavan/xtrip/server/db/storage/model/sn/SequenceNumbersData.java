/*
 * Database row for a SequenceNumbers asset. The prefix, designator and suffix triple is unique,
 * with designator, format and last number required. Modification time is indexed. fromAsset copies
 * every field from an asset, while toAsset builds a new asset. It can limit the copied fields to a
 * requested set of property names.
 */
package com.evtavan.xtrip.server.db.storage.model.sn;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Index;

/**
 * At most one row may exist for a given prefix, designator and suffix combination, which makes
 * that triple the key of a sequence.
 */
@Entity
@Table(uniqueConstraints={
        @UniqueConstraint(columnNames={"prefix","designator","suffix"})
    })
public class SequenceNumbersData extends BaseAssetData<SequenceNumbers>{

	// Indexed so rows can be looked up or ordered by modification time.
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "SequenceNumbersData_modified")
	private Date modified;
	@Column
	private String prefix;
	@Column(nullable = false)
	private String designator;
	@Column
	private String suffix;
	@Column(nullable = false)
	private String format;
	@Column(nullable = false)
	private String lastNumber;
	
	@Override
	public Date getModified() {
		return modified;
	}
	
	@Override
	public void setModified(Date date) {
		this.modified = date;
	}

	@Override
	public void fromAsset(SequenceNumbers asset) throws Exception {
		// Every field is copied, with no property filter, unlike toAsset.
		setUid(asset.getUid());
		modified = asset.getModified();
		prefix = asset.getPrefix();
		designator = asset.getDesignator();
		suffix = asset.getSuffix();
		format = asset.getFormat();
		lastNumber = asset.getLastNumber();
	}

	@Override
	public SequenceNumbers toAsset(Set<String> preferredProperties) throws Exception {
		SequenceNumbers result = new SequenceNumbers();
		result.setUid(getUid());
		// Passed through MiscUtil.cloneDate rather than handing the entity's own field to the
		// asset.
		result.setModified(MiscUtil.cloneDate(modified));
		if(preferredProperties.isEmpty() || preferredProperties.contains("prefix")){
			result.setPrefix(prefix);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("designator")){
			result.setDesignator(designator);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("suffix")){
			result.setSuffix(suffix);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("format")){
			result.setFormat(format);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("lastNumber")){
			result.setLastNumber(lastNumber);
		}
		return result;
	}
	
}
