/*
 * Lists three fixed quality entries in a RecyclerView through QualityAdapter. A
 * LinearLayoutManager with default settings lays them out vertically, whatever the variable's name
 * suggests.
 */
package com.jalnovik.merebeint;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevia.bisem.QualityAdapter;
import com.britevia.drimanju.QualityItem;

import java.util.ArrayList;
import java.util.List;

public class gendfi extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.emanubi);

        RecyclerView rvHorizontal = findViewById(R.id.rv2);
        rvHorizontal.setLayoutManager(new LinearLayoutManager(this));
        QualityAdapter adapter = new QualityAdapter(getData(), this);
        rvHorizontal.setAdapter(adapter);

    }

    /**
     * Builds the entries in the order 360, 720, 1080, each with the same "link" value; no network
     * data is involved.
     */
    private List<QualityItem> getData() {
        List<QualityItem> data = new ArrayList<>();
        data.add(new QualityItem("360", "link"));
        data.add(new QualityItem("720", "link"));
        data.add(new QualityItem("1080", "link"));

        return data;
    }
}
