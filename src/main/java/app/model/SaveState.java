package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type for save outcomes; SaveSuccess carries a User, while the other outcomes carry nothing.
 */
public abstract class SaveState {
   public SaveState() {
   }

   public SaveState(DefaultConstructorMarker marker) {
      this();
   }
}
