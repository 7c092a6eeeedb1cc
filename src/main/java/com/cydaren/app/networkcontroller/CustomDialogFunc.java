package com.cydaren.app.networkcontroller;

import com.cydaren.app.modules.interfaces.CustomDialoInterface;

import rx.functions.Func0;

/**
 * Hands the stored dialog interface to the generated callback when the function is invoked; always
 * returns null.
 */
public final class CustomDialogFunc implements Func0 {
   public final CustomDialoInterface dialogInterface;

   public CustomDialogFunc(CustomDialoInterface dialogInterface) {
      this.dialogInterface = dialogInterface;
   }

   @Override
   public final Object call() {
      CommonWebServices$3._lambda$onSuccessStatus200$0(dialogInterface);
      return null;
   }
}
