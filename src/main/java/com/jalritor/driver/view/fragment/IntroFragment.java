/*
 * Intro page fragment that fills a title, a description and an image from its arguments under the
 * keys text1, text2 and resId.
 */
package com.jalritor.driver.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base.ui.BaseFragment;

import com.jalritor.driver.R;
import com.jalritor.driver.databinding.IntroFragmentBinding;

public class IntroFragment extends BaseFragment {
    private IntroFragmentBinding binding;


    private void populateViews() {
        if (getArguments() != null) {
            String text1 = getArguments().getString("text1");
            String text2 = getArguments().getString("text2");
            // getInt returns 0 when resId is absent.
            int resId = getArguments().getInt("resId");
            binding.tvTitle.setText(text1);
            binding.tvDescription.setText(text2);
            binding.ivIntro.setImageResource(resId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so inflation and populateViews run only on
        // the first call. Later calls return the same root view without reading the arguments
        // again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro, container, false);
            populateViews();
        }
        return binding.getRoot();
    }
}
