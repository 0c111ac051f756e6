/*
 * Relays side letter-bar events to a CityListActivity. A selected letter scrolls the city list to
 * that letter's section and shows the letter in the floating view. Hiding the overlay schedules
 * the activity's locator runnable on its handler.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.soldavio.www.citylist.CityListActivity;

/**
 * 类功能：城市列表字母列的监听器
 *
 */
public class CityListSideBarListener implements SideBarListener {

    //声明一个城市列表的窗口实例
    private CityListActivity activity;

    /*
     * 构造函数
     */
    public CityListSideBarListener(CityListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 函数功能：当字母层不展示时触发的事件
     */
    @Override
    public void onOverlayHide()
    {
        // A null activity turns both callbacks into no-ops.
        if( this.activity != null )
        {
            //先移除等待队列中的消息，避免消息处理滞后
            this.activity.getHandler().removeCallbacks(this.activity.getLocator());
            //然后发送定位点击字母处的消息到消息队列
            this.activity.getHandler().postDelayed(this.activity.getLocator(),500);
        }
    }

    /**
     * 函数功能：用户点击字母时触发的响应事件
     * @param letter 被选中的字母
     */
    @Override
    public void onLetterSelected(char letter)
    {
        if( this.activity != null )
        {
            this.activity.setListEnabled(true);
            //滚动到该字母对应的列表项
            int index = this.activity.getCityAdapter().getPositionForSection(letter);
            // Header views sit before the adapter's rows in the ListView, so the header count is
            // added to the section position; for example, section position 4 with one header
            // selects row 5, aligned to the top edge.
            this.activity.getCityListView().setSelectionFromTop(index + this.activity.getCityListView().getHeaderViewsCount(), 0);
            //设置字母层上显示的字符文本
            TextView floatView = this.activity.getFloatView();
            floatView.setText(String.valueOf(letter).toUpperCase());
            floatView.setVisibility(View.VISIBLE);
        }
    }
}
