/*
 * Feeds a RecyclerView of item_category cards in one of two modes, picked by whether the given
 * Context is a MessagePageActivity: there it shows message strings, anywhere else the names of
 * CategoryList entries. Each constructor fills only one of the two lists, so the Context passed
 * must match the constructor used, or binding and counting hit a null list. Card taps are
 * forwarded to MessagePageActivity.messageItemClick with the tapped position, while in category
 * mode the adapter ignores them.
 */
package com.eltevex.lovelystatus.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevex.awesomestatus.R;
import com.eltevex.lovelystatus.activity.MessagePageActivity;
import com.eltevex.lovelystatus.utils.AwesomeStatusConstants;
import com.eltevex.awesomestatus.utils.CategoryList;

import java.util.ArrayList;

public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.ViewHolder> {

    private ArrayList<CategoryList> categoryList = null;
    private ArrayList<String> messageList = null;
    private Context context;
    private String[] table_message = AwesomeStatusConstants.statusCategories;
    private String catTitle;

    /**
     * Category mode: messageList stays null, so con must not be a MessagePageActivity.
     */
    public CategoryItemAdapter(Context con, ArrayList<CategoryList> list) {
        categoryList = list;
        this.context = con;
    }

    /**
     * Message mode: categoryList stays null, so con is expected to be a MessagePageActivity.
     */
    public CategoryItemAdapter(Context con, ArrayList<String> list, String title) {
        messageList = list;
        this.catTitle = title;
        this.context = con;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (context instanceof MessagePageActivity){
            holder.textViewTitleMain.setText(messageList.get(position));
            // Long messages are cut to two lines ending in an ellipsis, while category names keep
            // the layout's own line settings.
            holder.textViewTitleMain.setEllipsize(TextUtils.TruncateAt.END);
            holder.textViewTitleMain.setMaxLines(2);
        } else {
            holder.textViewTitleMain.setText(categoryList.get(position).getCategory());
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list the bind step reads, so each bound position is in
        // range.
        return context instanceof MessagePageActivity ? messageList.size() : categoryList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView textViewTitleMain;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewTitleMain = itemView.findViewById(R.id.text_view_title_main);
            cardView = itemView.findViewById(R.id.card_view);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The layout position is used as the index into messageList.
            int pos = getLayoutPosition();
            if (context instanceof MessagePageActivity)
            ((MessagePageActivity) context).messageItemClick(pos);
        }
    }
}
