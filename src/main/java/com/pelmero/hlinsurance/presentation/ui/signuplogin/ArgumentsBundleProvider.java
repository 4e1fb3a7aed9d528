/*
 * Supplies the fragment's arguments bundle to a lazy navigation-arguments reader; it runs on first
 * access and throws IllegalStateException naming the fragment when the fragment was given no
 * arguments.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsBundleProvider extends Lambda implements Function0 {
  final Fragment fragment;

  public ArgumentsBundleProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Bundle invoke() {
    Bundle bundle = fragment.getArguments();
    if (bundle == null) {
      throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    } 
    return bundle;
  }
}
