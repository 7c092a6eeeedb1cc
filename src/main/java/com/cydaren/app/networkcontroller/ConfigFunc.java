package com.cydaren.app.networkcontroller;

import com.cydaren.app.modules.interfaces.ConfigInterface;

import rx.functions.Func0;

/**
 * Hands the stored config interface to the generated callback when the function is invoked; always
 * returns null.
 */
public final class ConfigFunc implements Func0 {
   public final ConfigInterface configInterface;

   public ConfigFunc(ConfigInterface configInterface) {
      this.configInterface = configInterface;
   }

   @Override
   public final Object call() {
      CommonWebServices$9._lambda$onSuccessStatus200$0(configInterface);
      return null;
   }
}
