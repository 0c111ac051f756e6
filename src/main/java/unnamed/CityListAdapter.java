package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.R;

import java.util.List;

/*
 *	title: 城市列表适配器，按城市名拼音首字母分组
 */
public class CityListAdapter extends BaseAdapter {
	private Context context;
	private List<City> cities;

	public CityListAdapter(Context context, List<City> cities) {
		this.context = context;
		this.cities = cities;
	}

	public void setCities(List<City> cities) {
		this.cities = cities;
	}

	private char letterOf(int position) {
		String letter = AppUtils.firstLetter(cities.get(position).name).toUpperCase();
		return letter.length() > 0 ? letter.charAt(0) : '#';
	}

	/**
	 * 该位置城市的首字母
	 */
	public int getSectionForPosition(int position) {
		if (cities.size() < 1) {
			return ' ';
		}
		if (position >= cities.size()) {
			position = cities.size() - 1;
		}
		return letterOf(position);
	}

	/**
	 * 首字母为该字母（或其后第一个字母）的第一个城市的位置
	 */
	public int getPositionForSection(int section) {
		char letter = Character.toUpperCase((char) section);
		for (int i = 0; i < cities.size(); i++) {
			if (letterOf(i) >= letter) {
				return i;
			}
		}
		return cities.size() - 1;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_city, null);
		}
		TextView letterView = (TextView) convertView.findViewById(R.id.city_letter);
		char letter = letterOf(position);
		if (position == 0 || letterOf(position - 1) != letter) {
			letterView.setText(String.valueOf(letter));
			letterView.setVisibility(View.VISIBLE);
		} else {
			letterView.setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.city_name)).setText(cities.get(position).name);
		return convertView;
	}
}
