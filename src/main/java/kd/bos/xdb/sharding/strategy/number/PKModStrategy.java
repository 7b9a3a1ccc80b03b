package kd.bos.xdb.sharding.strategy.number;

import kd.bos.xdb.sharding.strategy.AbstractShardingStrategy;

/**
 * Shards by the primary key modulo mod.
 */
public class PKModStrategy extends AbstractShardingStrategy {

	private final int mod;

	public PKModStrategy(int mod) {
		this.mod = mod;
	}

	public int getMod() {
		return mod;
	}
}
