/*
 * Groups small single-method callback interfaces: a generic typed response, link clicks, a
 * runnable block and a disconnect notice.
 */
package com.cydaren.app.modules.interfaces;

public class Interfaces {
    public interface onResponse<T> {
        void onSuccessResponse(T response);
    }

    public interface onLinkClickListener{
        void onLinkClicked(String link);
    }
    public interface inTryCatch{
        void runIt();
    }

    public interface XMPPConnectionStoppedListener{
        void disConnectedSuccessfully();
    }


}
