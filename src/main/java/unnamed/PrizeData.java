package unnamed;

/**
 * 抽奖记录(分页)
 */
public class PrizeData extends Page<Ticket> {
}
