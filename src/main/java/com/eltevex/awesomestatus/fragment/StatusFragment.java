/*
 * Shows the category list passed in the fragment arguments and opens MessagePageActivity for the
 * tapped entry. A tap first saves its position in shared preferences. If an interstitial ad is
 * loaded, the ad is shown and the launch waits for onAdClosed, which reads the saved position
 * back. Otherwise the launch happens at once. In both paths the table name comes from
 * statusCategories, indexed by the host activity's getposition(). A fresh interstitial is
 * requested when the view is created and again after each ad closes.
 */
package com.eltevex.awesomestatus.fragment;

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
import com.eltevex.awesomestatus.activity.MessagePageActivity;
import com.eltevex.awesomestatus.adapter.CategoryItemAdapter;
import com.eltevex.awesomestatus.utils.AwesomeStatusConstants;
import com.eltevex.awesomestatus.utils.CategoryList;
import com.eltevex.awesomestatus.utils.RecyclerItemClickListener;

import java.util.ArrayList;

public class StatusFragment extends Fragment {

    /**
     * Holds the host activity; it is set on each onCreateView.
     */
    Context ctx;

    /**
     * Stays null until onCreateView fills it from the arguments; list positions index into it.
     */
    ArrayList<CategoryList> categoryLists = null;

    /**
     * Status table names in language order; the host's getposition() picks one.
     */
    private String[] table_message = AwesomeStatusConstants.statusCategories;

    InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ctx = getActivity();

        mInterstitialAd= new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(getString(R.string.interestial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A fragment detached meanwhile, e.g. by a rotation, has no activity to start from.
                if (getActivity() == null)
                    return;
                // Load the next interstitial.
                requestNewInterstitial();

                // The ad listener is built once, so it cannot capture the tapped position; it
                // reads the value the click handler stored, or 0 if nothing was stored.
                int position=getPrefData();
                Intent catIntent = new Intent(ctx,
                        MessagePageActivity.class);
                catIntent.putExtra("catId",categoryLists.get(position).getCategoryId());
                // Assumes the host activity is a CategoryActivity; any other host makes this cast
                // throw.
                catIntent.putExtra("tableName",table_message[((CategoryActivity) getActivity()).getposition()]);
                catIntent.putExtra("catTitle",categoryLists.get(position).getCategory());
                startActivity(catIntent);
                getActivity().overridePendingTransition(R.anim.slid_in_left,R.anim.slid_out_right);
            }
        });
        // Starts loading early so an ad may be ready by the first tap.
        requestNewInterstitial();

        // Inflate the list layout and set up views.
        Bundle args = getArguments();
        // The arguments must hold a parcelable array list under "list", or this line and the
        // adapter fail.
        categoryLists=args.getParcelableArrayList("list");
        View view = inflater.inflate(R.layout.recycler_view, container, false);
        final RecyclerView list = view.findViewById(R.id.recyclerviewTab);
        list.setLayoutManager(new LinearLayoutManager(ctx));
        list.setAdapter(new CategoryItemAdapter(ctx, categoryLists));
        list.addOnItemTouchListener(new RecyclerItemClickListener(ctx, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, final int position) {
                // Stored before the ad is shown, so onAdClosed finds the same position.
                setPrefData(position);
                // isLoaded is false while loading or after a failed load, so a tap never waits on
                // the ad and just opens the page directly.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    Intent catIntent = new Intent(ctx,
                            MessagePageActivity.class);
                    catIntent.putExtra("catId", categoryLists.get(position).getCategoryId());
                    catIntent.putExtra("tableName", table_message[((CategoryActivity) getActivity()).getposition()]);
                    catIntent.putExtra("catTitle", categoryLists.get(position).getCategory());
                    startActivity(catIntent);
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

    public void setPrefData(int pos){

        // Uses a private preferences file named after the app_name string; apply updates the
        // in-memory copy at once, so getPrefData sees the value immediately.
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("position",pos);
        editor.apply();

    }

    public int getPrefData(){
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        return sharedpreferences.getInt("position",0);
    }

}
