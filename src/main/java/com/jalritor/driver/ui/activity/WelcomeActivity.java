/*
 * Welcome screen that inflates activity_welcome with data binding and hands Next button taps to
 * WelcomeLanguageClickListener, with no other behaviour.
 */
package com.jalritor.driver.ui.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import com.jalritor.driver.R;
import com.jalritor.driver.databinding.WelcomeBinding;

public class WelcomeActivity extends PermissionActivity {

   private WelcomeBinding binding;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
      binding.btnNext.setOnClickListener(new WelcomeLanguageClickListener(this));
   }
}
