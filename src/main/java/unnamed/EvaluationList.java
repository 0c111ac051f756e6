package unnamed;

/**
 * 评论列表(分页)
 */
public class EvaluationList extends Page<Comment> {
}
