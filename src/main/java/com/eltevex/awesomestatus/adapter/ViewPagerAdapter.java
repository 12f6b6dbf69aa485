/*
 * Supplies one page per status message to a ViewPager, each page a freshly inflated layout showing
 * one string. The page count comes from the total passed in, not from the list size, so total must
 * not exceed messageList.size() or instantiateItem will index past the end. Pages are matched to
 * views by identity, and no pager state is saved.
 */
package com.eltevex.awesomestatus.adapter;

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

	private LayoutInflater layoutInflater = null;
	ArrayList<String> messageList;
	int total;
	Context context;

	public ViewPagerAdapter(Context context, int total, ArrayList<String> messageList) {
		this.messageList = messageList;
		this.total = total;
		this.context = context;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return total;
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		View viewItem = null;
		ViewHolder viewHolder = null;
		if (viewItem == null) {
			// A new page view is inflated for every position, and its holder is stored as the
			// view's tag.
			viewItem = layoutInflater.inflate(R.layout.status_item, null);
			viewHolder = new ViewHolder();
			viewHolder.textViewStatus = viewItem.findViewById(R.id.text_view_status);

			viewItem.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) viewItem.getTag();
		}
		viewHolder.textViewStatus.setText(messageList.get(position));
		((ViewPager) container).addView(viewItem, 0);
		return viewItem;
	}

	/**
	 * Reads the shared list directly to return the message at a page position, such as the page
	 * currently showing.
	 */
	public String getSelectedContent(int pos) {
		return messageList.get(pos);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so an identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	public class ViewHolder {
		TextView textViewStatus;
	}
}
