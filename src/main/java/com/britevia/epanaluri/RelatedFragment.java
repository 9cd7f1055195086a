/*
 * Fragment that shows a given list of items as one horizontally scrolling row of ChannelAdapter
 * cards. newInstance keeps the list in a field rather than in the fragment's arguments.
 */
package com.britevia.epanaluri;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevia.bisem.ChannelAdapter;
import com.britevia.cepawa.ItemOffsetDecoration;
import com.britevia.drimanju.ChannelItem;
import com.jalnovik.merebeint.R;

import java.util.ArrayList;

/**
 * The detail screen's related items, in one horizontal row.
 */
public class RelatedFragment extends Fragment {

    private ArrayList<ChannelItem> relatedList = new ArrayList<>();

    public static RelatedFragment newInstance(ArrayList<ChannelItem> relatedList) {
        RelatedFragment fragment = new RelatedFragment();
        // The list is stored by reference, so later changes to it by the caller are seen by the
        // adapter. A fragment made without newInstance keeps the empty list from the field
        // initializer and shows no cards.
        fragment.relatedList = relatedList;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so the inflated view is cast directly and
        // returned as the fragment's whole view.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_related, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(getActivity(), R.dimen.item_offset));
        recyclerView.setAdapter(new ChannelAdapter(getActivity(), relatedList));
        return recyclerView;
    }
}
