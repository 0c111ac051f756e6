package unnamed;

import java.io.Serializable;

/**
 * 评论
 */
public class Comment implements Serializable {
	public String id;
	public String productId;
	public String userId;
	public String userName;
	public Integer score;
	public String content;
	public String reply;
	public String status;
	public Long timestampUpdate;
	public boolean expanded;
}
