/*
 * Plain RecyclerView holder around a settings row view, with no extra state.
 */
package com.pelmero.hlinsurance.presentation.ui.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingViewHolder extends RecyclerView.ViewHolder {
  SettingViewHolder(View view) {
    super(view);
  }
}
