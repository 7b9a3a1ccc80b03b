/*
 * Names the steps of a shard task, each keyed by a lowercase string such as "datamove" and paired
 * with a localized label; from maps a stored key back to its step.
 */
package kd.bos.xdb.enums;

import kd.bos.bundle.util.MultiLangEnumBridge;

public enum ShardTaskNodeEnum {
	/** 集群锁表 */
	CLUSTERTBLOCK("clustertblock", new MultiLangEnumBridge("集群锁表", "ShardTaskNodeEnum_0", "bos-xdb-manager")),
	/** 集群解锁 */
	CLUSTERTBUNLOCK("clustertbunlock", new MultiLangEnumBridge("集群解锁", "ShardTaskNodeEnum_1", "bos-xdb-manager")),
	/** 分片分析 */
	SLICEANALYSIS("sliceanalysis", new MultiLangEnumBridge("分片分析", "ShardTaskNodeEnum_2", "bos-xdb-manager")),
	/** 数据迁移 */
	DATAMOVE("datamove", new MultiLangEnumBridge("数据迁移", "ShardTaskNodeEnum_3", "bos-xdb-manager")),
	/** 索引迁移 */
	INDEXMOVE("indexmove", new MultiLangEnumBridge("索引迁移", "ShardTaskNodeEnum_4", "bos-xdb-manager"));

	/**
	 * key is the stored code, and the bridge supplies the display text.
	 */
	private String key;
	private MultiLangEnumBridge multiLangBridge;

	private ShardTaskNodeEnum(String key, MultiLangEnumBridge multiLangBridge) {
		this.key = key;
		this.multiLangBridge = multiLangBridge;
	}

	/**
	 * Matching uses String.equals, so "DataMove" or a null key finds no step and yields null.
	 */
	public static ShardTaskNodeEnum from(String key) {
		for (ShardTaskNodeEnum type : values()) {
			if (type.key.equals(key)) {
				return type;
			}
		}
		return null;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return multiLangBridge.loadKDString();
	}
}
