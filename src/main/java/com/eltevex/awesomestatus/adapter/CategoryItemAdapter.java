/*
 * Binds either category objects or message strings to the same card layout, and picks the list
 * from the type of the context it is given. With a MessagePageActivity context it shows messages
 * clipped to two lines, and a tapped card reports its position back to that activity. Any other
 * context shows category names, and taps do nothing. Each constructor fills only one of the two
 * lists, so the constructor used must match the context type.
 */
package com.eltevex.awesomestatus.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevex.awesomestatus.R;
import com.eltevex.awesomestatus.activity.MessagePageActivity;
import com.eltevex.awesomestatus.utils.AwesomeStatusConstants;
import com.eltevex.awesomestatus.utils.CategoryList;

import java.util.ArrayList;

public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.ViewHolder> {
    private ArrayList<CategoryList> categoryList = null;
    private ArrayList<String> messageList = null;
    private String[] table_message = AwesomeStatusConstants.statusCategories;
    private Context context;
    private String catTitle;

    class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        TextView textViewTitleMain;
        CardView cardView;

        public ViewHolder(View v) {
            super(v);
            textViewTitleMain = v.findViewById(R.id.text_view_title_main);
            cardView = v.findViewById(R.id.card_view);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the row's place in the current layout, which matches its
            // index in messageList because rows are bound in list order.
            int pos = getLayoutPosition();
            if(context instanceof MessagePageActivity){
                ((MessagePageActivity)context).messageItemClick(pos);
            }

        }
    }

    public CategoryItemAdapter(Context context, ArrayList<CategoryList> myDataset) {
        categoryList = myDataset;
        this.context = context;
    }

    public CategoryItemAdapter(Context context, ArrayList<String> myDataset, String catTitle) {
        messageList = myDataset;
        this.catTitle = catTitle;
        this.context = context;
    }

    @Override
    public CategoryItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A MessagePageActivity context means the three-argument constructor set messageList. Long
        // messages are cut to two lines ending in an ellipsis.
        if(context instanceof MessagePageActivity){
            holder.textViewTitleMain.setText(messageList.get(position));
            holder.textViewTitleMain.setEllipsize(TextUtils.TruncateAt.END);
            holder.textViewTitleMain.setMaxLines(2);
        }
        else {
            holder.textViewTitleMain.setText(categoryList.get(position).getCategory());
        }
    }

    @Override
    public int getItemCount() {
        // The same context check decides which list to count; for example, a message screen
        // holding 12 messages reports 12 rows.
        if(context instanceof MessagePageActivity)
            return messageList.size();
        else
            return categoryList.size();
    }
}
