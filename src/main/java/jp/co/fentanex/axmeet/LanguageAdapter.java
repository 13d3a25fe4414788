/*
 * Shows language choices in a ListView, one row per LanguageModel, with a check icon on the row
 * whose id equals the saved language. The saved value is read from SPUtils under "language" on
 * every getView call, defaulting to the current locale's language. Rebinding the rows after that
 * value changes is therefore enough to move the check.
 */
package jp.co.fentanex.axmeet;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import jp.co.fentanex.axmeet.model.LanguageModel;
import jp.co.fentanex.mylibrary.utils.SPUtils;

public class LanguageAdapter extends BaseAdapter{
    private LayoutInflater mInflater;
    Context context;//上下文
    /**
     * Held by reference, not copied; getCount, getItem and getView read it directly, so a null
     * list throws.
     */
    List<LanguageModel> list;

    /*
     * 描述：Adapter构造函数
     * 传入参数：
     *        @param context Context
     *        @param list List<LanguageModel>
     */
    public LanguageAdapter(Context context, List<LanguageModel> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LanguageModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    /*
     * 方法名：getView
     * 功能描述：ListView 适配器
     * 传入参数：
     *        @param position int
     *        @param convertView View
     *        @param parent ViewGroup
     * 返回参数：View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled row carries its ViewHolder in the tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the root layout params from the XML are not applied.
            convertView = mInflater.inflate(R.layout.item_language, null);
            convertView.setTag(viewHolder);
            viewHolder.ivSelect = convertView.findViewById(R.id.iv_select);
            viewHolder.tvLanguage = convertView.findViewById(R.id.tv_language);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Configuration config = context.getResources().getConfiguration();
        Locale locale = config.locale;
        // Example: with nothing saved and a Japanese device locale, the default is "ja", so only
        // an item whose id is "ja" shows the check.
        String language = (String) SPUtils.get(context, "language", locale.getLanguage());
        if (language.equals(list.get(position).getId())) {
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            // Set in both branches, so a recycled row never keeps a stale check; GONE also frees
            // the icon's space.
            viewHolder.ivSelect.setVisibility(View.GONE);
        }


        viewHolder.tvLanguage.setText(list.get(position).getName());
        return convertView;
    }

    public final class ViewHolder {
        ImageView ivSelect;
        TextView tvLanguage;
    }
}
