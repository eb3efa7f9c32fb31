/*
 * Persists an asynchronous command record: its owner, payload bytes, option set, launch flag, node
 * and timestamps. fromAsset copies these fields and encodes the options as a '|'-framed list of
 * enum names. toAsset rebuilds an AsyncCommandInfo, always restoring uid and both timestamps, and
 * restores the other fields only when the preferred set is empty or names them.
 */
package com.evtavan.xtrip.server.storage.standard;

import com.evtavan.xtrip.common.async.AsyncCommandOption;
import com.evtavan.xtrip.common.model.assets.AsyncCommandInfo;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class AsyncCommandInfoData extends BaseAssetData<AsyncCommandInfo> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "AsyncCommandInfoData_modified")
    private Date modified;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "AsyncCommandInfoData_created")
    private Date created;
    private String owner;
    @Lob
    @Column(length = 1073741824)
    private byte[] data;
    /**
     * Option names framed by '|', so two options named A and B are stored as "|A|B|"; the value is
     * null when there are no options.
     */
    private String options;
    @Column(nullable = false)
    private boolean launched;
    private String node;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date date) {
        this.created = date;
    }

    @Override
    public void fromAsset(AsyncCommandInfo asset) throws Exception {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        this.created = asset.getModified();
        this.owner = asset.getOwner();
        this.data = asset.getData();
        // A null option set, an empty one, and a set holding only null items all end as a null
        // column rather than an empty string.
        if (asset.getOptions() != null && !asset.getOptions().isEmpty()) {
            StringBuilder optionsBuilder = new StringBuilder();
            for (AsyncCommandOption item : asset.getOptions()) {
                if (null == item)
                    continue;
                optionsBuilder.append('|');
                optionsBuilder.append(item.name());
            }
            // The builder is empty only when every item was null, because each non-null item adds
            // at least a '|' and its name.
            if (optionsBuilder.length() > 0) {
                optionsBuilder.append('|');
                this.options = optionsBuilder.toString();
            } else
                this.options = null;
        } else
            this.options = null;
        this.launched = asset.isLaunched();
        this.node = asset.getNode();
    }

    @Override
    public AsyncCommandInfo toAsset(Set<String> preferredProperties) throws Exception {
        AsyncCommandInfo result = new AsyncCommandInfo(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        result.setCreated(MiscUtil.cloneDate(created));
        if (preferredProperties.isEmpty() || preferredProperties.contains("owner"))
            result.setOwner(owner);
        if (preferredProperties.isEmpty() || preferredProperties.contains("data"))
            result.setData(data);
        // Blank stored text gives null options rather than an empty set. Otherwise each non-blank
        // piece is mapped back with valueOf into an EnumSet, which throws IllegalArgumentException
        // if a stored name matches no AsyncCommandOption constant.
        if (preferredProperties.isEmpty() || preferredProperties.contains("options"))
            result.setOptions(
                    !TextUtil.isBlank(options) ?
                            Arrays.stream(options.split("\\|"))
                                    .filter(TextUtil::nonBlank)
                                    .map(AsyncCommandOption::valueOf)
                                    .collect(Collectors.toCollection(() -> EnumSet.noneOf(AsyncCommandOption.class)))
                            : null
            );
        // launched is a primitive in a non-null column, so it reads back as false rather than null
        // when the flag was never set.
        if (preferredProperties.isEmpty() || preferredProperties.contains("launched"))
            result.setLaunched(launched);
        if (preferredProperties.isEmpty() || preferredProperties.contains("node"))
            result.setNode(node);
        return result;
    }

}
