/*
 * Supplies ViewPager pages that each show one message string in a status_item layout. The page
 * count is the total passed in, not messageList's size, so total must not exceed the list length
 * or instantiateItem reads past its end. Pages are inflated on demand, added to the pager and
 * removed in destroyItem, and the page view itself serves as the key object.
 */
package com.eltevex.lovelystatus.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eltevex.awesomestatus.R;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    ArrayList<String> messageList;
    Context context;
    int total;
    private LayoutInflater layoutInflater = null;


    public ViewPagerAdapter(Context con, int total, ArrayList<String> msgList) {
        this.messageList = msgList;
        this.total = total;
        context = con;
        layoutInflater = (LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public int getCount() {
        return total;
    }


    @Override
    public Object instantiateItem(View container, int position) {
        View rowView = null;
        ViewHolder holder = null;
        if (rowView == null) {
            // Inflated with a null parent, so the view has no layout params until addView attaches
            // it to the pager.
            rowView = layoutInflater.inflate(R.layout.status_item, null);
            holder = new ViewHolder();
            holder.textViewStatus = rowView.findViewById(R.id.text_view_status);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        holder.textViewStatus.setText(messageList.get(position));

        ((ViewPager) container).addView(rowView, 0);
        return rowView;
    }

    /**
     * Lets the host read the message at a page index, such as the page currently shown.
     */
    public String getSelectedContent(int pos) {
        return messageList.get(pos);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public class ViewHolder {
        TextView textViewStatus;
    }
}
