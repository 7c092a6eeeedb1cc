package com.cydaren.app.networkcontroller;

import com.cydaren.app.modules.interfaces.ConfigInterface;

import rx.functions.Func0;

/**
 * The getUser completion as a function: asks the stored config interface, if any, to refresh when
 * invoked; always returns null.
 */
public final class ConfigFunc implements Func0 {
   public final ConfigInterface configInterface;

   public ConfigFunc(ConfigInterface configInterface) {
      this.configInterface = configInterface;
   }

   @Override
   public final Object call() {
      if (configInterface != null) {
         configInterface.refresh();
      }
      return null;
   }
}
