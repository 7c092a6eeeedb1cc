package com.cydaren.app.networkcontroller;

import com.cydaren.app.modules.interfaces.CustomDialoInterface;

import rx.functions.Func0;

/**
 * The refresh_token completion as a function: reports a positive click to the stored dialog
 * interface, if any, when invoked; always returns null.
 */
public final class CustomDialogFunc implements Func0 {
   public final CustomDialoInterface dialogInterface;

   public CustomDialogFunc(CustomDialoInterface dialogInterface) {
      this.dialogInterface = dialogInterface;
   }

   @Override
   public final Object call() {
      if (dialogInterface != null) {
         dialogInterface.clickonButton(true);
      }
      return null;
   }
}
