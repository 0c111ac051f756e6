/*
 * Confirms the chosen shipping option. When one is selected, it is returned as an intent extra
 * with result code 3 and the screen closes. While the selection is null, a please-wait toast is
 * shown instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.ConfirmOrderActivity;
import com.soldavio.www.function.adress.ExpresesActivirty;

public class ExpressConfirmClickListener implements View.OnClickListener
{
    final ExpresesActivirty activity;

    public ExpressConfirmClickListener(ExpresesActivirty activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (ExpresesActivirty.getSelectedExpress(activity) != null)
        {
            Intent intent = new Intent(activity, ConfirmOrderActivity.class);
            intent.putExtra("com.soldavio.www.intent.extra.EXTRA_EXPRESS", ExpresesActivirty.getSelectedExpress(activity));
            activity.setResult(3, intent);
            activity.finish();
        }
        else
            AppUtils.showToastFor(activity, "正在加载，请稍候！", Toast.LENGTH_SHORT);
    }
}
