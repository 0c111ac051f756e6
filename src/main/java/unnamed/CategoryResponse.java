/*
 * Builds a category tree from a reply. Each data.list entry becomes a Category whose sublogs
 * recurse into children, and an extra aggregate entry with summed counts is added at each level.
 * displayMode, fixed at construction, caps the top level and decides where the top-level aggregate
 * goes.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryResponse extends BaseResponse2 implements Serializable {
	public int displayMode = 0;
	public List<Category> categories = new ArrayList<Category>();

	public CategoryResponse(int displayMode) {
		this.displayMode = displayMode;
	}

	/**
	 * Recursive: a child that has its own sublogs is fully built, with its count already summed,
	 * before that count is added to the parent.
	 */
	private Category parseCategory(HashMap<String, Object> data) {
		Category category = new Category();

		category.id = (String) data.get("id");
		category.parent = (String) data.get("parent");
		category.name = (String) data.get("name");
		category.flag = (String) data.get("flag");
		category.iconRaw = AppUtil.asString(data.get("icon-raw"), "");
		// oslcount and procount must be numeric strings. Integer.parseInt throws
		// NumberFormatException on anything else, including null.
		category.oslCount = Integer.parseInt((String) data.get("oslcount"));
		category.proCount = Integer.parseInt((String) data.get("procount"));
		category.upsTime = AppUtil.toLong(data.get("upstime"), (long) 0);
		category.children = new ArrayList<Category>();

		if (data.containsKey("sublogs") && data.get("sublogs") instanceof ArrayList) {
			ArrayList<HashMap<String, Object>> listMap = (ArrayList<HashMap<String, Object>>) data.get("sublogs");
			Category sub = null;

			// 获取二级分类
			int opCount = 0;

			for (int i = 0; i < listMap.size(); i++) {
				sub = parseCategory(listMap.get(i));

				if (category != null) {
					category.children.add(sub);
				}

				opCount += sub.oslCount;
			}

			// 增加"全部"项
			Category item = new Category();
			item.id = category.id;
			item.name = "全部";
			item.oslCount = opCount;
			item.children = new ArrayList<Category>();

			// When sublogs exist, the server's oslcount is overwritten by the children's sum. For
			// example, children with counts 3 and 5 give 8. The aggregate entry inserted at index
			// 0 carries that same 8 and the parent's id.
			category.oslCount = opCount;
			category.children.add(0, item);
		}

		return category;
	}

	@Override
	protected void handleData(HashMap<String, Object> responseMap) {
		if (responseMap.containsKey("data")
				&& responseMap.get("data") instanceof HashMap) {
			HashMap<String, Object> data = (HashMap<String, Object>) responseMap
					.get("data");
			if (data != null && data.size() >= 1) {
				if (data.containsKey("list")
						&& data.get("list") instanceof ArrayList) {
					ArrayList<HashMap<String, Object>> listMap = (ArrayList<HashMap<String, Object>>) data
							.get("list");
					Category category = null;

					int size = listMap.size();
					// Mode 1 parses at most 15 top-level entries. With 20 entries, size becomes 15
					// and the appended aggregate makes 16 in total; with 10 entries, size stays
					// 10.
					if (displayMode == 1) {
						if (listMap.size() < 16) {
							size = listMap.size();
						} else {
							size = 16 - 1;
						}
					}

					// 获取一级分类（可能包含二级分类）
					int opCount = 0;

					for (int i = 0; i < size; i++) {
						category = parseCategory(listMap.get(i));

						if (category != null) {
							categories.add(category);
						}

						opCount += category.oslCount;
					}

					// 模式0时"全部分类"项放在首位，模式1时放在末尾
					Category item = new Category();
					item.id = "0";
					item.name = "全部分类";
					item.oslCount = opCount;
					item.children = new ArrayList<Category>();

					// The aggregate gets id "0". A displayMode other than 0 or 1 leaves it out of
					// categories entirely.
					switch (displayMode) {
					case 0:
						categories.add(0, item);
						break;

					case 1:
						categories.add(item);
						break;
					}
				}
			}
		}
	}
}
