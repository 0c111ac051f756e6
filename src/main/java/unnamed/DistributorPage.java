package unnamed;

/**
 * 邀请的好友(分页)
 */
public class DistributorPage extends Page<Distributor> {
}
