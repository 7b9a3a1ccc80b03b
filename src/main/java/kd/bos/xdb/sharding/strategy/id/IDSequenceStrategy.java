package kd.bos.xdb.sharding.strategy.id;

import kd.bos.xdb.sharding.strategy.AbstractShardingStrategy;

/**
 * Shards by the date part of an ID sequence, formatted with pattern.
 */
public class IDSequenceStrategy extends AbstractShardingStrategy {

	private final String pattern;

	public IDSequenceStrategy(String pattern) {
		this.pattern = pattern;
	}

	public String getPattern() {
		return pattern;
	}
}
