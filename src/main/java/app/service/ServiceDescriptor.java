package app.service;

import android.support.annotation.NonNull;

public final class ServiceDescriptor {
   @NonNull
   public final String action;
   public final int flags;
   @NonNull
   public final String packageName;

   public ServiceDescriptor(@NonNull String packageName, @NonNull String action, boolean option, int requestedFlags) {
      this.packageName = packageName;
      this.action = action;
      this.flags = 129;
   }
}
