/*
 * A no-argument function object that holds one Fragment and, when invoked, hands back its
 * arguments Bundle. The detail fragment's constructor passes an instance into NavArgsLazy, which
 * calls it the first time the typed args are read.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.documents;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments to a nav args lazy; fails when the fragment has none.
public final class OfflineTravelDocumentDetailFragment$FragmentArgsProvider extends Lambda<Bundle> implements Function0<Bundle> {
   final Fragment $this_navArgs;

   /**
    * super(0) gives the Lambda an arity of zero, matching Function0.invoke with no parameters.
    */
   public OfflineTravelDocumentDetailFragment$FragmentArgsProvider(Fragment fragment) {
      super(0);
      this.$this_navArgs = fragment;
   }

   @Override
   public final Bundle invoke() {
      Bundle arguments = this.$this_navArgs.getArguments();
      if (arguments != null) {
         return arguments;
      } else {
         // The message embeds the fragment's toString, so a crash shows which fragment lacked
         // arguments.
         throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
      }
   }
}
