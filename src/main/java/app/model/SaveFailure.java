package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A failure outcome with no fields and no equals; the single shared INSTANCE serves every use.
 */
public final class SaveFailure extends SaveState {
   public static final SaveFailure INSTANCE;

   public SaveFailure() {
      super((DefaultConstructorMarker)null);
   }

   static {
      SaveFailure instance = new SaveFailure();
      INSTANCE = instance;
   }
}
