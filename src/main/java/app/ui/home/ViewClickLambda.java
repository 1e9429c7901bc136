/*
 * Adapts a click listener to a one-argument Kotlin function: invoke ignores the view it receives
 * and calls the listener with the view stored at construction.
 */
package app.ui.home;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import m.m_2;

public final class ViewClickLambda extends Lambda implements Function1 {
  public final View.OnClickListener listener;
  public final View view;
  
  public ViewClickLambda(View view, View.OnClickListener listener) {
    // Passes arity 1 to Lambda, matching the single parameter of Function1.
    super(1);
    this.view = view;
    this.listener = listener;
  }
  
  @Override
  public final Object invoke(Object it) {
    View clickedView = (View) it;
    listener.onClick(this.view);
    return m_2.a;
  }
}
