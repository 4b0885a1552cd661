package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * There is no equals override, so compare by identity against INSTANCE.
 */
public final class SaveInProgress extends SaveState {
   public static final SaveInProgress INSTANCE;

   public SaveInProgress() {
      super((DefaultConstructorMarker)null);
   }

   static {
      SaveInProgress instance = new SaveInProgress();
      INSTANCE = instance;
   }
}
