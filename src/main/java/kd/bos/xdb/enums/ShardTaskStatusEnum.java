/*
 * Status codes "0" to "6" of a shard task, covering waiting, running, success, failure,
 * termination and the two pause states, each with a localized label. from maps a stored code back
 * to its constant.
 */
package kd.bos.xdb.enums;

import kd.bos.bundle.util.MultiLangEnumBridge;

public enum ShardTaskStatusEnum {

	/** 0-待执行 */
	UNEXECUTED("0", new MultiLangEnumBridge("待执行", "ShardTaskStatusEnum_0", "bos-xdb-manager")),

	/** 1-执行中 */
	EXECUTING("1", new MultiLangEnumBridge("执行中", "ShardTaskStatusEnum_1", "bos-xdb-manager")),
	/** 2-成功 */
	SUCCESS("2", new MultiLangEnumBridge("成功", "ShardTaskStatusEnum_2", "bos-xdb-manager")),

	/** 3-失败 */
	FAILED("3", new MultiLangEnumBridge("失败", "ShardTaskStatusEnum_3", "bos-xdb-manager")),
	/** 4-已终止 */
	TERMINATED("4", new MultiLangEnumBridge("已终止", "ShardTaskStatusEnum_4", "bos-xdb-manager")),
	/** 5-暂停中 */
	PAUSE("5", new MultiLangEnumBridge("暂停中", "ShardTaskStatusEnum_5", "bos-xdb-manager")),
	/** 6-已暂停 */
	SUSPENDED("6", new MultiLangEnumBridge("已暂停", "ShardTaskStatusEnum_6", "bos-xdb-manager")),
	;

	private String key;
	private MultiLangEnumBridge multiLangBridge;

	private ShardTaskStatusEnum(String key, MultiLangEnumBridge multiLangBridge) {
		this.key = key;
		this.multiLangBridge = multiLangBridge;
	}

	/**
	 * Returns the constant whose key equals the given code; the codes are distinct, so at most one
	 * matches, and any other code, null included, gives null.
	 */
	public static ShardTaskStatusEnum from(String key) {
		for (ShardTaskStatusEnum taskEnum : values()) {
			if (taskEnum.key.equals(key)) {
				return taskEnum;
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
