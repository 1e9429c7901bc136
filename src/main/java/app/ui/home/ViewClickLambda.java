package app.ui.home;

import android.view.View;

import m.m_2;
import m.r.a.l_2;
import m.r.b.k_2;

public final class ViewClickLambda extends k_2 implements l_2 {
  public final View.OnClickListener listener;
  public final View view;
  
  public ViewClickLambda(View view, View.OnClickListener listener) {
    super(1);
    this.view = view;
    this.listener = listener;
  }
  
  @Override
  public final Object invoke(Object it) {
    // The listener always receives the view given at construction, not the argument passed here.
    View clickedView = (View) it;
    listener.onClick(this.view);
    return m_2.a;
  }
}
