/*
 * Lists the categories passed in its arguments and opens MessagePageActivity for the tapped one,
 * showing an interstitial ad first when one is loaded. A tap stores its position in
 * SharedPreferences, then either shows the ad or starts the page at once; when the ad closes, its
 * listener reads the position back and builds the same intent. The fragment expects a "list"
 * parcelable array in its arguments and a CategoryActivity host, whose getposition value indexes
 * statusCategories for the table name.
 */
package com.eltevex.lovelystatus.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.eltevex.awesomestatus.R;
import com.eltevex.awesomestatus.activity.CategoryActivity;
import com.eltevex.lovelystatus.activity.MessagePageActivity;
import com.eltevex.lovelystatus.adapter.CategoryItemAdapter;
import com.eltevex.lovelystatus.utils.AwesomeStatusConstants;
import com.eltevex.awesomestatus.utils.CategoryList;
import com.eltevex.awesomestatus.utils.RecyclerItemClickListener;

import java.util.ArrayList;

public class StatusFragment extends Fragment {
    ArrayList<CategoryList> categoryLists;
    Context ctx;
    InterstitialAd mInterstitialAd;
    /**
     * Indexed by the host's getposition value, e.g. 1 gives "hindi_status".
     */
    private String[] table_message = AwesomeStatusConstants.statusCategories;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(getString(R.string.interestial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The ad can close after the fragment has detached, and getString and getActivity
                // calls below would then fail.
                if (getActivity() == null)
                    return;
                // Loads the next ad so a later tap can show one.
                requestNewInterstitial();
                // This callback gets no position, so it reads the one saved before show(); if none
                // was stored the default 0 points at the first category.
                int position = getPrefData();
                Intent intent = new Intent(ctx, MessagePageActivity.class);
                intent.putExtra("catId", categoryLists.get(position).getCategoryId());
                intent.putExtra("tableName", table_message[((CategoryActivity) getActivity()).getposition()]);
                intent.putExtra("catTitle", categoryLists.get(position).getCategory());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
            }
        });
        requestNewInterstitial();
        // Must be set before the adapter below, which binds from this same list.
        categoryLists = getArguments().getParcelableArrayList("list");
        View view = inflater.inflate(R.layout.recycler_view, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerviewTab);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.setAdapter(new CategoryItemAdapter(ctx, categoryLists));

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(ctx, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Saved first so onAdClosed can find the category if the ad is shown.
                setPrefData(position);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(ctx, MessagePageActivity.class);
                    intent.putExtra("catId", categoryLists.get(position).getCategoryId());
                    intent.putExtra("tableName", table_message[((CategoryActivity) getActivity()).getposition()]);
                    intent.putExtra("catTitle", categoryLists.get(position).getCategory());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
                }

            }
        }));

        return view;
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void setPrefData(int pos) {
        // The preferences file is named by the app name string, and apply writes to disk in the
        // background while getPrefData sees the new value at once.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).edit();
        editor.putInt("position", pos);
        editor.apply();
    }

    public int getPrefData() {
        return getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getInt("position", 0);
    }
}
