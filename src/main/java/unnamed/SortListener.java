package unnamed;

/*
 *	title: 点击分类标签或分类使用的回调接口
 */
public interface SortListener {

	/**
	 * 分类标签点击后的回调方法
	 * @param bankCode 选中标签的标号
	 * @param bankName 选中标签的名称
	 * @param needLocation 是否需要地理位置信息
	 */
	public void onSortChosen(String bankCode, String bankName, boolean needLocation);
	
	/**
	 * 分类标签条目显示状态改变
	 * @param visibility 显示状态
	 */
	public void onVisibilityChanged(int visibility);
	
}
