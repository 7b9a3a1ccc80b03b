package kd.bos.xdb.sharding.strategy.hash;

import kd.bos.xdb.sharding.strategy.AbstractShardingStrategy;

/**
 * Shards by a hash modulo mod, with an optional date pattern. Its own default is no pattern.
 */
public class ModHashStrategy extends AbstractShardingStrategy {

	private final int mod;
	private final String pattern;

	public ModHashStrategy(int mod) {
		this(mod, null);
	}

	public ModHashStrategy(int mod, String pattern) {
		this.mod = mod;
		this.pattern = pattern;
	}

	public int getMod() {
		return mod;
	}

	public String getPattern() {
		return pattern;
	}
}
