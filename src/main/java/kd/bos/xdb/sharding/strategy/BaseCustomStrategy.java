package kd.bos.xdb.sharding.strategy;

/**
 * Base of the caller's own strategies. The factory loads a subclass by name through its public
 * constructor taking a Map of the parameters.
 */
public abstract class BaseCustomStrategy extends AbstractShardingStrategy {
}
