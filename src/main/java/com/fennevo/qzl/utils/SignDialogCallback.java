/*
 * Confirm handler for the SignInDialog. It runs RequestHelper.confirmSign with the context,
 * handler and listener of the SignCallback that built it, plus this dialog.
 */
package com.fennevo.qzl.utils;

import com.custom.adapter.ClickCallback;
import com.ui.dialog.SignInDialog;

class SignDialogCallback implements ClickCallback{
    final SignCallback outer;
    final SignInDialog dialog;
    SignDialogCallback(SignCallback outer,SignInDialog dialog){
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void callback(Object... args) {
        RequestHelper.confirmSign(outer.context,outer.handler,dialog,outer.listener);
    }
}
