/*
 * Supplies this package's data binding mapper, which binds nothing itself and only returns the
 * base-adapters library mapper as its single dependency.
 */
package com.pelmero.hlinsurance;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray emptyIntArray;
  static {
    emptyIntArray = new SparseIntArray(0);
  }

  @Override public List<DataBinderMapper> collectDependencies() {
   ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
   list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
   return list;
  }
}
