/*
 * Holds one home-list item view as given; the home adapter creates and binds every item view
 * itself.
 */
package com.pelmero.hlinsurance.presentation.ui.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeFragment$HomeAdapter$HomeAdapterViewHolder extends RecyclerView.ViewHolder {
   HomeFragment$HomeAdapter$HomeAdapterViewHolder(ViewGroup root) {
      super(root);
   }
}
