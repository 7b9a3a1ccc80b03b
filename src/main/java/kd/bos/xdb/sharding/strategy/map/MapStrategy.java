package kd.bos.xdb.sharding.strategy.map;

import java.util.Map;

import kd.bos.xdb.sharding.strategy.AbstractShardingStrategy;

/**
 * Shards by a map of values to shards, configured by every parameter it is given.
 */
public class MapStrategy extends AbstractShardingStrategy {

	private final Map<String, String> params;

	public MapStrategy(Map<String, String> params) {
		this.params = params;
	}

	public Map<String, String> getParams() {
		return params;
	}
}
