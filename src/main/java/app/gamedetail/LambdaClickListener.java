/*
 * Adapts a one-argument Kotlin function to a click listener. The function receives the clicked
 * view, and its result is dropped.
 */
package app.gamedetail;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LambdaClickListener implements View.OnClickListener {
  public final Function1 action;

  public LambdaClickListener(Function1 action) {
    this.action = action;
  }

  @Override
  public final void onClick(View v) {
    this.action.invoke(v);
  }
}
