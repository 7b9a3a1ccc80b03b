import kd.bos.xdb.entity.ShardConfigStrategyFactory;
import kd.bos.xdb.enums.ShardTaskStatusEnum;
import kd.bos.xdb.sharding.strategy.ShardingStrategy;

/**
 * Lists the offered strategy types with their sample text, builds one strategy from parameter
 * text and prints the label of a stored task status code.
 */
public class ShardConfigExample {

	public static void main(String[] args) {
		for (String type : ShardConfigStrategyFactory.getStrategys()) {
			System.out.println("== " + type + "\n" + ShardConfigStrategyFactory.getSampleParameter(type));
		}
		ShardingStrategy ss = ShardConfigStrategyFactory.create("PKModStrategy", "index_pk=true\nmod=4\npk_field=fbillid");
		System.out.println("\nbuilt " + ss.getClass().getSimpleName() + ": indexPK=" + ss.isIndexPK()
				+ ", idSequence=" + ss.isIDSequence() + ", pkField=" + ss.getPKField());
		System.out.println("task status 2: " + ShardTaskStatusEnum.from("2").getValue());
	}
}
