/*
 * Static screen that only inflates activity_hakkimizda; it has no state or behaviour of its own.
 */
package com.galmenex.isminesmasi.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galmenex.isminesmasi.R;

public class Hakkimizda extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hakkimizda);
    }
}
