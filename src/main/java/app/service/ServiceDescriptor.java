/*
 * Identifies a bindable service by action and package name, and serves as the key of the manager's
 * connection map.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Arrays;

public final class ServiceDescriptor {
   @NonNull
   public final String action;
   public final int flags;
   @NonNull
   public final String packageName;
   /** The service's component; a descriptor names the service by action and package only. */
   @Nullable
   public final ComponentName componentName;

   public ServiceDescriptor(@NonNull String packageName, @NonNull String action, boolean option, int requestedFlags) {
      this.packageName = packageName;
      this.action = action;
      // Every descriptor gets flags 129 whatever arguments are passed, so descriptors with the
      // same action and package compare equal.
      this.flags = 129;
      this.componentName = null;
   }

   /** The intent that binds the service: its action in its package. */
   public final Intent getIntent(Context context) {
      return new Intent(this.action).setPackage(this.packageName);
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof ServiceDescriptor)) {
         return false;
      }
      ServiceDescriptor descriptor = (ServiceDescriptor)other;
      // equals and hashCode use the same three fields, which keeps the descriptor consistent as a
      // HashMap key.
      return this.action.equals(descriptor.action) && this.packageName.equals(descriptor.packageName)
            && this.flags == descriptor.flags;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.action, this.packageName, this.flags});
   }

   @Override
   public final String toString() {
      // Only the action appears in the text, so the manager's exception and log messages name the
      // service by its action.
      return this.action;
   }
}
