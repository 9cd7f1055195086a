package com.britevia.epanaluri;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevia.bisem.efopol;
import com.britevia.cepawa.acelo;
import com.britevia.drimanju.cokunce;
import com.jalnovik.merebeint.R;

import java.util.ArrayList;

/**
 * The detail screen's related items, in one horizontal row.
 */
public class brebes extends Fragment {

    private ArrayList<cokunce> relatedList = new ArrayList<>();

    public static brebes newInstance(ArrayList<cokunce> relatedList) {
        brebes fragment = new brebes();
        fragment.relatedList = relatedList;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_related, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new acelo(getActivity(), R.dimen.item_offset));
        recyclerView.setAdapter(new efopol(getActivity(), relatedList));
        return recyclerView;
    }
}
