package kd.bos.xdb.sharding.strategy;

/**
 * Holds the flags common to every strategy. Both flags are false until set, and the PK field
 * starts as "fid".
 */
public abstract class AbstractShardingStrategy implements ShardingStrategy {

	private boolean indexPK;
	private boolean idSequence;
	private String pkField = "fid";

	@Override
	public boolean isIndexPK() {
		return indexPK;
	}

	public void setIndexPK(boolean indexPK) {
		this.indexPK = indexPK;
	}

	@Override
	public boolean isIDSequence() {
		return idSequence;
	}

	public void setIDSequence(boolean idSequence) {
		this.idSequence = idSequence;
	}

	@Override
	public String getPKField() {
		return pkField;
	}

	public void setPKField(String pkField) {
		this.pkField = pkField;
	}
}
