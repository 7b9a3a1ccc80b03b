package kd.bos.xdb.sharding.strategy.hash;

import java.util.Map;

import kd.bos.xdb.sharding.strategy.AbstractShardingStrategy;

/**
 * Shards by a hash modulo, configured by every parameter it is given.
 */
public class HashModStrategy extends AbstractShardingStrategy {

	private final Map<String, String> params;

	public HashModStrategy(Map<String, String> params) {
		this.params = params;
	}

	public Map<String, String> getParams() {
		return params;
	}
}
