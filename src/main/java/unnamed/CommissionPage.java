package unnamed;

/**
 * 返利明细(分页)
 */
public class CommissionPage extends Page<CommissionRecord> {
}
