package kd.bos.xdb.sharding.strategy.hash;

import kd.bos.xdb.sharding.strategy.AbstractShardingStrategy;

/**
 * Shards by the hash of a date value formatted with pattern, modulo mod.
 */
public class DateHashModStrategy extends AbstractShardingStrategy {

	private final String pattern;
	private final int mod;

	public DateHashModStrategy(String pattern, int mod) {
		this.pattern = pattern;
		this.mod = mod;
	}

	public String getPattern() {
		return pattern;
	}

	public int getMod() {
		return mod;
	}
}
