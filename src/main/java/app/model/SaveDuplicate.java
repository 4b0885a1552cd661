/*
 * A SaveState outcome that carries no data. It defines no equals, so callers compare against the
 * one shared INSTANCE.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SaveDuplicate extends SaveState {
   public static final SaveDuplicate INSTANCE;

   public SaveDuplicate() {
      super((DefaultConstructorMarker)null);
   }

   static {
      SaveDuplicate instance = new SaveDuplicate();
      INSTANCE = instance;
   }
}
